package eu.kanade.tachiyomi

import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class ProfileEditTest {

    @Test
    fun aNewNicknameIsSavedAndShownOnTheAccountTab() {
        val screen = Screen.start()
        screen.signIn("我的")
        screen.click("编辑资料")
        // The fields hold the signed-in user's profile as loaded.
        screen.waitFor("the loaded nickname") { "管理员" in screen.texts() && "保存" in screen.texts() }
        screen.type("昵称", "新的昵称")
        screen.click("保存")
        screen.waitForText("保存成功")
        screen.back()
        screen.waitFor("the account tab with the server's new nickname") {
            // 保存 being gone shows the edit screen has closed, so the nickname seen is the account
            // tab's.
            screen.texts().let { "新的昵称" in it && "退出登录" in it && "保存" !in it }
        }
    }
}
