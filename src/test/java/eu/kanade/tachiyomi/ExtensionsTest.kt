/*
 * Installs version 1 of an extension package through the shadow package manager and opens the
 * extensions screen. It checks both the installed extension and the repository's list, then
 * updates the extension to the repository's version.
 */
package eu.kanade.tachiyomi

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.FeatureInfo
import android.content.pm.PackageInfo
import eu.kanade.tachiyomi.ui.main.MainActivity
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class ExtensionsTest {

    @Test
    fun theExtensionsIntentListsTheInstalledAndTheRepositorysExtensionsAndInstallsAnUpdate() {
        // The device has version 1 of an extension the repository offers as version 2.
        val app = RuntimeEnvironment.getApplication()
        val pkg = "eu.kanade.tachiyomi.extension.zh.manhua"
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            versionName = "1.4.1"
            longVersionCode = 1
            // The package declares the tachiyomi.extension feature, with version 1.4.1 and the
            // label Tachiyomi: 漫画台.
            reqFeatures = arrayOf(FeatureInfo().apply { name = "tachiyomi.extension" })
            applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = "Tachiyomi: 漫画台" }
        })
        val screen = Screen.launch(Intent(app, MainActivity::class.java).setAction("eu.kanade.tachiyomi.EXTENSIONS"))
        screen.click("知道了")
        // The installed row shows its language and version.
        screen.waitForText("zh 1.4.1")
        screen.waitForText("MangaDex EN")
        // The source languages (the first commit's LanguageToggler) start as all and zh: English is off.
        assertFalse(screen.texts().toString(), "Demo" in screen.texts())
        // Turning on en brings the English Demo extension into the list.
        screen.click("en")
        screen.waitForText("Demo")
        screen.click("更新")
        // 已安装 with no 安装失败 means the update was installed.
        screen.waitForText("已安装")
        assertFalse(screen.texts().contains("安装失败"))
    }
}
