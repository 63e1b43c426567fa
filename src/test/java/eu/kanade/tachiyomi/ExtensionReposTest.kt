/*
 * Manages extension repositories on the extensions screen. It rejects a malformed address and one
 * that doesn't answer, then adds the server's repository and refuses it again with a trailing
 * slash. Finally it deletes and re-adds the repository and checks that the extension list shows
 * its extension.
 */
package eu.kanade.tachiyomi

import android.content.Intent
import eu.kanade.tachiyomi.ui.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class ExtensionReposTest {

    @Test
    fun theRepositoriesAreListedAddedAndDeletedAndFeedTheExtensionList() {
        // Without the setting's repository, the extension list reads the stored ones.
        val setting = System.clearProperty("extensions.repoUrl")
        try {
            repositories(setting)
        } finally {
            // Restored in finally so later tests in this JVM keep the setting.
            System.setProperty("extensions.repoUrl", setting)
        }
    }

    private fun repositories(repoUrl: String) {
        val app = RuntimeEnvironment.getApplication()
        // The EXTENSIONS action opens the extensions screen directly.
        val screen = Screen.launch(Intent(app, MainActivity::class.java).setAction("eu.kanade.tachiyomi.EXTENSIONS"))
        screen.click("知道了")
        screen.click("仓库")
        screen.waitForText("扩展仓库")
        screen.click("添加")
        screen.type("仓库地址", "not a url")
        screen.click("确定")
        screen.waitForText("仓库地址无效")
        // An address whose repo.json doesn't answer is no repository.
        screen.click("取消")
        screen.click("添加")
        screen.type("仓库地址", "https://repo.example/a")
        screen.click("确定")
        screen.waitForText("仓库地址无效")
        screen.type("仓库地址", repoUrl)
        screen.click("确定")
        screen.waitFor("the repository added") { "添加仓库" !in screen.texts() && repoUrl in screen.texts() }
        screen.click("添加")
        // A trailing slash counts as the same address.
        screen.type("仓库地址", "$repoUrl/")
        screen.click("确定")
        screen.waitForText("仓库已存在")
        screen.click("取消")
        screen.click("删除")
        screen.click("确定")
        screen.waitFor("the repository deleted") { screen.texts().none { it == repoUrl } }
        screen.click("添加")
        screen.type("仓库地址", repoUrl)
        screen.click("确定")
        screen.waitFor("the repository added") { "添加仓库" !in screen.texts() && repoUrl in screen.texts() }
        screen.back()
        // 漫画台 comes from the re-added repository.
        screen.waitForText("漫画台")
    }
}
