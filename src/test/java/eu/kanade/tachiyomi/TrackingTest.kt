/*
 * Logs every tracker in and binds the same title on each in turn from the tracking sheet. For each
 * binding it sets chapters read and then a score, checking the test server's record after each
 * step. Finally it removes one binding with the delete-on-tracker box ticked and checks the record
 * is gone. The record, read by reflection through entry, is comma-separated: status, chapters
 * read, then score.
 */
package eu.kanade.tachiyomi

import app.tracker.TrackerManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

@RunWith(AppTestRunner::class)
class TrackingTest {

    /** The stand-in's entry for the manga on a service's list (the server lives outside Robolectric's class loader). */
    private fun entry(service: String, user: String): String? {
        // The server object is published as a system property under AppTestRunner.SERVER. The !!
        // fails at once if the runner did not set it.
        val server = System.getProperties()[AppTestRunner.SERVER]!!
        // The method is found by name and three String parameters at run time, so renaming it or
        // changing its signature on the server fails only here.
        val method = server.javaClass.getMethod("trackerEntry", String::class.java, String::class.java, String::class.java)
        return method.invoke(server, service, user, "星落之城") as String?
    }

    @Test
    fun aMangaIsFoundOnEachTrackerBoundAndItsProgressUpdatedThenRemoved() {
        val screen = Screen.start()
        val trackers = Injekt.get<TrackerManager>()
        // Every tracker gets the same user, so entry can look each one up under "reader".
        runBlocking { trackers.trackers.forEach { it.login("reader", "secret") } }
        screen.click("星落之城")
        screen.waitForText("青木")
        screen.click("追踪")
        val services = listOf("MyAnimeList" to "mal", "AniList" to "anilist", "Kitsu" to "kitsu", "MangaUpdates" to "mangaupdates")
        for ((name, service) in services) {
            // Each tracker's search finds the title; 绑定 puts it on the user's list there.
            screen.scrollTo("添加追踪")
            screen.click("添加追踪")
            // The search result is picked by its chapter count, as "共 3 话" ("3 chapters in all").
            screen.click("共 3 话")
            screen.click("绑定")
            screen.scrollTo("章节：0/3")
            // The chapters read and the score go to the tracker.
            screen.scrollTo("章节：0/3")
            screen.click("章节：0/3")
            screen.click("2")
            screen.click("确定")
            // The second field is chapters read. The wait passes once the tracker holds 2.
            screen.waitFor("the chapters read on $name") { entry(service, "reader")?.split(",")?.get(1) == "2" }
            // Checks both that the new count is shown and that the old "0/3" label is gone.
            screen.waitFor("the tracking page with the chapters read") { screen.texts().let { "章节：2/3" in it && "章节：0/3" !in it } }
            screen.scrollTo("评分：-")
            screen.click("评分：-")
            screen.click("8")
            screen.click("确定")
            // Each tracker stores the score on its own scale. The 8 picked on screen must arrive
            // as 80 on anilist, 16 on kitsu and 8 on the rest.
            screen.waitFor("the score on $name") { entry(service, "reader")?.endsWith(",2," + if (service == "anilist") 80 else if (service == "kitsu") 16 else 8) == true }
        }
        // MAL's record begins with a status word and MangaUpdates' with 0. Both hold 2 chapters
        // and a score of 8.
        assertEquals("reading,2,8", entry("mal", "reader"))
        assertEquals("0,2,8", entry("mangaupdates", "reader"))
        // Removing an entry, ticked to delete it on the tracker too, gives the tracker its search again.
        screen.click("移除")
        screen.waitForText("的列表删除")
        // The dialog's checkbox names one tracker. It is found by testing each service name
        // against the texts on screen, and first throws if none matches.
        val (name, service) = services.first { (name, _) -> "同时从 $name 的列表删除" in screen.texts() }
        screen.click("同时从 $name 的列表删除")
        screen.click("移除")
        screen.waitFor("the entry gone from $name") { entry(service, "reader") == null }
        // The add-tracking entry coming back shows the binding is gone in the app too.
        screen.waitForText("添加追踪")
    }
}
