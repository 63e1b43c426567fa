/*
 * Renders a manga page with native graphics on a short screen, saves a screenshot and checks that
 * a scroll-bar thumb shows at its right edge.
 */
package eu.kanade.tachiyomi

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.nio.ByteBuffer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h320dp")
class ChapterScrollbarTest {

    @Test
    fun aMangaPageThatScrollsDrawsTheScrollBarAtItsRightEdge() {
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4))
        val screen = Screen.start()
        screen.click("星落之城")
        screen.waitForText("青木")
        val png = File("target/chapter-scrollbar.png").absoluteFile
        screen.savePng(png)
        val shot = png.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        // The thumb (12 dp wide) lies against the right edge; 14 dp in, the row's padding shows.
        val density = RuntimeEnvironment.getApplication().resources.displayMetrics.density
        // Columns 4 dp and 14 dp in from the right; with density 2 on an 822 px wide shot they are
        // x = 813 and x = 793.
        val thumb = shot.width - 1 - (4 * density).toInt()
        val beside = shot.width - 1 - (14 * density).toInt()
        // Counts the rows where the two columns differ, which is where the thumb is drawn; the
        // count must exceed 40 dp, which is 80 rows at density 2.
        val rows = (0 until shot.height).count { shot.getPixel(thumb, it) != shot.getPixel(beside, it) }
        assertTrue("thumb rows: $rows", rows > 40 * density)
    }
}
