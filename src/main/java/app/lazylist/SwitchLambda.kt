/*
 * Implements a one-parameter function whose body is chosen by the `kind` fixed at construction.
 * Each branch casts `owner`, `argument`, `secondArgument` and `p1` to the types that branch needs,
 * so a kind paired with the wrong objects fails with ClassCastException only when invoked. Most
 * branches treat `p1` as a LazyListScope and add rows to it. Kind 4 hands `p1` to a detail-screen
 * renderer as CommentInput, and kind 8 handles `p1` as an ExtensionEvent. The result is whatever
 * the chosen branch evaluates to, often Unit.
 */
package app.lazylist

import accountprofile.AccountProfileTab
import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.blocks.BlockList
import app.collections.Defaults
import app.comment.CommentInput
import app.compose.lambdas.ComposeAction
import app.coroutines.launchJob
import app.cover.MangaDetailScreen
import app.cover.MangaScreenModel
import app.extension.ExtensionEvent
import app.extension.ExtensionLoadEvent
import app.filter.SourceItemSelector
import app.header.HeaderRowLambda
import app.lazykeys.LazyItemWrapper
import app.library.nav.ComposeContentLambda
import app.navigation3.IndexedListLambda
import app.password.PasswordScreenModel
import app.style.EventLauncher
import app.style.ItemHolder
import app.style.SettingsScreenModel
import app.ui.config.FilterConfig
import app.ui.vip.InfoState
import app.ui.vip.PackageListState
import app.ui.vip.PaymentComposables
import app.ui.vip.VipPurchaseLazyItem
import app.ui2.PackageRowLambda
import app.user.UserInfo
import app.viewstate.ViewState
import cafe.adriel.voyager.core.model.screenModelScope
import cafe.adriel.voyager.navigator.Navigator
import community2.LazyItemContent
import community2.LazyItemRenderer
import eu.kanade.tachiyomi.util.system.isPackageInstalled
import i1.f3_2
import q1.m_2

