/*
 * Shows a list of sources, each with a count, and lets the user select some of them and then
 * remove them after a confirmation dialog. Content collects the screen model's state and renders
 * either a loading screen or the ready state. The ready state holds the items, the selection as a
 * set of source ids, and a flag for the dialog. Select all, invert and the row clicks change the
 * selection in the model. The remove action calls showConfirmation, and the dialog's OK button
 * runs removeSelected with the dialog's keep option, then hides the dialog and shows a toast.
 */
package app.selection

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.FlipToBack
import androidx.compose.material.icons.outlined.SelectAll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.ui2.AppBarComponents.AppBar
import app.ui2.AppBarAction
import app.ui2.AppBarComponents.AppBarActions
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import app.components.LoadingScreen
import common.launchUI
import app.i18n.compose.stringResource
import eu.kanade.tachiyomi.util.system.toast
import app.components.EmptyScreen
import i18n.StringIds as Strings
import icon.SourceIcon
import kotlinx.collections.immutable.persistentListOf
import list.LazyColumnWithAction
import app.components.AppScaffold
import material.padding
import eu.kanade.tachiyomi.source.Source
import util.selectedBackground
import app.navigation.BaseScreen

class ItemSelectionScreen : BaseScreen() {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        val context: Context = LocalContext.current
        val navigator = LocalNavigator.currentOrThrow
        // rememberScreenModel keeps one model per screen, so the selection and dialog flag survive
        // recomposition instead of being recreated on every frame.
        val model = rememberScreenModel { ItemSelectionScreenModel() }
        // Each new emission of the model's state triggers recomposition, which is how selection
        // changes and dialog toggles reach the UI.
        val state by model.state.collectAsState()
        // The scope is tied to this composition, so a removal launched from the dialog is
        // cancelled if the screen leaves composition before it finishes.
        val scope = rememberCoroutineScope()

        // Binding the state to a local val lets the branches smart-cast it; the delegated property
        // itself cannot be smart-cast.
        when (val s = state) {
            is ItemSelectionLoading -> LoadingScreen()
            is ItemSelectionReady -> {
                // The dialog and its keepItems switch exist only while this flag is set, so hiding
                // the dialog forgets keepItems, and every reopening starts with the switch back
                // on.
                if (s.showConfirmation) {
                    // Option inside the confirmation dialog, on by default
                    var keepItems by remember { mutableStateOf(true) }
                    // Tapping outside or pressing back calls hideConfirmation, like Cancel, so the
                    // selection is left untouched.
                    AlertDialog(
                        onDismissRequest = model::hideConfirmation,
                        confirmButton = {
                            TextButton(
                                onClick = {
                                    scope.launchUI {
                                        // The steps run in order inside the coroutine, so the
                                        // dialog stays open until removeSelected returns; if it
                                        // throws, the hide and the toast below never run.
                                        model.removeSelected(keepItems)
                                        model.hideConfirmation()
                                        // The toast uses the Context captured at composition time,
                                        // because the coroutine runs outside any composable scope.
                                        context.toast(Strings.removeCompleted)
                                    }
                                },
                            ) {
                                Text(text = stringResource(Strings.actionOk))
                            }
                        },
                        dismissButton = {
                            TextButton(onClick = model::hideConfirmation) {
                                Text(text = stringResource(Strings.actionCancel))
                            }
                        },
                        title = {
                            Text(text = stringResource(Strings.confirmTitle))
                        },
                        text = {
                            Column(
                                verticalArrangement = Arrangement.spacedBy(MaterialTheme.padding.small),
                            ) {
                                Text(text = stringResource(Strings.confirmMessage))
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.spacedBy(MaterialTheme.padding.medium),
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    Text(
                                        text = stringResource(Strings.keepOption),
                                        modifier = Modifier.weight(1f),
                                    )
                                    Switch(
                                        checked = keepItems,
                                        onCheckedChange = { keepItems = it },
                                    )
                                }
                                // The error-colored warning appears only while the keep option is
                                // switched off, so the riskier choice is flagged before OK is
                                // pressed.
                                if (!keepItems) {
                                    Text(
                                        text = stringResource(Strings.keepOptionWarning),
                                        color = MaterialTheme.colorScheme.error,
                                        style = MaterialTheme.typography.bodySmall,
                                    )
                                }
                            }
                        },
                    )
                }

                // The scaffold receives the app bar's scroll behavior and passes contentPadding to
                // the body, which the empty screen and the list both apply.
                AppScaffold(
                    topBar = { scrollBehavior ->
                        AppBar(
                            title = stringResource(Strings.title),
                            navigateUp = navigator::pop,
                            actions = {
                                if (s.items.isNotEmpty()) {
                                    // Select all and invert are shown only when there are items,
                                    // since both act on the item list and would do nothing on an
                                    // empty one.
                                    AppBarActions(
                                        persistentListOf(
                                            AppBarAction(
                                                title = stringResource(Strings.actionSelectAll),
                                                icon = Icons.Outlined.SelectAll,
                                                onClick = model::selectAll,
                                            ),
                                            AppBarAction(
                                                title = stringResource(Strings.actionInvertSelection),
                                                icon = Icons.Outlined.FlipToBack,
                                                onClick = model::invertSelection,
                                            ),
                                        ),
                                    )
                                }
                            },
                            scrollBehavior = scrollBehavior,
                        )
                    },
                ) { contentPadding ->
                    if (s.items.isEmpty()) {
                        EmptyScreen(
                            message = stringResource(Strings.noItems),
                            modifier = Modifier.padding(contentPadding),
                        )
                    } else {
                        // The remove action calls showConfirmation rather than removing right
                        // away, and the last argument is whether anything is selected, so an empty
                        // selection gives the action nothing to confirm.
                        LazyColumnWithAction(
                            contentPadding,
                            stringResource(Strings.actionRemove),
                            model::showConfirmation,
                            null,
                            s.selection.isNotEmpty(),
                        ) {
                            // A row counts as selected when its source id is in the selection set,
                            // while the click passes the whole source to toggleSelection.
                            items(s.items) { item ->
                                SelectionItem(
                                    source = item.source,
                                    count = item.count,
                                    isSelected = s.selection.contains(item.source.id),
                                    onClick = { model.toggleSelection(item.source) },
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Renders one row with the source icon, its name and count, and a trailing checkbox; the row
     * and the checkbox share the same onClick, so both toggle the same way.
     */
    @Composable
    private fun SelectionItem(
        source: Source,
        count: Long,
        isSelected: Boolean,
        onClick: () -> Unit,
    ) {
        // clickable comes before padding, so the 8dp side gutters are part of the tap target.
        // selectedBackground comes first, so the highlight fills the whole row.
        Row(
            modifier = Modifier
                .selectedBackground(isSelected)
                .clickable(onClick = onClick)
                .padding(horizontal = 8.dp)
                .height(56.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            SourceIcon(source = source)
            // weight(1f) lets the text column take the remaining width, which keeps the checkbox
            // at the row's end however long the name is.
            Column(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .weight(1f),
            ) {
                Text(
                    text = source.name,
                    style = MaterialTheme.typography.bodyMedium,
                )
                // The count is passed as a format argument to the string resource, so the resource
                // decides how the number is worded.
                Text(text = stringResource(Strings.itemCount, count))
            }
            // The new checked value is ignored, and onClick flips the model's selection, which
            // then feeds back in as isSelected, so the checkbox never holds state of its own.
            Checkbox(
                checked = isSelected,
                onCheckedChange = { onClick() },
            )
        }
    }
}
