package eu.kanade.tachiyomi

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun startShowsTheHomeScreenWithItsTabBar() {
        val screen = Screen.start()
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("首页", "福利", "社区")))
        assertTrue(screen.isSelected("首页"))
        assertFalse(screen.isSelected("社区"))
    }
}
