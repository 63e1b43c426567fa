/*
 * Suspending entry that forwards a pager state and page index to the payment check.
 */
package app.ui

import app.pager.PagerState
import app.pager.checkPaymentBlock

suspend fun suspendCallLambda(source: PagerState, index: Int) {
    checkPaymentBlock(source, index)
}
