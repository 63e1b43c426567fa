/*
 * Shows the stored extension repositories as a list with an add button and a delete button on each
 * row, and draws whichever dialog the model's state names. Every value on screen comes from
 * RepoScreenModel's state flow. The screen itself only reads that state and passes taps to
 * RepoActionThunk, RepoLoadThunk and RepoNameAction objects built around the model. The
 * companion's static functions each wrap one model call or build the view intent, so each takes
 * the model as its first argument. Changes reach the UI only as new RepoState values, which
 * recompose the list and the dialog together.
 */
package repo

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.components.AppScaffold
import app.i18n.compose.stringResource
import app.ui2.AppBarComponents.AppBar
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

/**
 * 扩展仓库: the extension repositories; 添加 opens the add dialog (RepoActionThunk, RepoNameAction), a row opens
 * its address, 删除 asks and deletes (RepoLoadThunk).
 */
class ProxyMapping : Screen {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        // currentOrThrow throws when no Voyager Navigator is provided, so this screen must be
        // pushed onto one.
        val navigator = LocalNavigator.currentOrThrow
        // The model is kept per screen entry rather than per composition, so recomposition neither
        // reloads the list nor drops a pending add; its init starts the first load.
        val model = rememberScreenModel { RepoScreenModel() }
        // Starts from the model's current value, which is an empty list until the first load
        // finishes.
        val state by model.state.collectAsState()
        // Used by the row click to start the activity; the thunk's result is cast to Intent, so
        // anything else throws a ClassCastException.
        val context = LocalContext.current
        AppScaffold(topBar = {
            AppBar("扩展仓库", navigateUp = navigator::pop, scrollBehavior = it, actions = {
                TextButton({ RepoActionThunk(model, 0).invoke() }) { Text("添加") }
            })
        }) { padding ->
            LazyColumn(Modifier.padding(padding)) {
                // One row per repository, keyed by position only.
                items(state.repos) { repo ->
                    Row(Modifier.fillMaxWidth().clickable { context.startActivity(RepoLoadThunk(model, repo, 1).invoke() as Intent) }.padding(16.dp, 8.dp)) {
                        // The weight takes the width that is left, which keeps the delete button
                        // at the row's end whatever the address length.
                        Text(repo.url, Modifier.weight(1f))
                        // The button handles its own tap, so deleting does not also open the
                        // address through the row's clickable.
                        TextButton({ RepoLoadThunk(model, repo, 0).invoke() }) { Text("删除") }
                    }
                }
            }
        }
        // A null dialog, or any value other than the two matched here, draws no dialog.
        when (val dialog = state.dialog) {
            // ScreenModelStateHolder does not override equals, so this branch matches only the
            // single shared instance.
            ScreenModelStateHolder.instance -> {
                // Remembered inside this branch, so the typed address lasts only while the add
                // dialog stays shown and is empty each time it reopens.
                val url = remember { mutableStateOf("") }
                // supportingText is null when there is no error, so the field then shows no helper
                // line.
                AlertDialog(
                    onDismissRequest = { RepoActionThunk(model, 1).invoke() },
                    title = { Text("添加仓库") },
                    text = {
                        OutlinedTextField(url.value, { url.value = it }, label = { Text("仓库地址") },
                            supportingText = state.error?.let { { Text(stringResource(it.reason)) } })
                    },
                    confirmButton = { TextButton({ RepoNameAction(model, 0).invoke(url.value) }) { Text("确定") } },
                    dismissButton = { TextButton({ RepoActionThunk(model, 1).invoke() }) { Text("取消") } },
                )
            }
            is DeleteRepoDialog -> AlertDialog(
                onDismissRequest = { RepoActionThunk(model, 1).invoke() },
                title = { Text("删除仓库") },
                text = { Text(dialog.repo.url) },
                confirmButton = { TextButton({ RepoLoadThunk(model, dialog.repo, 2).invoke() }) { Text("确定") } },
                dismissButton = { TextButton({ RepoActionThunk(model, 1).invoke() }) { Text("取消") } },
            )
        }
    }

    companion object {
        /** Closes the dialog. */
        @JvmStatic fun handleAction(model: RepoScreenModel) = model.update(null)

        /** Asks to delete [repo]. */
        @JvmStatic fun selectRepo(model: RepoScreenModel, repo: RepoDescriptor) = model.update(DeleteRepoDialog(repo))

        /** The intent that shows [repo]'s address. */
        @JvmStatic fun openRepo(model: RepoScreenModel, repo: RepoDescriptor) = Intent(Intent.ACTION_VIEW, Uri.parse(repo.url))

        /**
         * Returns the state from before the deletion, because model.remove finishes in a
         * coroutine.
         */
        @JvmStatic fun removeRepo(model: RepoScreenModel, repo: RepoDescriptor) = model.remove(repo)

        /** Adds the repository at [url]. */
        @JvmStatic fun handleName(model: RepoScreenModel, url: String?) = model.add(url.orEmpty().trim())

        /** Whether [url] could be added. */
        @JvmStatic fun validateName(model: RepoScreenModel, url: String?) = url.orEmpty().trim().matches(Regex("https?://\\S+"))
    }
}
