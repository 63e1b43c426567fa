/*
 * A function object that fills a LazyListScope with the invite overview in a fixed order: header,
 * section, the optional rewards and tips sections, then the action item.
 */
package app.invite

import androidx.compose.foundation.lazy.LazyListScope
import app.action.ActionLambda
import app.header.HeaderLambda
import app.section.SectionLambda

class InviteContentLambda(
    private val state: InviteOverviewState,
    private val onBack: Function0<Unit>,
    private val onShare: Function0<Unit>,
    private val onPaste: Function0<Unit>,
    private val onRefresh: Function0<Unit>,
    private val onCancel: Function0<Unit>,
    private val onOpenLink: Function0<Unit>,
    private val onClaim: Function0<Unit>
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        // Any argument that is not a LazyListScope throws ClassCastException here.
        val lazyColumn = p1 as LazyListScope
        lazyColumn.item { HeaderLambda(state, onBack, onShare, onPaste, onRefresh, onCancel, 5)() }
        lazyColumn.item { SectionLambda(29, state, onOpenLink)() }
        // The rewards section is added only when there are rewards, and the tips section only when
        // there are tips.
        if (state.inviteRewards.isNotEmpty()) {
            lazyColumn.item { OverviewSectionLambda(state, 1)() }
        }
        if (state.inviteTips.isNotEmpty()) {
            lazyColumn.item { OverviewSectionLambda(state, 0)() }
        }
        lazyColumn.item { ActionLambda(onClaim, 8)() }
        // It returns Unit to satisfy Function1<Any?, Any?>.
        return Unit
    }
}
