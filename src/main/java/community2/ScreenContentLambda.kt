/*
 * Supplies the item content for lazy lists in two modes. Each mode's arguments are packed into
 * shared untyped fields and cast back when an item is drawn. The two secondary constructors fix
 * the mode and the field layout, so a field such as dateFilter holds the thread list in one mode
 * and a date filter in the other. For a feed item, invoke builds and remembers the callbacks the
 * item needs and hands them to the detail drawer. For a month page, it shifts the month by the
 * page index and draws that month.
 */
package community2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.community2.CommunityThreadFeedModel
import app.community2.CommunityThreadFeedState
import app.dto.CommunityThreadDto
import cafe.adriel.voyager.navigator.Navigator
import app.lambdas.m5_2
import app.lambdas.s3_2
import app.lambdas.w3_2
import app.lambdas.za
import f1.q0_2
import f1.r0_2
import f1.s0_2
import f1.t0_2
import java.time.Instant

// kind 0 renders a thread item of the feed, kind 1 a month page
class ScreenContentLambda private constructor(
    private val kind: Int,
    private val onAction: Any?,
    private val dateFilter: Any?,
    private val selectedDate: Any?,
    private val navigator: Any?,
    private val filterState: Any?,
    private val viewModel: Any?,
    private val state: Any?,
    private val settingsState: Any?,
) : @Composable LazyItemScope.(Int) -> Unit {
    /**
     * Feed-mode constructor: the list goes into dateFilter, the board name into selectedDate and
     * the feed screen into filterState. The casts in invoke depend on these argument positions in
     * the this call, so reordering them breaks kind 0.
     */
    constructor(
        list: List<CommunityThreadDto>,
        boardName: String,
        navigator: Navigator,
        feed: CommunityThreadFeedScreen,
        onAction: (FeedAction) -> Unit,
        viewModel: CommunityThreadFeedModel,
        state: State<CommunityThreadFeedState>,
        settingsState: MutableState<CommunitySettingsState>,
    ) : this(
        0,
        onAction,
        list,
        boardName,
        navigator,
        feed,
        viewModel,
        state,
        settingsState,
    )

    /**
     * Month-mode constructor keeps every argument in the field of the same name. filterState
     * carries a nullable Long that is passed straight to the page drawer.
     */
    constructor(
        dateFilter: r0_2,
        selectedDate: t0_2,
        onAction: (Int) -> Unit,
        navigator: q0_2,
        filterState: Long?,
        viewModel: w3_2,
        state: za,
        settingsState: s3_2,
    ) : this(
        1,
        onAction,
        dateFilter,
        selectedDate,
        navigator,
        filterState,
        viewModel,
        state,
        settingsState,
    )

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Any kind other than 0 is drawn as a month page.
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val item = (dateFilter as List<CommunityThreadDto>)[index]
                @Suppress("UNCHECKED_CAST")
                val isStaff = (state as State<CommunityThreadFeedState>).value.isStaff
                Column(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Box(
                        modifier = Modifier.padding(horizontal = ItemHorizontalPadding),
                    ) {
                        // The click handler is rebuilt only when the item, the navigator or the
                        // feed screen changes.
                        val onClick = remember(item, navigator as Navigator, filterState as CommunityThreadFeedScreen) {
                            MultiActionRunner(
                                dto = item,
                                navigator = navigator,
                                feed = filterState,
                            )
                        }
                        val onItemAction = remember(onAction) {
                            @Suppress("UNCHECKED_CAST")
                            ActionCallback(onAction as (FeedAction) -> Unit, 1)
                        }
                        val onNavigate = remember(navigator) {
                            NavigatorCallback(navigator, 3)
                        }
                        val feedModel = viewModel as CommunityThreadFeedModel
                        val onModelPrimaryAction = remember(feedModel) {
                            FeedModelCallback(feedModel, 0)
                        }
                        val onModelSecondaryAction = remember(feedModel) {
                            FeedModelCallback(feedModel, 1)
                        }
                        val onLoadItem = remember(feedModel) {
                            ScreenActionHandler(feedModel, 0)
                        }
                        val onLoadDetails = remember(feedModel) {
                            ScreenActionHandler(feedModel, 1)
                        }
                        val onSaveFailure = remember(feedModel) {
                            ScreenActionHandler(feedModel, 2)
                        }
                        // This has no keys, so the settings state seen the first time stays in use
                        // while this item remains in the composition.
                        val onSettingsChange = remember {
                            @Suppress("UNCHECKED_CAST")
                            StateCallback(settingsState as MutableState<CommunitySettingsState>, 1)
                        }
                        // In this mode selectedDate holds the board name, which is passed on as
                        // text.
                        ItemComposables.drawDetailItem(
                            item,
                            isStaff,
                            selectedDate as String,
                            onClick,
                            onItemAction,
                            onNavigate,
                            onModelPrimaryAction,
                            onModelSecondaryAction,
                            onLoadItem,
                            onLoadDetails,
                            onSaveFailure,
                            onSettingsChange,
                        )
                    }
                    // A divider follows each thread item, below its padded box.
                    ItemDivider(null)
                }
            }
            else -> {
                // For example, page 2 adds two months to the local date of the current month, so
                // March becomes May. Page 0 reuses currentMonth without conversion.
                val currentMonth = selectedDate as t0_2
                // Pages after the first show the months following the current one
                val actualDate = if (index > 0) {
                    (dateFilter as s0_2).d(
                        Instant.ofEpochMilli(currentMonth.e)
                            .atZone(s0_2.d)
                            .toLocalDate()
                            .plusMonths(index.toLong()),
                    )
                } else {
                    currentMonth
                }
                // fillParentMaxWidth makes each page as wide as the lazy list. It needs the
                // LazyItemScope receiver, hence with(scope).
                Box(
                    modifier = with(scope) { Modifier.fillParentMaxWidth() },
                ) {
                    // The remaining fields are cast back to the month-mode types, and only the
                    // navigator's k_2 member is passed on.
                    @Suppress("UNCHECKED_CAST")
                    m5_2.g(
                        actualDate,
                        onAction as (Int) -> Unit,
                        (navigator as q0_2).k_2,
                        filterState as Long?,
                        viewModel as w3_2,
                        state as za,
                        settingsState as s3_2,
                    )
                }
            }
        }
    }
}
