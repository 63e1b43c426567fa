package app.pool

import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.i18n.MR
import app.i18n.compose.stringResource
import app.navigation.BaseScreen
import app.navigation2.SettingsSection

/** The settings list's About section: the app's name and version. */
object AboutScreen : BaseScreen() {
    @Composable
    override fun Content() = SettingsSection(MR.strings.about_title) {
        item {
            val context = LocalContext.current
            val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
            ListItem(headlineContent = { Text(stringResource(MR.strings.app_name)) }, supportingContent = { Text("版本 $version") })
        }
    }
}
