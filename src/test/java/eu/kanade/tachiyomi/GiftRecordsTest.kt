package eu.kanade.tachiyomi

import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class GiftRecordsTest {

    @Test
    fun giftRecordsSayTheirServiceIsGone() {
        val screen = Screen.start()
        screen.signIn("我的")
        screen.click("钱包")
        screen.click("打赏记录")
        // The first commit's loader has no endpoint left: it reports so, on either tab.
        screen.waitForText("接口实现已移除")
        screen.click("礼物")
        screen.click("重试")
        screen.waitForText("接口实现已移除")
    }
}
