package eu.kanade.tachiyomi

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class ImagePreviewTest {

    @Test
    fun anAnnouncementsImageOpensFullScreenAndAPinchZoomsIt() {
        val screen = Screen.start()
        screen.click("我的")
        screen.click("设置")
        screen.click("xyy1")
        screen.click("公告")
        screen.waitForText("这是本地服务的公告。")
        // The announcement's image carries its title as description
        screen.click("欢迎使用")
        screen.waitForText("1 / 1")
        val before = image(screen).boundsInRoot

        pinch(screen, before, from = 100f, to = 300f)
        // Zoomed in about its centre, the image's corner has moved off the screen
        screen.waitFor("the image zoomed in") { image(screen).positionInRoot.x < -before.width / 4 }

        screen.click("关闭")
        screen.waitForText("这是本地服务的公告。")
    }

    /**
     * Searches the view tree depth first and returns the first view that is a Compose root, or
     * null when there is none, in which case image fails on its !!.
     */
    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    /** The shown image (its description is its position, "1 / 1"). */
    private fun image(screen: Screen): SemanticsNode = composeRoot(screen.activity.window.decorView)!!.semanticsOwner
        .getAllSemanticsNodes(mergingEnabled = false)
        .first { it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains("1 / 1") }

    /** Two fingers around the image's centre move apart, from [from] to [to] pixels between them. */
    private fun pinch(screen: Screen, bounds: Rect, from: Float, to: Float) {
        val view = screen.activity.window.decorView
        val cx = bounds.center.x
        val cy = bounds.center.y
        // Every event of the gesture shares this one down time.
        val down = SystemClock.uptimeMillis()
        // Pointer 0 sits gap/2 left of the centre and pointer 1 sits gap/2 right of it, on one
        // horizontal line, so a centre of 200 and a gap of 100 put them at 150 and 250.
        fun event(action: Int, gap: Float, pointers: Int): MotionEvent {
            val props = Array(pointers) { i -> MotionEvent.PointerProperties().apply { id = i; toolType = MotionEvent.TOOL_TYPE_FINGER } }
            val coords = Array(pointers) { i ->
                MotionEvent.PointerCoords().apply { x = cx + (if (i == 0) -gap else gap) / 2; y = cy; pressure = 1f; size = 1f }
            }
            return MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, pointers, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
        }
        // The first finger goes down alone with one pointer, and the second finger's POINTER_DOWN
        // carries index 1 in the action's pointer-index bits; the ups at the end undo this in
        // reverse order.
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, from, 1))
        view.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), from, 2))
        // Ten moves spread the gap evenly, so step 5 of 100 to 300 gives 100 + 200 * 5 / 10 = 200.
        // The 16 ms sleep spaces the event times about a frame apart, and idle lets the UI handle
        // each move before the next one.
        for (step in 1..10) {
            SystemClock.sleep(16)
            view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, from + (to - from) * step / 10, 2))
            screen.idle()
        }
        view.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), to, 2))
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, to, 1))
        screen.idle()
    }
}
