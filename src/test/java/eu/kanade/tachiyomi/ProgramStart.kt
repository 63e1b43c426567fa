package eu.kanade.tachiyomi

import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command: the server stand-in, then the app's own App and MainActivity under
 * Robolectric; saves the first screen as target/start.png and prints the texts on it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProgramStart {

    @Test
    fun start() {
        val screen = Screen.start()
        val png = File("target/start.png").absoluteFile
        screen.savePng(png)
        println("server stand-in: " + Screen.server.baseUrl())
        println("screen saved to: $png")
        println("texts on the screen:")
        screen.texts().forEach { println("  $it") }
    }
}
