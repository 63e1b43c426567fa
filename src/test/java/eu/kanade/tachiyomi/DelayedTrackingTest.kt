/*
 * Binds a manga to a MyAnimeList tracker and reads its first chapter while the tracker address
 * points nowhere. It checks that the update waits in DelayedTrackStore. Once the address is
 * restored and a validated network is reported, WorkManager must send the update to the server.
 */
package eu.kanade.tachiyomi

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.startup.InitializationProvider
import app.tracker.TrackerManager
import app.tracking.DelayedTrackStore
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

@RunWith(AppTestRunner::class)
class DelayedTrackingTest {

    /** The stand-in's entry for the manga on MyAnimeList's list of [user] (the server lives outside Robolectric's class loader). */
    private fun entry(user: String): String? {
        val server = System.getProperties()[AppTestRunner.SERVER]!!
        // Looks up trackerEntry(String, String, String) and calls it with the tracker id mal, the
        // user and the title.
        val method = server.javaClass.getMethod("trackerEntry", String::class.java, String::class.java, String::class.java)
        return method.invoke(server, "mal", user, "星落之城") as String?
    }

    @Test
    fun aChapterReadWhileTheTrackerIsOutOfReachIsSentToItLater() {
        // Android runs the manifest's start-up provider (WorkManager's initializer among it) as the process starts;
        // Robolectric leaves that to the test.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.tiegoo.xyy1.androidx-startup")
        val screen = Screen.start()
        // Logging in as later makes the server's entry readable under that user name.
        runBlocking { Injekt.get<TrackerManager>().myAnimeList.login("later", "secret") }
        screen.click("星落之城")
        screen.waitForText("青木")
        screen.click("追踪")
        screen.click("添加追踪")
        // The search result with three chapters is the one bound, which gives 章节：0/3.
        screen.click("共 3 话")
        screen.click("绑定")
        screen.waitForText("章节：0/3")
        screen.back()
        // The tracker can't be reached while the first chapter is read to its last page.
        val trackerUrl = System.getProperty("tracker.baseUrl")
        // Port 9 on loopback, where nothing in the test listens.
        System.setProperty("tracker.baseUrl", "http://127.0.0.1:9/trackers")
        screen.click("第1话")
        screen.waitForText("1 / ")
        val counter = Regex("(\\d+) / (\\d+)")
        // Swipes left until the counter reads n / n, at most ten times; from 1 / 3, two swipes
        // reach 3 / 3 and the remaining passes do nothing.
        repeat(10) {
            val (page, pages) = counter.matchEntire(screen.texts().first { counter.matches(it) })!!.destructured
            if (page != pages) screen.swipe("$page / $pages", right = false)
        }
        val delayed = Injekt.get<DelayedTrackStore>()
        // lastChapterRead is a float, so chapter one is 1f.
        screen.waitFor("the chapter kept for later") { delayed.getAll().map { it.lastChapterRead } == listOf(1f) }
        // Once it can be reached, the delayed update sends it.
        System.setProperty("tracker.baseUrl", trackerUrl)
        // The device reports a validated network to WorkManager's listeners (its CONNECTED constraint wants VALIDATED on
        // API 26+; Robolectric's connectivity reports neither by itself).
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        val network = connectivity.activeNetwork!!
        val capabilities = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
        // Each registered callback hears that the network is available and then gets its
        // capabilities.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(network); it.onCapabilitiesChanged(network, capabilities) }
        // The entry is comma separated and its second field holds the chapters read; the longer
        // timeout leaves room for WorkManager to run the work.
        screen.waitFor("the chapter on the tracker", timeoutMs = 60_000) { entry("later")?.split(",")?.get(1) == "1" }
        // Sending also clears the stored update.
        screen.waitFor("nothing left to send") { delayed.getAll().isEmpty() }
    }
}
