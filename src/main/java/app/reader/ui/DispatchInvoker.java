/*
 * Captures up to three object values and two ints, then on invoke(composer, Integer) forwards them
 * to one of twelve UI functions chosen by kind, casting each stored Object to the type that
 * function expects. Four constructors fix kind at 1, 2, 3 or 4 and fill the fields in their own
 * argument order. The general constructor lets the caller pick any kind, including 0 and 5 through
 * 10. Every branch except default passes one int ORed with 1 through e_2.M and returns Unit, while
 * default passes the Integer argument straight through and returns the callee's result.
 */
package app.reader.ui;

import app.book.ui.ComposeFactory;
import app.feature.modules.Brush;
import app.notify.Border;
import app.ui.CommunityColors;
import app.ui5.ComponentsKt;
import app.wallet.GoldCoinWalletScreen;
import app.lazylist2.Badge;
import chapters.ChapterRepository;
import chapters.ItemList;
import emptystate.EmptyStateText;
import banner.Banner;
import dialogs.Dialog;
import c3.r0_2;
import h0.b2_2;
import i1.e_2;
import i1.n_2;
import q1.m_2;
import u1.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DispatchInvoker implements Function2 {
    // selects which composable the captured values are forwarded to
    public final int kind;
    /**
     * ORed with 1 and passed through e_2.M in most branches. In kinds 2 and 3, changed gets that
     * treatment and modifier is forwarded unchanged, and default forwards both unchanged.
     */
    public final int modifier;
    /**
     * Stored as Object so that one class serves every kind; the branch for kind casts each value
     * to its callee's parameter type.
     */
    public final Object owner;
    public final Object content;
    public final Object state;
    public final int changed;

    /**
     * Builds a kind 3 instance for ComposeComponents.actionRow; modifier is forwarded as a plain
     * int and changed is the value converted through e_2.M.
     */
    public DispatchInvoker(int modifier, Function0 owner, Function0 content, Function0 state, int changed) {
        kind = 3;
        this.modifier = modifier;
        this.owner = owner;
        this.content = content;
        this.state = state;
        this.changed = changed;
    }

    /**
     * Any kind is accepted without a check. If the stored objects do not match the types the
     * chosen branch casts to, the ClassCastException comes from invoke, not from construction; for
     * example, kind 7 needs owner as a String, content as a q_2 and state as an r0_2.
     */
    public DispatchInvoker(Object owner, Object content, Object state, int modifier, int changed, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.content = content;
        this.state = state;
        this.modifier = modifier;
        this.changed = changed;
    }

    /**
     * Builds a kind 1 instance whose string content becomes the first argument of
     * ComposeComponents.labeledAction.
     */
    public DispatchInvoker(String content, Function0 owner, q_2 state, int modifier, int changed) {
        kind = 1;
        this.content = content;
        this.owner = owner;
        this.state = state;
        this.modifier = modifier;
        this.changed = changed;
    }

    /**
     * Builds a kind 4 instance for Border.borderedContent, where the Brush goes first.
     */
    public DispatchInvoker(Brush state, Function0 owner, Function0 content, int modifier, int changed) {
        kind = 4;
        this.state = state;
        this.owner = owner;
        this.content = content;
        this.modifier = modifier;
        this.changed = changed;
    }

    /**
     * Builds a kind 2 instance for ComposeComponents.selectorRow, which takes modifier as its
     * second argument.
     */
    public DispatchInvoker(q_2 owner, int modifier, b2_2 content, Function1 state, int changed) {
        kind = 2;
        this.owner = owner;
        this.modifier = modifier;
        this.content = content;
        this.state = state;
        this.changed = changed;
    }

    /**
     * first must be an n_2 and second a non-null Integer. The cast of second runs before any
     * callee is called, so a wrong type fails with ClassCastException and null fails with
     * NullPointerException.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0: {
                n_2 composer = (n_2) first;
                ((Integer) second).getClass();
                // Example: modifier 4 becomes 4 | 1 = 5 before e_2.M; the result goes in as flags,
                // while changed is passed through unchanged.
                int flags = e_2.M(this.modifier | 1);
                m_2 lambda = (m_2) this.state;
                int changedValue = this.changed;
                ReaderControls.drawApplyRow((Function0) this.owner, (Function0) this.content, lambda, composer, flags, changedValue);
                return Unit.INSTANCE;
            }
            case 1: {
                n_2 composer = (n_2) first;
                ((Integer) second).getClass();
                int flags = e_2.M(this.modifier | 1);
                q_2 stateModifier = (q_2) this.state;
                int changedValue = this.changed;
                ComposeFactory.labeledAction((String) this.content, (Function0) this.owner, stateModifier, composer, flags, changedValue);
                return Unit.INSTANCE;
            }
            case 2: {
                n_2 composer = (n_2) first;
                ((Integer) second).getClass();
                // Here changed, not modifier, is ORed with 1 and converted.
                int flags = e_2.M(this.changed | 1);
                b2_2 shape = (b2_2) this.content;
                Function1 fn = (Function1) this.state;
                ComposeFactory.selectorRow((q_2) this.owner, this.modifier, shape, fn, composer, flags);
                return Unit.INSTANCE;
            }
            case 3: {
                n_2 composer = (n_2) first;
                ((Integer) second).intValue();
                int flags = e_2.M(this.changed | 1);
                ComposeFactory.actionRow(this.modifier, (Function0) this.owner, (Function0) this.content, (Function0) this.state, composer, flags);
                return Unit.INSTANCE;
            }
            case 4: {
                n_2 composer = (n_2) first;
                ((Integer) second).getClass();
                int flags = e_2.M(this.modifier | 1);
                Function0 contentValue = (Function0) this.content;
                int changedValue = this.changed;
                Border.borderedContent((Brush) this.state, (Function0) this.owner, contentValue, composer, flags, changedValue);
                return Unit.INSTANCE;
            }
            case 5: {
                n_2 composer = (n_2) first;
                ((Integer) second).getClass();
                int flags = e_2.M(this.modifier | 1);
                Function3 fn = (Function3) this.state;
                int changedValue = this.changed;
                ComponentsKt.WithContent((q_2) this.owner, (o0.a_2) this.content, fn, composer, flags, changedValue);
                return Unit.INSTANCE;
            }
            case 6: {
                n_2 composer = (n_2) first;
                ((Integer) second).getClass();
                int flags = e_2.M(this.modifier | 1);
                m_2 lambda = (m_2) this.state;
                int changedValue = this.changed;
                ComponentsKt.LazyListHeader((androidx.compose.foundation.lazy.a_2) this.owner, (Dialog) this.content, lambda, composer, flags, changedValue);
                return Unit.INSTANCE;
            }
            case 7: {
                n_2 composer = (n_2) first;
                ((Integer) second).getClass();
                int flags = e_2.M(this.modifier | 1);
                r0_2 textStyle = (r0_2) this.state;
                int changedValue = this.changed;
                Banner.bannerText((String) this.owner, (q_2) this.content, textStyle, composer, flags, changedValue);
                return Unit.INSTANCE;
            }
            case 8: {
                n_2 composer = (n_2) first;
                ((Integer) second).getClass();
                int flags = e_2.M(this.modifier | 1);
                ChapterRepository repo = (ChapterRepository) this.state;
                int changedValue = this.changed;
                EmptyStateText.dialogEmptyState((Dialog) this.owner, (q_2) this.content, repo, composer, flags, changedValue);
                return Unit.INSTANCE;
            }
            case 9: {
                n_2 composer = (n_2) first;
                ((Integer) second).getClass();
                int flags = e_2.M(this.modifier | 1);
                ItemList list = (ItemList) this.state;
                int changedValue = this.changed;
                EmptyStateText.listEmptyState((String) this.owner, (q_2) this.content, list, composer, flags, changedValue);
                return Unit.INSTANCE;
            }
            case 10: {
                n_2 composer = (n_2) first;
                ((Integer) second).getClass();
                int flags = e_2.M(this.modifier | 1);
                Function3 fn = (Function3) this.state;
                int changedValue = this.changed;
                Badge.badgeContent((String) this.owner, (q_2) this.content, fn, composer, flags, changedValue);
                return Unit.INSTANCE;
            }
            // Reached by any kind outside 0 through 10, for example 11 or -1 given to the general
            // constructor.
            default: {
                n_2 composer = (n_2) first;
                int intValue = (Integer) second;
                GoldCoinWalletScreen screen = (GoldCoinWalletScreen) this.owner;
                int modifierValue = this.modifier;
                int changedValue = this.changed;
                // No flag is converted here: the Integer argument is forwarded as the last
                // parameter, and renderTabItemWrapper's return value is returned in place of Unit.
                return GoldCoinWalletScreen.renderTabItemWrapper(screen, (CommunityColors) this.content, (q_2) this.state, modifierValue, changedValue, composer, intValue);
            }
        }
    }
}
