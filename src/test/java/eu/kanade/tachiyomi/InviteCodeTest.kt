package eu.kanade.tachiyomi

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowToast

@RunWith(AppTestRunner::class)
class InviteCodeTest {

    @Test
    fun theServerRefusesTheUsersOwnInviteCode() {
        val screen = Screen.start()
        screen.signIn("我的")
        screen.click("邀请")
        screen.waitForText("107919")
        screen.scrollTo("填写邀请码")
        screen.click("填写邀请码")
        // The first commit's InviteCardLambda draws the field and the button; the stand-in binds codes.
        screen.type("邀请码", "107919")
        screen.click("提交")
        screen.waitFor("the server's answer") { ShadowToast.getTextOfLatestToast() == "不能填写自己的邀请码" }
    }
}
