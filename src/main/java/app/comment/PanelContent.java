/*
 * Stores the arguments of selectionActions and replays them when invoked with a Composer and a
 * changed Integer, returning Unit.
 */
package app.comment;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PanelContent implements Function2 {

    public final List items;
    public final Function2 onFirst;
    public final Function2 onSecond;
    public final Function1 onThird;
    public final Function2 onFourth;
    public final Function1 onFifth;
    public final Modifier modifier;
    public final float width;

    /**
     * The int parameter i is dropped, so every instance calls selectionActions with the same flag
     * value.
     */
    public PanelContent(List items, Function2 onFirst, Function2 onSecond, Function1 onThird, Function2 onFourth, Function1 onFifth, float width, Modifier modifier, int i) {
        this.items = items;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.onFourth = onFourth;
        this.onFifth = onFifth;
        this.width = width;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags come from the fixed constant 12582961 through updateChangedFlags rather than
        // from stored state, and the Integer argument is only cast. Width and modifier follow the
        // five callbacks in the order the signature expects.
        CommentListKt.selectionActions(this.items, this.onFirst, this.onSecond, this.onThird, this.onFourth, this.onFifth, this.width, this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(12582961));
        return Unit.INSTANCE;
    }
}
