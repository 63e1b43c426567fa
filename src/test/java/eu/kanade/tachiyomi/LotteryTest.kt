package eu.kanade.tachiyomi

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get
import welfare.WelfareViewModel

@RunWith(AppTestRunner::class)
class LotteryTest {

    @Test
    fun aCoinDrawSpendsTheCoinsAndTheClaimCreditsItsPrizeOnce() {
        val screen = Screen.start()
        screen.signIn("福利")
        // The first check-in credits 10 coins, what a coin draw costs.
        screen.click("立即签到")
        screen.click("OK")
        screen.scrollTo("金币抽奖")
        screen.click("金币抽奖")
        screen.waitForText("5/5")
        // The wheel's start button sits among its prize slots.
        screen.clickIconNear("5金币")
        // The wait allows 20 seconds, as the prize text only appears once the draw has run its
        // course.
        screen.waitFor("the prize", 20_000) { screen.texts().any { it.startsWith("抽中") } }
        // For a text such as 抽中20金币 this yields 20; a prize without the 金币 form makes toInt throw.
        val prize = screen.texts().first { it.startsWith("抽中") }.removePrefix("抽中").removeSuffix("金币").toInt()
        screen.waitForText("4/5")
        screen.click("领取")
        screen.waitForText("已领取${prize}金币")
        // The claim refreshes the welfare view model from the server: 10 - 10 + the prize.
        val viewModel = Injekt.get<WelfareViewModel>()
        screen.waitFor("the view model's coins") { viewModel.coinStats.value.jcion == prize }
        screen.click("关闭")
        screen.back()
        screen.click("我的")
        screen.click("钱包")
        screen.click("金币明细")
        screen.waitForText("抽奖奖励")
        val texts = screen.texts()
        // Exactly one of each shows the claim credited once and the draw charged once.
        assertEquals(texts.toString(), 1, texts.count { it == "抽奖奖励" })
        assertEquals(texts.toString(), 1, texts.count { it == "抽奖消耗" })
        screen.waitForText("+$prize")
    }
}
