/*
 * Composable lambda that renders one of seven toggle-style composables, chosen by a fixed variant.
 * Each target gets the stored boolean, the stored Function0 callback, the Composer and freshly
 * computed changed flags. The changed value passed to invoke is only checked for null and never
 * forwarded, so each target gets only the flag literal its helper supplies.
 */
package app.screen;

import app.ui7.ActionButtonKt;
import app.lazylist2.Badge;
import app.items.BaseItem;
import app.jobs.NoticeComposables;
import app.navigation3.TabComposables;
import app.runtime.Composer;
import app.runtime.ComposeUtils;
import app.ticket.TicketComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ToggleAction implements Function2 {
    public final int variant;
    /**
     * Forwarded unchanged as the first argument of every target; this class never reads or flips
     * it itself.
     */
    public final boolean prevTickets;
    /**
     * Handed to the target as is; this class never invokes it.
     */
    public final Function0 onToggle;

    public ToggleAction(boolean prevTickets, Function0 onToggle, int flags, int variant) {
        this.variant = variant;
        this.prevTickets = prevTickets;
        this.onToggle = onToggle;
    }

    public final Object toggleItem(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Uses 433 where most siblings use 1. Each helper carries its own literal, so copying one
        // helper's line into another changes the flags its target receives.
        int updateChangedFlags = ComposeUtils.updateChangedFlags(433);
        Function0 function0 = this.onToggle;
        BaseItem.toggleItem(this.prevTickets, function0, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }

    public final Object toggleTicket(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        TicketComposables.toggle(this.prevTickets, this.onToggle, composer, ComposeUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
    }

    public final Object toggleBadge(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        Badge.badgeToggle(this.prevTickets, this.onToggle, composer, ComposeUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
    }

    public final Object toggleTab(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Passes 49 to updateChangedFlags, another literal of its own.
        TabComposables.tabToggle(this.prevTickets, this.onToggle, composer, ComposeUtils.updateChangedFlags(49));
        return Unit.INSTANCE;
    }

    public final Object toggleNotice(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        NoticeComposables.NoticeLabel(this.prevTickets, this.onToggle, composer, ComposeUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
    }

    public final Object toggleExpand(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        FilterComponents.expandButton(this.prevTickets, this.onToggle, composer, ComposeUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
    }

    public final Object toggleActionButton(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        ActionButtonKt.actionButtonToggle(this.prevTickets, this.onToggle, composer, ComposeUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Mapping: 0 expand button, 1 notice label, 2 tab, 3 item, 4 ticket, 5 badge. Any other
        // value, negatives included, gives the action button. The helpers are not declared in case
        // order.
        switch (this.variant) {
            case 0:
                return toggleExpand(composerArg, changedArg);
            case 1:
                return toggleNotice(composerArg, changedArg);
            case 2:
                return toggleTab(composerArg, changedArg);
            case 3:
                return toggleItem(composerArg, changedArg);
            case 4:
                return toggleTicket(composerArg, changedArg);
            case 5:
                return toggleBadge(composerArg, changedArg);
            default:
                return toggleActionButton(composerArg, changedArg);
        }
    }
}
