/*
 * Packs many small UI actions into one callable object. kind picks a branch, and receiver is cast
 * to the type that branch expects. The branches act on invite, module, history, selection, detail,
 * repo-host and account models, or on plain callbacks. If the receiver's type doesn't match its
 * kind's cast, invoke throws ClassCastException. Any kind not listed falls through to the account
 * branch at the end.
 */
package app.invite

import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.ui.library.DetailViewModel
import app.ui.library.ItemSelection
import app.ui.callbacks.HistoryScreenModel
import app.account.AccountScreenModel
import app.module.ModuleScreenModel
import app.selection.SelectedItems
import app.selection.SelectionScreenModel
import app.util.launchJob
import repo.RepoHost

class ViewModelAction(private val kind: Int, private val receiver: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Acts only when more records exist and no load is running, so a repeated request
            // during loading does nothing.
            0 -> (receiver as InviteViewModel).let { vm ->
                if (vm.mutableState.value.hasMoreRecords && !vm.mutableState.value.isLoading) {
                    vm.screenModelScope.launch {}
                }
            }

            // Kinds 1 to 4 mirror showQrCode, hideQrCode, showShareDialog and hideShareDialog on
            // InviteViewModel.
            1 -> (receiver as InviteViewModel).mutableState.let { it.value = it.value.copy(showQrCode = true) }
            2 -> (receiver as InviteViewModel).mutableState.let { it.value = it.value.copy(showQrCode = false) }
            3 -> (receiver as InviteViewModel).mutableState.let { it.value = it.value.copy(showShareDialog = true) }
            4 -> (receiver as InviteViewModel).resetState()
            // Kinds 5 and 6 build the same text that the view model's copy methods log, read from
            // the current inviteInfo.
            5 -> "📋 InviteViewModel - 复制邀请码: ${(receiver as InviteViewModel).mutableState.value.inviteInfo.inviteCode}"
            6 -> "📋 InviteViewModel - 复制邀请链接: ${(receiver as InviteViewModel).mutableState.value.inviteInfo.inviteUrl}"
            // Kinds 7, 8 and 10 treat receiver as a bare callback and just run it.
            7 -> (receiver as () -> Unit)()
            8 -> (receiver as () -> Unit)()
            9 -> (receiver as ModuleScreenModel).refresh()
            10 -> (receiver as () -> Unit)()
            11 -> (receiver as HistoryScreenModel).let { vm ->
                vm.screenModelScope.launchJob {}
            }

            12 -> (receiver as HistoryScreenModel).let { vm ->
                vm.screenModelScope.launchJob {}
            }

            // Kinds 13 and 14 both clear the selection.
            13 -> (receiver as SelectionScreenModel).clearSelection()
            14 -> (receiver as SelectionScreenModel).clearSelection()
            // For SelectedItems, every listed item's id becomes selected; any other state is
            // returned unchanged. For example, items 1, 2, 3 with ids [2] become [1, 2, 3].
            15 -> (receiver as SelectionScreenModel).mutableState.update { state ->
                when (state) {
                    is SelectedItems -> state.copy(
                        ids = state.items.map { it.item.id },
                    )

                    else -> state
                }
            }

            // Inverts the selection: ids that are listed but not yet selected become the new set.
            // Items 1, 2, 3 with ids [2] give [1, 3].
            16 -> (receiver as SelectionScreenModel).mutableState.update { state ->
                when (state) {
                    is SelectedItems -> state.copy(
                        ids = state.items.map { it.item.id }.filter { it !in state.ids },
                    )

                    else -> state
                }
            }

            // Only sets isAllSelected and leaves ids as they were.
            17 -> (receiver as SelectionScreenModel).mutableState.update { state ->
                when (state) {
                    is SelectedItems -> state.copy(
                        isAllSelected = true,
                    )

                    else -> state
                }
            }

            18 -> (receiver as DetailViewModel).refresh()
            19 -> (receiver as DetailViewModel).loadMore()
            20 -> (receiver as DetailViewModel).let { vm ->
                vm.screenModelScope.launchJob {}
            }

            21 -> {
                val vm = receiver as DetailViewModel
                // Selects every item currently in vm.state by wrapping each entry's item in one
                // ItemSelection.
                vm.mutableState.update {
                    it.copy(
                        selected = ItemSelection(
                            vm.state.value.items
                                .map { chapter ->
                                    chapter.item
                                },
                        ),
                    )
                }
            }

            22 -> (receiver as DetailViewModel).mutableState.update {
                // A null selection replaces whatever ItemSelection kind 21 set.
                it.copy(selected = null)
            }

            // Kinds 23 to 26 all dismiss the repo host's dialog.
            23 -> (receiver as RepoHost).dismissDialog()
            24 -> (receiver as RepoHost).dismissDialog()
            25 -> (receiver as RepoHost).dismissDialog()
            26 -> (receiver as RepoHost).dismissDialog()
            // Clears only the binding error and leaves the rest of the account state untouched.
            27 -> (receiver as AccountScreenModel).mutableState.update {
                it.copy(bindingError = null)
            }

            28 -> (receiver as AccountScreenModel).state.value

            else -> (receiver as AccountScreenModel).let { vm ->
                vm.mutableState.update { it.copy(isLoading = true, passwordError = null) }
                // The default branch first marks the account model as loading and clears its
                // password error. It then launches in that model's scope, and it handles 29 and
                // any other unlisted kind.
                vm.screenModelScope.launch {}
            }
        }
    }
}
