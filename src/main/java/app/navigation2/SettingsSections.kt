/*
 * Defines the settings sections as Voyager screens, each a SectionScreen with a title and an
 * optional LazyListScope block of rows. SettingsSection draws any of them: an app bar with back,
 * then the rows, or an empty message when the block is null. The rows are built from
 * SwitchPreference and ChoicePreference. These read a Preference through its change flow and write
 * it directly on tap, so the UI follows the stored value and there is no separate save step.
 */
package app.navigation2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ListItem
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.backup2.backupRows
import app.components.AppScaffold
import app.components.EmptyScreen
import app.i18n.MR
import app.i18n.compose.stringResource
import app.navigation.BaseScreen
import app.ui2.AppBarComponents.AppBar
import baseprefs.BasePreferences
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import dev.icerock.moko.resources.StringResource
import filter.Preference
import filter.PreferenceStore
import libraryprefs.LibraryPreferences
import reader.ReadingMode
import settings.UiPreferences
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/*
 * The sections of the settings list (ScreenActions). Each shows the preferences that the app's
 * preference classes hold for it; the general one is the account settings list
 * (accountsettings.AccountSettingsScreen), which already shows the reader's page-turn toggles,
 * the dark theme, the cache and notifications.
 */

object AppearanceScreen : SectionScreen(MR.strings.appearance_title, {
    /**
     * The rows block runs whenever the LazyColumn builds its items, so the preferences are looked
     * up there rather than held by the object.
     */
    val prefs = Injekt.get<UiPreferences>()
    /**
     * The choices are every constant of the theme's enum type, taken from the default value, and
     * the labels are the constant names. declaringJavaClass gives the enum type even for a
     * constant that has its own body.
     */
    item { ChoicePreference("主题", prefs.theme(), prefs.theme().defaultValue().declaringJavaClass.enumConstants.toList()) { it.name } }
    item { SwitchPreference("纯黑深色模式", prefs.themeDarkAmoled()) }
})

object LibraryScreen : SectionScreen(MR.strings.library_title, {
    val store = Injekt.get<LibraryPreferences>().preferenceStore
    // A key read straight from the store, on by default.
    item { SwitchPreference("自动同步阅读进度", store.getBoolean("library_auto_sync_reading_progress_cloud", true)) }
    // The navigator is read inside item, which is composable, because the rows block itself is not
    // composable and cannot read LocalNavigator.
    item { LocalNavigator.currentOrThrow.let { nav -> ListItem(headlineContent = { Text("编辑分类") }, modifier = Modifier.clickable { nav.push(app.screen.CategoryActions()) }) } }
})

object ReaderScreen : SectionScreen(MR.strings.reader_title, {
    // The mode is stored as an Int flag, 0 when unset. The choices are the ReadingMode flags, and
    // their labels go back through fromFlag.
    val mode = Injekt.get<PreferenceStore>().getInt("pref_default_reading_mode_key", 0)
    item { ChoicePreference("默认阅读模式", mode, ReadingMode.entries.map { it.flag }) { ReadingMode.fromFlag(it).label } }
})

/**
 * DownloadsScreen, SyncScreen, BrowseScreen and AdvancedScreen pass no rows, so each shows the
 * empty message.
 */
object DownloadsScreen : SectionScreen(MR.strings.downloads_title)

object SyncScreen : SectionScreen(MR.strings.sync_title)

object BrowseScreen : SectionScreen(MR.strings.browse_title)

object DataScreen : SectionScreen(MR.strings.data_title, {
    // backupRows adds its items into this same list, above the clean-database row.
    backupRows()
    item { LocalNavigator.currentOrThrow.let { nav -> ListItem(headlineContent = { Text("清理数据库") }, modifier = Modifier.clickable { nav.push(app.selection.ItemSelectionScreen()) }) } }
})

object SecurityScreen : SectionScreen(MR.strings.security_title, {
    item { SwitchPreference("无痕模式", Injekt.get<BasePreferences>().incognitoMode()) }
})

object AdvancedScreen : SectionScreen(MR.strings.advanced_title)

/** A section of the list: its page ([SettingsSection]) with its [rows], none when the app's preferences hold none for it. */
abstract class SectionScreen(private val title: StringResource, private val rows: (LazyListScope.() -> Unit)? = null) : BaseScreen() {
    @Composable
    override fun Content() = SettingsSection(title, rows)
}

/** A section's page: its title in the app bar (back pops the settings navigator), its rows below; no rows shows that it has none. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsSection(title: StringResource, rows: (LazyListScope.() -> Unit)?) {
    // The navigator this page runs in; back pops it.
    val navigator = LocalNavigator.currentOrThrow
    AppScaffold(topBar = { AppBar(title = stringResource(title), navigateUp = { navigator.pop() }, scrollBehavior = it) }) { padding ->
        if (rows == null) {
            EmptyScreen("暂无可调整的设置", Modifier.padding(padding))
        } else {
            // LazyColumn calls rows with its own scope, so the sections' item calls land in this
            // list.
            LazyColumn(contentPadding = padding, content = rows)
        }
    }
}

/**
 * A row with a switch. Tapping the switch or the row both write the preference, and the change
 * flows back into checked.
 */
@Composable
fun SwitchPreference(title: String, pref: Preference<Boolean>) {
    // pref.get() is the starting value, so the first frame shows the stored state before the flow
    // emits.
    val checked by pref.changes().collectAsState(pref.get())
    ListItem(
        headlineContent = { Text(title) },
        trailingContent = { Switch(checked = checked, onCheckedChange = { pref.set(it) }) },
        modifier = Modifier.clickable { pref.set(!checked) },
    )
}

/** A preference with a fixed set of [values]: the row shows the current one, a tap opens the list to pick from. */
@Composable
fun <T> ChoicePreference(title: String, pref: Preference<T>, values: List<T>, label: (T) -> String) {
    // Same pattern as the switch: pref.get() is shown until the flow emits, and every pick reaches
    // the row through this flow.
    val current by pref.changes().collectAsState(pref.get())
    // Whether the picker is open, remembered per row.
    var open by remember { mutableStateOf(false) }
    ListItem(
        headlineContent = { Text(title) },
        supportingContent = { Text(label(current)) },
        modifier = Modifier.clickable { open = true },
    )
    if (open) {
        AlertDialog(
            onDismissRequest = { open = false },
            title = { Text(title) },
            text = {
                LazyColumn {
                    values.forEach { value ->
                        item {
                            // Shared by the row and the radio button. Picking writes the
                            // preference and closes the dialog at once, so the dialog's only
                            // button has nothing to undo and just closes it.
                            val select = { pref.set(value); open = false }
                            // value == current marks the selected entry, and selectable gives the
                            // whole row the same click and selection state as the radio button.
                            Row(Modifier.selectable(value == current, onClick = select).padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                                RadioButton(selected = value == current, onClick = select)
                                Text(label(value))
                            }
                        }
                    }
                }
            },
            confirmButton = { TextButton(onClick = { open = false }) { Text("取消") } },
        )
    }
}
