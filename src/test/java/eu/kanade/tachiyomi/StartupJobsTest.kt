package eu.kanade.tachiyomi

import androidx.startup.InitializationProvider
import app.dto.FavoriteSyncApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

@RunWith(AppTestRunner::class)
class StartupJobsTest {

    @Test
    fun goingToTheBackgroundUploadsTheShelfToTheCloud() {
        // Android runs the manifest's start-up provider (the process lifecycle among it) as the
        // process starts; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.tiegoo.xyy1.androidx-startup")
        val screen = Screen.start()
        // Shelved while signed out, so nothing is uploaded yet
        screen.click("星落之城")
        screen.click("加入书架")
        screen.waitForText("已在书架")
        screen.back()
        screen.signIn("书架")
        val cloud = { runBlocking { Injekt.get<FavoriteSyncApi>().getFavoriteSync().items.map { it.title } } }
        assertEquals(emptyList<String>(), cloud())
        screen.background()
        screen.waitFor("the upload") { cloud() == listOf("星落之城") }
    }
}
