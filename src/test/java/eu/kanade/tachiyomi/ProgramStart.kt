package eu.kanade.tachiyomi

import android.graphics.Bitmap
import java.io.File
import java.nio.ByteBuffer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: the server stand-in, then the app's own App and MainActivity under
 * Robolectric; saves the first screen as target/start.png and prints the texts on it.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProgramStart {

    @Test
    fun start() {
        // Loads the native graphics runtime on the main thread, before the app decodes images on
        // its own threads.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4))
        val screen = Screen.start()
        screen.waitFor("the main page's list") { screen.texts().size > 8 }
        // absoluteFile resolves target against the working directory, so the printed path is a
        // full one.
        val png = File("target/start.png").absoluteFile
        screen.savePng(png)
        println("server stand-in: " + Screen.Server.baseUrl())
        println("screen saved to: $png")
        println("texts on the screen:")
        screen.texts().forEach { println("  $it") }
    }
}
