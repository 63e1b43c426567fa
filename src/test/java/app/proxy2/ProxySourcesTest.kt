/*
 * Checks that ProxySources turns the server's source string into instances, skipping malformed
 * tokens and repeated keys, and that the selected source falls back when its key is unknown.
 */
package app.proxy2

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The server's source list ("名-key[-decodetype]", comma separated) decides the app's manga sources. */
@RunWith(RobolectricTestRunner::class)
class ProxySourcesTest {

    @Test
    fun sourcesComeFromTheConfigTokens() {
        // Both the full-width and the ASCII comma split tokens; broken and -nokey each lack a part
        // and 重复-demo repeats demo, so only two sources remain.
        ProxySources.update("示例书库-demo，短篇集-shorts-yidan,broken,-nokey,重复-demo")
        assertEquals(listOf("demo", "shorts"), ProxySources.instances.map { it.sourceKey })
        assertEquals(listOf("示例书库", "短篇集"), ProxySources.instances.map { it.name })
        ProxySources.selectedSourceKey = "shorts"
        assertEquals("shorts", ProxySources.getSelectedSource().sourceKey)
        // An unknown key makes getSelectedSource return the first instance.
        ProxySources.selectedSourceKey = "gone"
        assertEquals("demo", ProxySources.getSelectedSource().sourceKey)
    }
}
