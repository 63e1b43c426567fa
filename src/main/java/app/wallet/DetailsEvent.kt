package app.wallet

/**
 * What the coin wallet's user does: pick a tab ([OnTabSelected]), refresh the visible tab
 * ([OnLoginRequested]) or reach the end of its list ([OnPurchaseCancelled], load the next page).
 */
abstract class DetailsEvent {
    data class OnTabSelected(val tab: DetailsTab) : DetailsEvent()
}

/** The coin wallet's tabs; DETAILS is the second constant, as DetailsSwitchMap has it. */
enum class PageType { WITHDRAWAL_RECORDS, DETAILS }

typealias DetailsTab = PageType
