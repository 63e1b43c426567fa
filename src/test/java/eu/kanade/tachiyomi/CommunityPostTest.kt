/*
 * Posts a thread with its board's template and a manga linked from the shelf, then likes, stars
 * and replies to it, and deletes the reply and the thread. The manga is shelved first because the
 * link is picked from the shelf.
 */
package eu.kanade.tachiyomi

import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class CommunityPostTest {

    @Test
    fun aThreadPostedWithItsBoardsTemplateAndALinkedMangaTakesALikeAStarAndAReplyThenItsAuthorDeletesBoth() {
        val screen = Screen.start()
        // A manga on the shelf, to link to the thread
        screen.click("星落之城")
        screen.click("加入书架")
        screen.waitForText("已在书架")
        screen.back()
        screen.signIn("社区")
        screen.click("漫画推荐")
        screen.click("发帖")
        screen.waitForText("模板发帖")
        screen.type("标题", "推荐一部热血漫画")
        screen.type("正文", "节奏紧凑，值得一看")
        // The template adds a required reason field, marked with *.
        screen.type("推荐理由 *", "画风好")
        screen.click("从书架选择")
        screen.click("星落之城")
        screen.click("确定")
        // The manga shows as linked and the picker button remains.
        screen.waitFor("the linked manga") { "星落之城" in screen.texts() && "从书架选择" in screen.texts() }
        screen.click("发布")
        // The new thread opens, and its linked manga opens the manga's page
        screen.waitFor("the new thread") { "推荐一部热血漫画" in screen.texts() && "写回复…" in screen.texts() }
        screen.click("星落之城")
        screen.waitForText("已在书架")
        screen.back()
        // The button labels carry the counts, so 点赞 0 turns into 已赞 1.
        screen.click("点赞 0")
        screen.waitForText("已赞 1")
        screen.click("收藏 0")
        screen.waitForText("已收藏 1")
        // A reply to the new thread takes a like, then its author deletes it from the row's menu
        screen.type("写回复…", "补充一句：第二卷更精彩")
        screen.click("关联漫画")
        screen.click("星落之城")
        screen.click("确定")
        // Two titles show: the thread's link and the reply draft's link.
        screen.waitFor("the reply's linked manga") { screen.texts().count { it == "星落之城" } == 2 }
        screen.click("发送")
        screen.waitFor("the reply with its link") {
            val texts = screen.texts()
            "补充一句：第二卷更精彩" in texts && "回复 1" in texts && texts.count { it == "星落之城" } == 1 && texts.any { it.endsWith("m1") }
        }
        screen.click("0")
        screen.waitFor("the reply's like") { "1" in screen.texts() }
        screen.clickIconNear("补充一句：第二卷更精彩")
        // The first item of the row's menu leads to the delete confirmation.
        screen.clickMenuItem(0)
        screen.click("删除")
        screen.waitFor("the reply gone") { "补充一句：第二卷更精彩" !in screen.texts() && "还没有回复，来说两句吧" in screen.texts() }
        screen.click("删除帖子")
        screen.click("删除")
        // Back on the board, where the thread is gone
        screen.waitFor("the board without the thread") { "发帖" in screen.texts() && "推荐一部热血漫画" !in screen.texts() }
    }
}
