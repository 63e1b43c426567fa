/*
 * Signs in, waits until the community session is saved in AccountUserPreferences with the nickname
 * 管理员, then checks that the settings' account page shows that nickname.
 */
package eu.kanade.tachiyomi

import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class AccountTest {

    @Test
    fun signingInShowsTheUserAndFetchesTheCommunitySession() {
        val screen = Screen.start()
        screen.signIn("我的")
        // The community session fetched after the sign-in (NetworkHelper2) names the settings' account
        screen.waitFor("the community session") {
            (uy.kohesive.injekt.Injekt.getInstance<app.prefs.AccountUserPreferences>(app.prefs.AccountUserPreferences::class.java).loadCommunitySession()?.nickname == "管理员")
        }
        screen.click("设置")
        screen.click("xyy1")
        screen.waitForText("社区昵称：管理员")
    }
}
