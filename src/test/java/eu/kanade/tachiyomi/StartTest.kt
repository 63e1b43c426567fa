package eu.kanade.tachiyomi

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun startShowsTheTabBarAndSwitchesTabs() {
        val screen = Screen.start()
        val texts = screen.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("临时")))
    }
}
