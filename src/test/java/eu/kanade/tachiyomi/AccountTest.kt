package eu.kanade.tachiyomi

import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class AccountTest {

    @Test
    fun signingInFromTheAccountTabShowsTheUser() {
        Screen.start().signIn("我的")
    }
}
