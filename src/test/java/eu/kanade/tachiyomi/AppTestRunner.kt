/*
 * Starts one StubServer per JVM and points the app's gateway, tracker and extension repository
 * settings at it through system properties.
 */
package eu.kanade.tachiyomi

import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

/**
 * Robolectric with the server stand-in started first, on a free local port, before Robolectric
 * creates the app (whose start fetches the server's app info). The server lives outside
 * Robolectric's sandbox: one per test JVM, kept in the system properties, where the app's gateway
 * setting also points at it.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    companion object {
        init {
            // Only the first runner in the JVM starts a server; later ones find it under SERVER
            // and keep the same addresses.
            if (System.getProperties()[SERVER] == null) {
                val server = StubServer(KEY, "com.tiegoo.xyy1", "")
                server.start(0)
                System.setProperty("gateway.baseUrl", server.baseUrl())
                System.setProperty("gateway.appKey", KEY)
                // The tracker and repository paths are appended directly to baseUrl, so both share
                // the server's host and port.
                System.setProperty("tracker.baseUrl", server.baseUrl() + "trackers")
                System.setProperty("extensions.repoUrl", server.baseUrl() + "extensions")
                System.getProperties()[SERVER] = server
            }
        }

        /**
         * DelayedTrackingTest reads the server back through this key.
         */
        const val SERVER = "stubs.server"
        private const val KEY = "dev-gateway-key"
    }
}
