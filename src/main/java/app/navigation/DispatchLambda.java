/*
 * Bundles several unrelated composable calls into one Function2 class: each instance keeps four
 * argument slots and two int flags, and $r8$classId picks which composable invoke replays with
 * them. The typed constructors fix the id (1, 2, 3, 5 or 6) and sort their arguments into the
 * slots that the matching branch reads. The generic constructor takes the id as an argument and is
 * the only way to reach ids 0 and 4 or the default branch. Slots are cast only inside invoke, so a
 * mismatched slot fails there, not at construction.
 */
package app.navigation;

import androidx.fragment.app.b1_2;

import app.links.ui.CounterUtils;

import app.preference.PreferenceHost;

import app.ui6.DialogLayouts;

import cafe.adriel.voyager.navigator.Navigator;

import composable.ComposableLambda;

import dialog.Dialog;

import extra.ExtraData;

import header.HeaderData;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import placement.ContentPlacer;

import placeholder.state.PlaceholderState;

import runtime.ComposeUtils;
import runtime.Composer;

import soup.compose.material.motion.MaterialFadeThroughKt;

import text.TextStyle;

import textui.TextComposer;

import ui.Modifier;

import welfare2.TaskScreenKt;

import java.util.List;

public final class DispatchLambda implements Function2 {
    public final int $r8$classId;
    /**
     * The four Object slots have no fixed meaning; each branch casts them to the types its callee
     * expects.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Most branches OR firstFlags with 1 to form the change mask and pass secondFlags as the last
     * argument; branch 5 reverses these roles, and branches 2 and default pass both as they are.
     */
    public final int firstFlags;
    public final int secondFlags;

    /**
     * Generic constructor: stores the arguments in slot order under the given id, with the fourth
     * argument typed as a kotlin Function.
     */
    public DispatchLambda(Object first, Object second, Object third, Function fourth, int firstFlags, int secondFlags, int classId) {
        this.$r8$classId = classId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.firstFlags = firstFlags;
        this.secondFlags = secondFlags;
    }

    /**
     * Id 2: the Modifier goes into third and the String into second, matching the casts in branch
     * 2.
     */
    public DispatchLambda(Object first, Modifier third, String second, Function4 fourth, int firstFlags, int secondFlags) {
        this.$r8$classId = 2;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
        this.firstFlags = firstFlags;
        this.secondFlags = secondFlags;
    }

    /**
     * Id 6: the callback is stored in second, while the two lists fill third and fourth.
     */
    public DispatchLambda(String first, List third, List fourth, Function1 second, int firstFlags, int secondFlags) {
        this.$r8$classId = 6;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
        this.firstFlags = firstFlags;
        this.secondFlags = secondFlags;
    }

    /**
     * Id 5: firstFlags here is an ordinary int argument for showCounter, not a change mask.
     */
    public DispatchLambda(HeaderData first, String second, int firstFlags, ExtraData third, PlaceholderState fourth, int secondFlags) {
        this.$r8$classId = 5;
        this.first = first;
        this.second = second;
        this.firstFlags = firstFlags;
        this.third = third;
        this.fourth = fourth;
        this.secondFlags = secondFlags;
    }

    /**
     * Id 1: the ComposableLambda is kept in fourth and the Function0 in second, as hostDialog's
     * argument order expects in branch 1.
     */
    public DispatchLambda(Dialog first, ComposableLambda fourth, Function0 second, Function2 third, int firstFlags, int secondFlags) {
        this.$r8$classId = 1;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.third = third;
        this.firstFlags = firstFlags;
        this.secondFlags = secondFlags;
    }

    /**
     * Id 3: the Modifier sits in third and the Function2 in first, and branch 3 passes them to
     * DialogLayout in that order, third before first.
     */
    public DispatchLambda(Modifier third, Function2 first, ComposableLambda fourth, ComposableLambda second, int firstFlags, int secondFlags) {
        this.$r8$classId = 3;
        this.third = third;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.firstFlags = firstFlags;
        this.secondFlags = secondFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                Composer it = (Composer) obj;
                ((Integer) obj2).intValue();
                // The incoming mask is ignored; the stored mask with its lowest bit set, e.g. 4
                // becomes 5, goes through updateChangedFlags and is what the replayed call
                // receives.
                int $changed = ComposeUtils.updateChangedFlags(this.firstFlags | 1);
                ScreenTransitions.transitionContent((Navigator) this.first, (Function1) this.second, (Modifier) this.third, (ComposableLambda) this.fourth, it, $changed, this.secondFlags);
                return Unit.INSTANCE;
            case 1:
                Composer $composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int $changed1 = ComposeUtils.updateChangedFlags(this.firstFlags | 1);
                PreferenceHost.hostDialog((Dialog) this.first, (ComposableLambda) this.fourth, (Function0) this.second, (Function2) this.third, $composer, $changed1, this.secondFlags);
                return Unit.INSTANCE;
            case 2:
                Composer $composer2 = (Composer) obj;
                int $changed2 = (Integer) obj2;
                // Unlike the Unit-returning branches, this one forwards the incoming mask
                // unmodified plus both stored flags, and returns the callee's own result.
                return MaterialFadeThroughKt.a(this.first, (Modifier) this.third, (String) this.second, (Function4) this.fourth, this.firstFlags, this.secondFlags, $composer2, $changed2);
            case 3:
                Composer $composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int $changed3 = ComposeUtils.updateChangedFlags(this.firstFlags | 1);
                DialogLayouts.DialogLayout((Modifier) this.third, (Function2) this.first, (ComposableLambda) this.fourth, (ComposableLambda) this.second, $composer3, $changed3, this.secondFlags);
                return Unit.INSTANCE;
            case 4:
                Composer $composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int $changed4 = ComposeUtils.updateChangedFlags(this.firstFlags | 1);
                TextComposer.compose((String) this.first, (HeaderData) this.second, (TextStyle) this.third, (Function4) this.fourth, $composer4, $changed4, this.secondFlags);
                return Unit.INSTANCE;
            case 5:
                Composer $composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The mask is built from secondFlags here, since firstFlags was captured as a
                // value for showCounter.
                int $changed5 = ComposeUtils.updateChangedFlags(this.secondFlags | 1);
                CounterUtils.showCounter((HeaderData) this.first, (String) this.second, this.firstFlags, (ExtraData) this.third, (PlaceholderState) this.fourth, $composer5, $changed5);
                return Unit.INSTANCE;
            case 6:
                Composer $composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                int $changed6 = ComposeUtils.updateChangedFlags(this.firstFlags | 1);
                TaskScreenKt.TaskGroup((String) this.first, (List) this.third, (List) this.fourth, (Function1) this.second, $composer6, $changed6, this.secondFlags);
                return Unit.INSTANCE;
            default:
                Composer $composer7 = (Composer) obj;
                int $changed7 = (Integer) obj2;
                // Any id other than 0 to 6 lands here.
                return ContentPlacer.placeContent((ContentPlacer) this.first, (b1_2) this.second, (Modifier) this.third, (Function2) this.fourth, this.firstFlags, this.secondFlags, $composer7, $changed7);
        }
    }
}
