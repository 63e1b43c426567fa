package eu.kanade.tachiyomi

import org.junit.Test
import org.junit.runner.RunWith
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get
import welfare.WelfareViewModel

@RunWith(AppTestRunner::class)
class PhoneLotteryTest {

    @Test
    fun aPhoneDrawRunsToItsPrizeAndACoinPrizeIsCredited() {
        val screen = Screen.start()
        screen.signIn("福利")
        screen.click("立即签到")
        screen.click("OK")
        screen.scrollTo("话费抽奖")
        screen.click("话费抽奖")
        screen.waitForText("3/3")
        // The draw button is the grid's centre cell.
        screen.clickIconNear("5元话费")
        screen.waitFor("the prize", 20_000) { screen.texts().any { it.startsWith("抽中") } }
        val prize = screen.texts().first { it.startsWith("抽中") }.removePrefix("抽中")
        // A coin prize is claimed on its own, a phone credit credits no coins: 10 - 10 + the prize.
        val coins = if (prize.endsWith("元话费")) 0 else prize.removeSuffix("金币").toInt()
        val viewModel = Injekt.get<WelfareViewModel>()
        screen.waitFor("the view model's coins") { viewModel.coinStats.value.jcion == coins }
        screen.click("关闭")
        screen.waitForText("2/3")
    }
}
