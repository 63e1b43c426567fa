package eu.kanade.tachiyomi

import android.content.Intent
import app.library.LibraryDatabase
import app.cover.MangaDetailScreen
import app.updates.UpdatesScreen
import app.download.DownloadQueueScreen
import eu.kanade.tachiyomi.ui.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

@RunWith(AppTestRunner::class)
class IntentTest {

    /**
     * Builds an explicit intent to MainActivity that carries only the action; callers add any
     * extras.
     */
    private fun intent(action: String) = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).setAction(action)

    @Test
    fun theRecentUpdatesAShelvedMangaAndTheDownloadsIntentsOpenTheirScreens() {
        val screen = Screen.launch(intent("eu.kanade.tachiyomi.SHOW_RECENTLY_UPDATED"))
        screen.click("知道了")
        screen.waitFor("the recent updates") { screen.activity.currentNavigator?.lastItem is UpdatesScreen }
        screen.back()
        screen.click("星落之城")
        screen.click("加入书架")
        screen.waitForText("已在书架")
        screen.back()
        screen.click("书架")
        // The stored url is what SHOW_MANGA takes as its manga extra, and first() throws if the
        // shelving never reached the mangas table.
        val url = Injekt.get<LibraryDatabase>().select("SELECT url FROM mangas WHERE title = ?", "星落之城") { it.getString(0) }.first()
        screen.newIntent(intent("eu.kanade.tachiyomi.SHOW_MANGA").putExtra("manga", url))
        screen.waitFor("the manga's page") { screen.activity.currentNavigator?.lastItem is MangaDetailScreen }
        screen.waitForText("已在书架")
        screen.newIntent(intent("eu.kanade.tachiyomi.SHOW_DOWNLOADS"))
        screen.waitFor("the download queue") { screen.activity.currentNavigator?.lastItem is DownloadQueueScreen }
        screen.waitForText("没有下载任务")
    }
}
