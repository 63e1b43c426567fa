/*
 * Seeds an image file and an old temporary file in the cache directory. It then checks the cache
 * screen's sizes, that expired cleaning removes only the old file, and that full cleaning empties
 * everything.
 */
package eu.kanade.tachiyomi

import java.io.File
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class CacheTest {

    @Test
    fun theCacheScreenShowsTheSizesAndCleansTheExpiredThenAll() {
        val screen = Screen.start()
        val cache = screen.activity.cacheDir
        // 2048 bytes shows as 图片：2KB.
        File(cache, "image_cache").apply { mkdirs() }.resolve("cover.png").writeBytes(ByteArray(2048))
        val old = File(cache, "tmp").apply { mkdirs() }.resolve("part.txt").apply { writeBytes(ByteArray(1024)) }
        // Ten days back is 10 × 24 × 3600 × 1000 ms, and the expired cleaning below removes the
        // file.
        old.setLastModified(System.currentTimeMillis() - 10L * 24 * 3600 * 1000)
        screen.click("我的")
        screen.click("设置")
        screen.click("xyy1")
        screen.scrollTo("缓存管理")
        screen.click("缓存管理")
        screen.waitForText("图片：2KB")
        screen.waitForText("临时：1KB")
        screen.click("清理过期")
        screen.waitFor("the expired entry cleaned") { screen.texts().none { it.startsWith("临时") } }
        assertFalse(old.exists())
        assertTrue(File(cache, "image_cache/cover.png").exists())
        screen.click("全部清理")
        screen.waitForText("缓存总计 0B")
        // Full cleaning removes the directory itself, not just its files.
        assertFalse(File(cache, "image_cache").exists())
    }
}
