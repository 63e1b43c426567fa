package eu.kanade.tachiyomi

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountTest {

    @Test
    fun signingInFromTheAccountTabShowsTheUser() {
        Screen.start().signIn("我的")
    }
}
