/*
 * Lists and installs extensions. On first composition the manager fetches the available list and
 * refreshes the installed one. produceState then turns those flows and the chosen languages into
 * language chips and three groups. Install buttons launch ExtensionManager.install in the screen's
 * scope, and each row shows its package's installSteps entry in place of its button while one
 * exists. Chosen languages live in local state that is re-read from the preference after each
 * toggle.
 */
package app.extension

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components.AppScaffold
import app.install.InstallStep
import app.settings2.LanguageToggler
import app.settings2.PreferencesOwner
import app.ui2.AppBarComponents.AppBar
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import extensionlist.ExtensionGroups
import extensionmanager.ExtensionManager
import kotlinx.coroutines.launch
import preferences.Preferences
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/**
 * The extensions (MainActivity's EXTENSIONS intent): the repository's languages to choose from, then the installed
 * extensions with an update, the other installed ones and those to install, grouped by [extensionFilterLambda]; a
 * language chip turns the language on or off through [LanguageToggler];
 * 更新 and 安装 install through [ExtensionManager].
 */
object ExtensionsScreen : Screen {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // Looked up once and kept across recompositions, like the other remembered dependencies
        // below.
        val manager = remember { Injekt.get<ExtensionManager>() }
        val preferences = remember { Injekt.get<Preferences>() }
        val scope = rememberCoroutineScope()
        val languagePreferences = remember { PreferencesOwner(Injekt.get()) }
        // Seeded from the stored languages. Only a chip click updates it later, so a change made
        // elsewhere appears after the next toggle.
        val languagesChosen = remember { mutableStateOf(languagePreferences.languages().get()) }
        // available, installed and steps are collected from the manager's flows, so install
        // progress redraws rows as it changes.
        val available by manager.availableExtensions.collectAsState()
        val installed by manager.installedExtensions.collectAsState()
        val steps by manager.installSteps.collectAsState()
        // Runs once when the screen enters composition. runCatching swallows a failed fetch of
        // available extensions, so refreshInstalled still runs.
        LaunchedEffect(Unit) { runCatching { manager.findAvailableExtensions() }; manager.refreshInstalled() }
        // Recomputed whenever the available list or the chosen languages change, and empty until
        // the first run.
        val languages by produceState(emptyList<String>(), available, languagesChosen.value) {
            value = extensionLanguages(languagesChosen.value, available)
        }
        // Recomputed when available, installed or the chosen languages change. showNsfw is read
        // when the producer runs and is not one of its keys.
        val groups by produceState(ExtensionGroups(emptyList(), emptyList(), emptyList()), available, installed, languagesChosen.value) {
            value = extensionFilterLambda(preferences.showNsfw()).invoke(languagesChosen.value, installed, available)
        }
        // The app-bar action opens repo.ProxyMapping on top of this screen.
        AppScaffold(topBar = { AppBar("扩展", navigateUp = navigator::pop, scrollBehavior = it, actions = { TextButton({ navigator.push(repo.ProxyMapping()) }) { Text("仓库") } }) }) { padding ->
            LazyColumn(Modifier.padding(padding)) {
                item {
                    FlowRow(Modifier.padding(8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        languages.forEach { lang ->
                            val on = lang in languagesChosen.value
                            // Toggles through LanguageToggler, then reads the preference back, so
                            // the chip shows what was actually stored.
                            FilterChip(on, onClick = {
                                LanguageToggler(languagePreferences).toggleLanguage(lang)
                                languagesChosen.value = languagePreferences.languages().get()
                            }, label = { Text(lang) })
                        }
                    }
                }
                // Adds a heading only when its group has entries, so empty groups leave no
                // heading.
                fun header(title: String, count: Int) = if (count > 0) item { Text(title, Modifier.padding(16.dp, 8.dp)) } else Unit
                header("更新", groups.updates.size)
                groups.updates.forEach { ext ->
                    val offered = available.firstOrNull { it.pkgName == ext.pkgName }
                    // steps has no entry for a package with no install under way, and then the row
                    // shows its button.
                    item { ExtensionRow(ext.name, "${ext.lang} ${ext.versionName}", steps[ext.pkgName], "更新") {
                        if (offered != null) scope.launch { manager.install(offered.apkName, offered.repoUrl, ext.pkgName) }
                    } }
                }
                header("已安装", groups.installed.size)
                // Installed rows pass no action, so they show a button only if their step is
                // absent and never then.
                groups.installed.forEach { ext -> item { ExtensionRow(ext.name, "${ext.lang} ${ext.versionName}", steps[ext.pkgName], null) {} } }
                header("可安装", groups.available.size)
                groups.available.forEach { ext ->
                    item { ExtensionRow(ext.name, "${ext.lang} ${ext.versionName}", steps[ext.pkgName], "安装") {
                        // Runs in the screen's coroutine scope, so leaving the screen cancels an
                        // install still under way.
                        scope.launch { manager.install(ext.apkName, ext.repoUrl, ext.pkgName) }
                    } }
                }
            }
        }
    }

    @Composable
    private fun ExtensionRow(name: String, detail: String, step: InstallStep?, action: String?, onAction: () -> Unit) {
        Row(Modifier.fillMaxWidth().padding(16.dp, 4.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(name, Modifier.weight(1f))
            Text(detail, Modifier.padding(horizontal = 8.dp))
            // A recorded step replaces the button with status text. The button appears only when
            // no step is recorded and an action label was given.
            when (step) {
                InstallStep.Pending, InstallStep.Downloading, InstallStep.Installing -> Text("安装中")
                InstallStep.Installed -> Text("已安装")
                InstallStep.Error -> Text("安装失败")
                else -> if (action != null) OutlinedButton(onAction) { Text(action) }
            }
        }
    }
}
