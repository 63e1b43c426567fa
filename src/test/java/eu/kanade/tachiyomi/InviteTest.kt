package eu.kanade.tachiyomi

import android.content.Intent
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class InviteTest {

    @Test
    fun theInvitePageShowsTheServersCodeAndReward() {
        val screen = Screen.start()
        screen.signIn("我的")
        screen.click("邀请")
        // The stand-in derives the seeded admin's code from its id (100000 + 1 * 7919) and pays 100 coins an invite.
        screen.waitForText("107919")
        screen.waitForText("双方可获得 100 金币奖励")
        // The counts come through the first commit's InviteItemLambda summary card.
        screen.waitForText("累计邀请")
        // The rules show each rule's title and description through the first commit's TextLambda.
        screen.scrollTo("邀请好友使用您的邀请码注册，双方都可获得奖励")
        screen.waitForText("邀请注册")
        screen.scrollTo("107919")
        // Sharing hands the code to the system's share sheet; the dialog closes half a second on.
        screen.click("分享")
        screen.waitForText("我的邀请码：107919")
        screen.click("分享")
        // The dialog counts as closed once no 取消 text is left on screen.
        screen.waitFor("the share dialog to close") { screen.texts().none { it == "取消" } }
        // 系统分享 on the first commit's CardLambda hands the code and link to the system's share sheet.
        val before = screen.started.size
        screen.click("系统分享")
        val chooser = screen.started.drop(before).single { it.action == Intent.ACTION_CHOOSER }
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.getStringExtra(Intent.EXTRA_TEXT)
        check(text.orEmpty().startsWith("我的邀请码：107919")) { "shared $text" }
    }
}
