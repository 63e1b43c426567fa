/*
 * Packs the arguments of one of five composable calls into a single Function2 so the call can be
 * replayed later with a composer. Each constructor sets kind to a fixed value from 0 to 4. It
 * stores its arguments in the shared slots first to eighth, plus enabled and two changed-bit ints.
 * invoke switches on kind and casts each slot back to the type its constructor stored. It then
 * forwards the values to styledRow, decorationBox, mangaFabStack, ActionSheet or actionButton.
 * object2 is read by no branch.
 */
package app.ui2;

import a0.c3_2;

import app.comment.ChapterListKt;
import app.cover.MangaDetailSuccess;
import app.textfield.ComposeState;
import app.textfield.TextFieldImpl;
import app.textfield.TextFieldVariant;
import app.ui3.MenuComposables;
import app.ui6.ControlSpec;
import app.ui6.ControlsKt;

import b2.a1;

import app.lambdas.of_2;

import h0.b2_2;
import h0.z1_2;

import i1.e1_2;

import i3.m0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class BlockLambda implements Function2 {
    /**
     * Selects the branch in invoke. The constructors set only the values 0 to 4. Any value other
     * than 0 to 3 falls to the default branch, which calls actionButton.
     */
    public final int kind;
    /**
     * The eight Object slots hold different types for each kind. A slot's cast in invoke must
     * match what the constructor of the same kind stored there, or invoke throws
     * ClassCastException.
     */
    public final Object fourth;
    public final boolean enabled;
    /**
     * changedBits is passed on with bit 0 forced on. changedBits2 is passed on unchanged, except
     * in kind 1, where it also goes through i1.e_2.M.
     */
    public final int changedBits;
    public final int changedBits2;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;

    /**
     * Kind 0 stores the first composable lambda in fourth and the second in first, so the slot
     * names do not follow styledRow's parameter order.
     */
    public BlockLambda(q1.m_2 composableLambda, u1.q_2 modifier, b2.w_2 color, Function0 function0, h2.f_2 imageVector, q1.m_2 composableLambda2, boolean bl, Function0 function02, of_2 scrollBehavior, int changed, int changed2) {
        this.kind = 0;
        this.fourth = composableLambda;
        this.second = modifier;
        this.third = color;
        this.fifth = function0;
        this.seventh = imageVector;
        this.first = composableLambda2;
        this.enabled = bl;
        this.sixth = function02;
        this.eighth = scrollBehavior;
        this.changedBits = changed;
        this.changedBits2 = changed2;
    }

    /**
     * Kind 1 stores its arguments in slot order, first to eighth, and decorationBox reads them
     * back in that same order.
     */
    public BlockLambda(String string, Function2 function2, m0_2 transformation, q1.m_2 composableLambda, boolean bl, g0.m_2 interactionSource, z1_2 padding, ComposeState composeState, Function2 function22, int changed, int changed2) {
        this.kind = 1;
        TextFieldVariant filled = TextFieldVariant.Filled;
        this.first = string;
        this.second = function2;
        this.third = transformation;
        this.fourth = composableLambda;
        this.enabled = bl;
        this.fifth = interactionSource;
        this.sixth = padding;
        this.seventh = composeState;
        this.eighth = function22;
        this.changedBits = changed;
        this.changedBits2 = changed2;
    }

    /**
     * Kind 2 stores padding in fourth and the MangaDetailSuccess in first, while mangaFabStack
     * takes modifier, padding and detail in that order.
     */
    public BlockLambda(u1.q_2 modifier, z1_2 padding, MangaDetailSuccess mangaDetailSuccess, boolean bl, e1_2 state, Function0 function0, Function0 function02, i0.d0_2 listState, c3_2 scrollState, int changed, int changed2) {
        this.kind = 2;
        this.second = modifier;
        this.fourth = padding;
        this.first = mangaDetailSuccess;
        this.enabled = bl;
        this.third = state;
        this.fifth = function0;
        this.sixth = function02;
        this.seventh = listState;
        this.eighth = scrollState;
        this.changedBits = changed;
        this.changedBits2 = changed2;
    }

    /**
     * Kind 3 spreads its seven Function0 callbacks over fifth, sixth, fourth, first, third,
     * seventh and eighth. invoke reads them back in exactly that sequence, so ActionSheet receives
     * them in parameter order.
     */
    public BlockLambda(boolean bl, u1.q_2 modifier, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function0 function06, Function0 function07, int changed, int changed2) {
        this.kind = 3;
        this.enabled = bl;
        this.second = modifier;
        this.fifth = function0;
        this.sixth = function02;
        this.fourth = function03;
        this.first = function04;
        this.third = function05;
        this.seventh = function06;
        this.eighth = function07;
        this.changedBits = changed;
        this.changedBits2 = changed2;
    }

    /**
     * Kind 4 has no case label of its own. The default branch of invoke handles it and reads the
     * slots back in this constructor's parameter order for actionButton.
     */
    public BlockLambda(Function0 function0, u1.q_2 modifier, Function0 function02, boolean bl, g0.n_2 interactionSource, a1 shape, ControlSpec controlSpec, b2_2 buttonShape, Function3 function3, int changed, int changed2) {
        this.kind = 4;
        this.fifth = function0;
        this.second = modifier;
        this.sixth = function02;
        this.enabled = bl;
        this.fourth = interactionSource;
        this.first = shape;
        this.third = controlSpec;
        this.seventh = buttonShape;
        this.eighth = function3;
        this.changedBits = changed;
        this.changedBits2 = changed2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Every branch casts the first argument to the composer, derives the changed value, makes
        // one call and returns Unit.INSTANCE.
        switch (this.kind) {
            default: {
                i1.n_2 composer = (i1.n_2) object;
                // Example: changedBits 6 becomes 7 before it reaches i1.e_2.M, while an odd value
                // such as 5 passes through unchanged.
                int n = i1.e_2.M(this.changedBits | 1);
                Function3 function = (Function3) this.eighth;
                int n2 = this.changedBits2;
                ControlsKt.actionButton((Function0) this.fifth, (u1.q_2) this.second, (Function0) this.sixth, this.enabled, (g0.n_2) this.fourth, (a1) this.first, (ControlSpec) this.third, (b2_2) this.seventh, function, composer, n, n2);
                return Unit.INSTANCE;
            }
            case 3: {
                i1.n_2 composer = (i1.n_2) object;
                int n = i1.e_2.M(this.changedBits | 1);
                Function0 function = (Function0) this.eighth;
                int n3 = this.changedBits2;
                MenuComposables.ActionSheet(this.enabled, (u1.q_2) this.second, (Function0) this.fifth, (Function0) this.sixth, (Function0) this.fourth, (Function0) this.first, (Function0) this.third, (Function0) this.seventh, function, composer, n, n3);
                return Unit.INSTANCE;
            }
            case 2: {
                i1.n_2 composer = (i1.n_2) object;
                int n = i1.e_2.M(this.changedBits | 1);
                MangaDetailSuccess detail = (MangaDetailSuccess) this.first;
                c3_2 scrollState = (c3_2) this.eighth;
                int n4 = this.changedBits2;
                ChapterListKt.mangaFabStack((u1.q_2) this.second, (z1_2) this.fourth, detail, this.enabled, (e1_2) this.third, (Function0) this.fifth, (Function0) this.sixth, (i0.d0_2) this.seventh, scrollState, composer, n, n4);
                return Unit.INSTANCE;
            }
            case 1: {
                i1.n_2 composer = (i1.n_2) object;
                int n = i1.e_2.M(this.changedBits | 1);
                // Only this branch also routes changedBits2 through i1.e_2.M, and unlike
                // changedBits it does not get bit 0 set first.
                int n5 = i1.e_2.M(this.changedBits2);
                TextFieldVariant filled = TextFieldVariant.Filled;
                z1_2 padding = (z1_2) this.sixth;
                ComposeState composeState = (ComposeState) this.seventh;
                Function2 function = (Function2) this.eighth;
                TextFieldImpl.decorationBox((String) this.first, (Function2) this.second, (m0_2) this.third, (q1.m_2) this.fourth, this.enabled, (g0.m_2) this.fifth, padding, composeState, function, composer, n, n5);
                return Unit.INSTANCE;
            }
            case 0: {
                i1.n_2 composer = (i1.n_2) object;
                int n = i1.e_2.M(this.changedBits | 1);
                q1.m_2 composableLambda = (q1.m_2) this.fourth;
                of_2 scrollBehavior = (of_2) this.eighth;
                int n6 = this.changedBits2;
                Updater.styledRow(composableLambda, (u1.q_2) this.second, (b2.w_2) this.third, (Function0) this.fifth, (h2.f_2) this.seventh, (q1.m_2) this.first, this.enabled, (Function0) this.sixth, scrollBehavior, composer, n, n6);
                return Unit.INSTANCE;
            }
        }
    }
}