// Lambda shared by several screens; `kind` selects which body runs.
class SwitchLambda(
    val owner: Any?,
    val argument: Any?,
    val secondArgument: Any?,
    val kind: Int
) : (Any?) -> Any?{
    override fun invoke(p1: Any?): Any? {
        // The `when` has no guard, so every integer outside 0 through 8, including negatives,
        // reaches the profile-list branch at the end.
        return when(kind) {
            0 -> {
                // Delegates entirely. `argument` must be an f3_2 of any type argument and
                // `secondArgument` an AccountUiState.
                AccountActionLambda.renderActions(
                    owner as AccountActionLambda,
                    argument as f3_2<*>,
                    secondArgument as AccountUiState,
                    p1 as LazyListScope,
                )
            }
            1 ->{
                with(p1 as LazyListScope){
                    // The row count and the content type both read `owner.items`. If it has 3
                    // elements, exactly three rows are emitted, each rendered by LazyItemRenderer
                    // with the Context and callback captured here.
                    items(
                        (owner as ItemHolder).items.size,
                        contentType = IndexedListLambda(owner.items, 9),
                        itemContent = m_2(
                            LazyItemRenderer(
                                owner.items,
                                argument as Context,
                                owner,
                                secondArgument as (Any?) -> Unit,
                                2,
                            ),
                            true, -632812321
                        )
                    )
                }
            }
            2 -> {
                with(p1 as LazyListScope) {
                    // A null `items` falls back to `Defaults.emptyItems` instead of throwing. The
                    // count and the per-row content both use this same `data`, so they stay
                    // consistent.
                    val data = (owner as ViewState<*>).items ?: Defaults.emptyItems
                    items(
                        count = data.size,
                        contentType = PasswordScreenModel(2, data),
                        itemContent = m_2(
                            LazyItemContent(
                                data,
                                argument as (Any?) -> Unit,
                                secondArgument as (Any?) -> Unit
                            ),
                            true,
                            -632812321
                        )
                    )
                }
            }
            3 -> {
                    with(p1 as LazyListScope) {
                        val filterConfig = owner as FilterConfig
                        // Header keys are the source names. Compose lazy lists reject duplicate
                        // keys, so each source name must appear only once in `groups`. For
                        // example, groups A with 4 codes and B with 2, with only B selected, emit
                        // header A, header B and 2 code rows.
                        filterConfig.groups.forEach { (sourceName, codes) ->
                            val expanded = filterConfig.selected.contains(sourceName)
                            // Header row per source; its items are listed only while it is expanded
                            stickyHeader(
                                key = sourceName,
                                contentType = "source-filter-header",
                                content = m_2(
                                    HeaderRowLambda(
                                        sourceName,
                                        expanded,
                                        argument as (Any?) -> Unit,
                                        5
                                    ),
                                    true,
                                    775154903
                                )
                            )
                            // Collapsed sources still get their sticky header but contribute no
                            // rows. Toggling membership in `selected` is what shows or hides the
                            // codes.
                            if (expanded) {
                                // The key and contentType lambdas are built over the same `codes`
                                // list the count comes from. Each code row also receives the whole
                                // FilterConfig and the selection callback.
                                items(
                                    count = codes.size,
                                    key = LazyItemWrapper(8, SourceItemSelector(12), codes),
                                    contentType = LazyItemWrapper(9, SourceItemSelector(13), codes),
                                    itemContent = m_2(
                                        LazyItemContent(
                                            codes,
                                            filterConfig,
                                            secondArgument as (Any?) -> Unit,
                                            10
                                        ),
                                        true,
                                        -632812321
                                    )
                                )
                            }
                        }
                    }
            }
            4 -> {
                // `p1` is a CommentInput here, not a list scope, so this kind cannot be reused
                // where a LazyListScope is passed.
                MangaDetailScreen.renderContent(
                    owner as ComposeAction,
                    argument as MangaScreenModel,
                    secondArgument as Context,
                    p1 as CommentInput
                )
            }
            5 -> {
                with(p1 as LazyListScope) {
                    // Emits five fixed items in declaration order, so reordering these calls
                    // reorders the screen. The two purchase rows share one InfoState but take
                    // different callbacks and variant numbers.
                    item(content = m_2(
                        VipPurchaseLazyItem(owner as InfoState,argument as (Any?) -> Unit, 0),
                        true,891627690
                    ))
                    // `owner` is used uncast here. This relies on the smart cast from the line
                    // above, which works because `owner` is a `val` declared in this class.
                    item(content = m_2(
                        VipPurchaseLazyItem(owner, secondArgument as (Any?) -> Unit, 1),
                        true,
                        -1869286239
                    ))
                    item(content = PaymentComposables.placeholderLambdaA)

                    // This item sits between the two placeholders and renders from the same
                    // InfoState as the purchase rows above.
                    item(content = m_2(ComposeContentLambda(owner,28), true, -1981194461))
                    item(content = PaymentComposables.placeholderLambdaB)
                }

            }
            6 -> {
                with(p1 as LazyListScope) {
                    // `owner` must be a List. Only its size is read here, and the list itself is
                    // passed to PackageRowLambda along with the PackageListState and the callback.
                    items(
                        count = (owner as List<*>).size,
                        itemContent = m_2(
                            PackageRowLambda(
                                argument as PackageListState,
                                owner,
                                secondArgument as (Any?) -> Unit,
                                6,
                            ),
                            true, -1184287799
                        )
                    )
                }
            }
            7 -> {
                with(p1 as LazyListScope) {
                    val blocks = owner as List<*>

                    // The block list supplies both the count and the content type. The row content
                    // takes a BlockList plus a three-argument callback, unlike the single-argument
                    // callbacks in the other branches.
                    items(
                        count = blocks.size,
                        contentType = IndexedListLambda(blocks, 13),
                        itemContent = m_2(
                            LazyItemContent(
                                blocks, argument as BlockList,
                                secondArgument as (Any?, Any?, Any?) -> Unit,
                                12,
                            ),
                            true,
                            -1091073711
                        )
                    )
                }
            }
            8 -> {
                with(p1 as ExtensionEvent) {
                    // Load events start a job in `screenModelScope`, tying the work to the
                    // settings screen model's lifetime rather than to this call.
                    if (p1 is ExtensionLoadEvent) {
                        val screenModel = owner as SettingsScreenModel
                        screenModel.screenModelScope.launchJob(
                            EventLauncher(screenModel, p1, null)
                        )
                    } else {
                        // For other events, an installed package goes straight to the screen
                        // model's installer. Otherwise the event is written into the MutableState
                        // so that Compose readers of that state see it.
                        val packageName = p1.packageName()
                        if (isPackageInstalled(
                                argument as Context,
                                packageName
                            )
                        ) {
                            (owner as SettingsScreenModel).installer.install(p1)
                        } else {
                            (secondArgument as MutableState<ExtensionEvent?>).value = p1
                        }
                    }
                }
                // Forces the branch to yield Unit instead of whatever `launchJob`, `install` or
                // the assignment evaluated to.
                Unit
            }
            else -> {
                // This is the fallback for every unmatched kind. `p1` must be a LazyListScope and
                // `secondArgument` a MutableState of any type.
                AccountProfileTab.buildProfileList(
                    owner as UserInfo,
                    argument as Navigator,
                    secondArgument as MutableState<*>,
                    p1 as LazyListScope
                )
            }

        }
    }
}
