/*
 * Maps the pager's current page to a gift category and, when it differs, resets paging and reloads
 * records.
 */
package app.gift

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.pager.PagerState

suspend fun selectTab(pagerState: PagerState,presenter: GiftRecordsViewModel, stateHolder:MutableState<GiftRecordsState>) {
    // Page 1 selects COIN; page 0 or any other index falls back to TICKET.
    val tab = when (pagerState.currentPage) {
        0 -> GiftCategory.TICKET
        1 -> GiftCategory.COIN
        else -> GiftCategory.TICKET
    }
    // 只在切换了 tab 时再更新 state
    val stateValue = stateHolder.value
    if (tab != stateValue.selectedTab) {
        presenter.state.value = presenter.state.value.copy(
            selectedTab = tab,
            currentPage = 1
        )

        /** 加载第一页 */
        presenter.loadRecords(true)
    }
}
