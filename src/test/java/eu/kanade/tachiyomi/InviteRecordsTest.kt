package eu.kanade.tachiyomi

import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class InviteRecordsTest {

    @Test
    fun theInviteRecordsLoadMore() {
        // 21 invited users: the first page of records (20 a page) says more follow.
        for (i in 1..21) Screen.Server.invitee("admin", "好友$i")
        val screen = Screen.start()
        screen.signIn("我的")
        screen.click("邀请")
        screen.waitForText("107919")
        // The label holds the count in full-width brackets, so the text must match exactly.
        screen.scrollTo("邀请记录（21）")
        screen.click("邀请记录（21）")
        // The records show in the first commit's ListLambda card with 加载更多.
        screen.scrollTo("加载更多")
        screen.waitForText("+100 金币")
        screen.click("加载更多")
        // The first commit's LoadMoreRecordsLambda marks that no more records follow: the button goes, the records stay.
        screen.waitFor("加载更多 to go") { screen.texts().none { it == "加载更多" } }
        screen.waitForText("+100 金币")
    }
}
