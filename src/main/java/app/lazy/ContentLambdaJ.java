/*
 * Holds a list of items with a three-argument item renderer and two Function1 callbacks, so that a
 * manga title list can be drawn later as a two-argument composable lambda. Whatever value switchId
 * holds, invoke casts the first argument to Composer and calls BrowseComposables.MangaTitleList
 * with the stored values and updateChangedFlags(1).
 */
package app.lazy;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentLambdaJ implements Function2 {
    public final List items;
    public final Function3 itemContent;
    public final Function1 onFirst;
    public final Function1 onSecond;
    public final int switchId;

    /**
     * The fifth int argument is not stored. The list is kept by reference, so later changes to it
     * are seen by the next invoke.
     */
    public ContentLambdaJ(List items, Function3 itemContent, Function1 onFirst, Function1 onSecond, int unused, int switchId) {
        this.switchId = switchId;
        this.items = items;
        this.itemContent = itemContent;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
    }

    @Override
    public final Object invoke(Object composerObj, Object paramIntObj) {
        int switchIdSnapshot = this.switchId;
        Function1 baseModifier;
        Function1 items;
        switch (switchIdSnapshot) {
            case 0:
                Composer composer = (Composer) composerObj;
                int paramInt = ((Integer) paramIntObj).intValue();
                // The check value is the literal 1, not a stored field, so each call passes the
                // same base flags.
                int coercedValue = RecomposeScopeImplKt.updateChangedFlags(1);
                baseModifier = this.onFirst;
                items = this.onSecond;
                // The local named items holds onSecond, while this.items is the stored List. The
                // list goes first, then itemContent, onFirst and onSecond.
                BrowseComposables.MangaTitleList(this.items, this.itemContent, baseModifier, items, composer, coercedValue);
                return Unit.INSTANCE;

            default:
                Composer innerComposer = (Composer) composerObj;
                int innerParamInt = ((Integer) paramIntObj).intValue();
                int innerCoercedValue = RecomposeScopeImplKt.updateChangedFlags(1);
                Function1 innerBaseModifier = this.onFirst;
                Function1 innerItems = this.onSecond;
                BrowseComposables.MangaTitleList(this.items, this.itemContent, innerBaseModifier, innerItems, innerComposer, innerCoercedValue);
                return Unit.INSTANCE;
        }
    }
}
