/*
 * Writes a 3 MiB file into the app's image cache before launch. It checks that the settings list
 * shows the cache size in MB, and that confirming the clear deletes the file and shows 0B.
 */
package eu.kanade.tachiyomi

import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class SettingsCacheClearTest {

    @Test
    fun theSettingsListShowsTheCacheSizeAndClearsTheCache() {
        // 3 × 1024 × 1024 = 3,145,728 zero bytes, written before Screen.start so that the first
        // size the screen computes already includes them.
        val cached = File(RuntimeEnvironment.getApplication().cacheDir, "image_cache").apply { mkdirs() }
            .resolve("cover.png").apply { writeBytes(ByteArray(3 * 1024 * 1024)) }
        val screen = Screen.start()
        screen.click("我的")
        screen.click("设置")
        screen.click("xyy1")
        screen.scrollTo("清理缓存")
        screen.waitForText("MB")
        screen.click("清理缓存")
        screen.waitForText("确定要清理吗")
        screen.click("清理")
        screen.waitFor("the cache cleared") { !cached.exists() && "0B" in screen.texts() && screen.texts().none { it.endsWith("MB") } }
    }
}
