package eu.kanade.tachiyomi

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun startShowsTheTabBarAndAClickSwitchesTabs() {
        val screen = Screen.start()
        assertTrue(screen.texts().toString(), screen.texts().containsAll(listOf("甲", "乙", "一号内容")))
        assertTrue(screen.isSelected("甲"))
        screen.click("乙")
        assertTrue(screen.isSelected("乙"))
        assertFalse(screen.isSelected("甲"))
        assertTrue(screen.texts().toString(), "二号内容" in screen.texts())
    }
}
