/*
 * Builds a two-slot row when invoked with a Composer and a changed Integer. It splits its captured
 * fields between two composable lambdas, one wrapping ChangeCoverAction and one wrapping
 * DefaultCoverAction. It then passes both, with a modifier derived from stateA and insets, to
 * ComponentsKt.TwoSlotRow.
 */
package app.comment;

import a0.c3_2;
import app.cover.MangaDetailSuccess;
import app.ui5.ComponentsKt;
import h0.PaddingValues;
import i1.Composer;
import i1.ComposerImpl;
import i1.e1_2;
import o3.LayoutDirection;
import q1.ComposableLambda;
import u1.Modifier;

import java.time.Instant;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenLayout implements Function2 {

    /**
     * Read twice: with insets to build the row modifier, and again as the first ChangeCoverAction
     * argument.
     */
    public final PaddingValues stateA;
    /**
     * Used only to derive the row modifier together with stateA.
     */
    public final LayoutDirection insets;
    /**
     * stateA and the fields from stateB through onZ feed ChangeCoverAction; the fields from pager
     * through session feed DefaultCoverAction.
     */
    public final PaddingValues stateB;
    public final MangaDetailSuccess controller;
    public final Function0 onShow;
    public final Function2 content;
    public final Instant updatedAt;
    public final Function0 onA;
    public final Function0 onB;
    public final Function0 onC;
    public final Function0 onD;
    public final Function1 onX;
    public final Function1 onY;
    public final Function0 onZ;
    public final c3_2 pager;
    public final LoadState loadState;
    public final Function0 onRetry;
    public final Function0 onClose;
    public final boolean canLoad;
    public final String titleA;
    public final String titleB;
    public final Function1 onSelect;
    public final Function2 onMove;
    public final Function1 onDrag;
    public final String label;
    public final Function1 onFirstItem;
    public final Function1 onSecondItem;
    public final Function2 onPair;
    public final Function1 onThirdItem;
    public final Function1 onFourthItem;
    public final Function0 onDone;
    /**
     * The last DefaultCoverAction argument; it is not used anywhere else in this class.
     */
    public final e1_2 session;

    /**
     * The parameters are positional, and each lands in the field of the same position, so their
     * order must match how invoke hands them on; for example, listScrollState becomes pager.
     */
    public ScreenLayout(PaddingValues paddingValues, LayoutDirection layoutDirection, PaddingValues paddingValues2, MangaDetailSuccess mangaDetailSuccess,
                 Function0 function0, Function2 function2, Instant instant, Function0 function02, Function0 function03, Function0 function04, Function0 function05,
                 Function1 function1, Function1 function12, Function0 function06, c3_2 listScrollState, LoadState loadState, Function0 function07,
                 Function0 function08, boolean z, String str, String str2, Function1 function13, Function2 function22, Function1 function14, String str3,
                 Function1 function15, Function1 function16, Function2 function23, Function1 function17, Function1 function18, Function0 function09, e1_2 composeState) {
        this.stateA = paddingValues;
        this.insets = layoutDirection;
        this.stateB = paddingValues2;
        this.controller = mangaDetailSuccess;
        this.onShow = function0;
        this.content = function2;
        this.updatedAt = instant;
        this.onA = function02;
        this.onB = function03;
        this.onC = function04;
        this.onD = function05;
        this.onX = function1;
        this.onY = function12;
        this.onZ = function06;
        this.pager = listScrollState;
        this.loadState = loadState;
        this.onRetry = function07;
        this.onClose = function08;
        this.canLoad = z;
        this.titleA = str;
        this.titleB = str2;
        this.onSelect = function13;
        this.onMove = function22;
        this.onDrag = function14;
        this.label = str3;
        this.onFirstItem = function15;
        this.onSecondItem = function16;
        this.onPair = function23;
        this.onThirdItem = function17;
        this.onFourthItem = function18;
        this.onDone = function09;
        this.session = composeState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Worked cases for the check below: changed 1 gives 1&3 = 1, so the row is always built;
        // changed 2 or 6 gives 2, and then the result of D() decides.
        Composer composer = (Composer) obj;
        // Recompose unless the inputs are unchanged and the composer may skip
        if ((((Integer) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).D()) {
            u1.n_2 companion = u1.n_2.e;
            // Combines the base modifier with two values computed from stateA and insets; the
            // remaining arguments are fixed.
            Modifier r = androidx.compose.foundation.layout.a_2.r(companion, androidx.compose.foundation.layout.a_2.h(this.stateA, this.insets), 0.0F, androidx.compose.foundation.layout.a_2.g(this.stateA, this.insets), 0.0F, 10);
            // Wraps ChangeCoverAction in a composable lambda with its own fixed integer key, tied
            // to this composer; a new action object is created each time this branch runs.
            ComposableLambda changeCoverLambda = q1.n_2.c(-1480169614, composer, new ChangeCoverAction(this.stateA, this.stateB, this.controller, this.onShow, this.content, this.updatedAt, this.onA, this.onB, this.onC, this.onD, this.onX, this.onY, this.onZ));
            // Follows the same pattern for DefaultCoverAction, with its own fixed key.
            ComposableLambda defaultCoverLambda = q1.n_2.c(623508979, composer, new DefaultCoverAction(this.pager, this.loadState, this.onRetry, this.onClose, this.canLoad, this.titleA, this.titleB, this.onSelect, this.onMove, this.onDrag, this.label, this.onFirstItem, this.onSecondItem, this.onPair, this.onThirdItem, this.onFourthItem, this.onDone, this.session));
            // The first lambda fills the first slot and the second lambda the second, with the
            // computed modifier, a null fourth argument and the fixed flags 54.
            ComponentsKt.TwoSlotRow(changeCoverLambda, defaultCoverLambda, r, null, composer, 54);
        } else {
            ((ComposerImpl) composer).Q();
        }
        // Returns Unit on both paths; nothing is built in the else branch.
        return Unit.INSTANCE;
    }
}
