/*
 * Runs a manga's comments end to end for a signed-in user: posting, replying, opening the replies
 * page, liking, deleting and paging. Twenty more comments are created through CommentApi to push
 * the first one onto the second page.
 */
package eu.kanade.tachiyomi

import app.dto.CommentApi
import app.dto.CreateMangaCommentRequest
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

@RunWith(AppTestRunner::class)
class CommentsTest {

    @Test
    fun aMangaTakesACommentItsRepliesALikeAndADelete() {
        val screen = Screen.start()
        screen.signIn("首页")
        screen.click("星落之城")
        screen.click("评论")
        screen.waitForText("还没有评论")
        // The hint asks for 5 to 100 characters; this comment has 7.
        screen.type("写评论（5-100 字）", "这部漫画很好看")
        screen.click("发送")
        screen.waitForText("这部漫画很好看")
        // Four replies to it: the card previews three and counts them all; the count opens them
        for (n in 1..4) {
            screen.click("回复")
            screen.type("写回复（5-100 字）", "同意楼上的看法$n")
            screen.click("发送")
            // From the fourth reply on, the preview no longer shows the new text, so the wait is
            // only for the comment box to come back.
            screen.waitFor("reply $n") { "写评论（5-100 字）" in screen.texts() && (n > 3 || "同意楼上的看法$n" in screen.texts()) }
        }
        screen.waitFor("the reply count") { "4" in screen.texts() }
        // The count 4 is the link to the replies page.
        screen.click("4")
        screen.waitFor("the replies page") { (1..4).all { "同意楼上的看法$it" in screen.texts() } }
        // A reply takes a like, and its author deletes it from its menu
        screen.click("0")
        screen.waitFor("the like counted") { "1" in screen.texts() }
        screen.clickIconNear("同意楼上的看法1")
        screen.click("删除")
        screen.waitFor("the reply deleted") { "同意楼上的看法1" !in screen.texts() && "同意楼上的看法2" in screen.texts() }
        // The replies page takes a reply of its own
        screen.type("写回复（5-100 字）", "在回复页里补充一句")
        screen.click("发送")
        screen.waitForText("在回复页里补充一句")
        // Back on the manga's comments, the comment takes a like
        screen.back()
        screen.waitForText("这部漫画很好看")
        // Other 1s are already shown, so the like is seen as one more 1 than before.
        val ones = { screen.texts().count { it == "1" } }
        val before = ones()
        screen.click("0")
        screen.waitFor("the comment's like") { ones() > before }
        // With 20 newer comments (星落之城 is the stand-in's demo/m1) it is on the second page, which follows the first
        runBlocking {
            val api = Injekt.get<CommentApi>()
            // The two-millisecond pause keeps each creation apart in time.
            for (n in 1..20) api.createMangaComment("demo", "m1", CreateMangaCommentRequest("后来的第${n}条评论")).also { Thread.sleep(2) }
        }
        screen.back()
        screen.click("评论")
        screen.waitForText("后来的第20条评论")
        screen.scrollTo("加载更多")
        screen.click("加载更多")
        // Scrolls inside the wait because the second page arrives after the click.
        screen.waitFor("the first comment after the newer ones") { screen.scrollTo("这部漫画很好看"); "这部漫画很好看" in screen.texts() }
    }
}
