package eu.kanade.tachiyomi

import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class ListingErrorTest {

    @Test
    fun aListingThatFailsShowsItsErrorAndLoadsOnRetry() {
        val screen = Screen.start()
        // The stand-in's manga sources (the server lives outside Robolectric's class loader).
        val server = System.getProperties()[AppTestRunner.SERVER]!!
        // The private fields are read by name, so renaming store or sources on the server side
        // makes this throw NoSuchFieldException.
        val store = server.javaClass.getDeclaredField("store").apply { isAccessible = true }.get(server)
        @Suppress("UNCHECKED_CAST")
        val sources = store.javaClass.getDeclaredField("sources").apply { isAccessible = true }.get(store) as MutableMap<String, Any>
        // The copy is taken before clearing so the finally block can put every source back, even
        // when the wait fails, and the retry finds the source again.
        val kept = LinkedHashMap(sources)
        // The server no longer knows the source while the search runs.
        synchronized(store) { sources.clear() }
        try {
            screen.type("搜索漫画", "侦探")
            screen.imeAction("侦探")
            screen.waitForText("HTTP 404")
        } finally {
            synchronized(store) { sources.putAll(kept) }
        }
        screen.click("重试")
        screen.waitForText("雨夜侦探社")
    }
}
