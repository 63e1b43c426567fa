package eu.kanade.tachiyomi

import android.content.Context
import androidx.startup.InitializationProvider
import app.dto.FavoriteSyncApi
import app.prefs.AccountUserPreferences
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

@RunWith(AppTestRunner::class)
class StartupJobsTest {

    @Test
    fun goingToTheBackgroundUploadsTheShelfAndComingBackRefreshesTheCommunitySession() {
        // Android runs the manifest's start-up provider (the process lifecycle among it) as the
        // process starts; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.tiegoo.xyy1.androidx-startup")
        val screen = Screen.start()
        // Shelved while signed out, so nothing is uploaded yet
        screen.click("星落之城")
        screen.click("加入书架")
        screen.waitForText("已在书架")
        screen.back()
        screen.signIn("我的")
        // The upload on going to the background is forced: it runs with the automatic sync turned off too
        screen.click("设置")
        screen.click("书架")
        screen.toggle("自动同步阅读进度")
        screen.back()
        screen.back()
        screen.click("书架")
        val cloud = { runBlocking { Injekt.get<FavoriteSyncApi>().getFavoriteSync().items.map { it.title } } }
        assertEquals(emptyList<String>(), cloud())
        // The cached community session is lost (a cleared cache); the next foreground fetches it again
        val preferences = Injekt.get<AccountUserPreferences>()
        screen.waitFor("the session after signing in") { preferences.loadCommunitySession() != null }
        RuntimeEnvironment.getApplication().getSharedPreferences("cs_reading_user_prefs", Context.MODE_PRIVATE)
            .edit().remove("community_gateway_session_json").commit()
        assertNull(preferences.loadCommunitySession())
        screen.background()
        screen.waitFor("the upload") { cloud() == listOf("星落之城") }
        screen.foreground()
        screen.waitFor("the refreshed session") { preferences.loadCommunitySession()?.isStaff == true }
    }
}
