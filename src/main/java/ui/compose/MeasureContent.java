/*
 * Two-argument composable lambda with two modes chosen by constructor. The action-bar constructor
 * sets index 0 and invoke forwards its stored callbacks, scroll behavior and modifier to
 * ScreensKt.ActionBar. The insets constructor sets index 1 and invoke turns window insets plus
 * optional top and bottom sizes into a ButtonShape padding, which it hands to the stored
 * ComposableLambda. The generic fields hold different types per mode, so each branch casts them
 * back to what its constructor stored.
 */
package ui.compose;

import layout.ButtonShape;
import layout.Insets;
import layout.WindowInsets;

import runtime.Composer;
import runtime.ComposerImpl;
import runtime.ComposeUtils;

import measure.LayoutSource;

import app.lambdas.ScrollBehavior;
import composable.ComposableLambda;
import modifier.ModifierCompanion;

import androidx.compose.foundation.layout.PaddingKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MeasureContent implements Function2 {
    public final int index;
    public final Object source;
    public final Object padding;
    public final Object content;
    public final Object extra;
    public final Object list;
    public final int list_item;
    public final Object list_item2;
    public final int count;
    public final Object processList;

    /**
     * Sets index 1; minBottom and bottomHeight may be null, which invoke treats as 0.
     */
    public MeasureContent(Insets insets, LayoutSource layoutSource, Integer minBottom, Integer bottomHeight, ArrayList topItems, int topHeight, ArrayList bottomItems, int minStart, ComposableLambda composableLambda) {
        index = 1;
        source = insets;
        padding = layoutSource;
        content = minBottom;
        extra = bottomHeight;
        list = topItems;
        list_item = topHeight;
        list_item2 = bottomItems;
        count = minStart;
        processList = composableLambda;
    }

    /**
     * Sets index 0; flags lands in count and has its lowest bit set before reaching ActionBar.
     */
    public MeasureContent(Function0 action, Function0 action2, int i, Function0 action3, Function0 action4, Function0 action5, ScrollBehavior scrollBehavior, ModifierCompanion modifierCompanion, int flags) {
        index = 0;
        source = action;
        padding = action2;
        list_item = i;
        content = action3;
        extra = action4;
        list = action5;
        list_item2 = scrollBehavior;
        processList = modifierCompanion;
        count = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (index) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed = ComposeUtils.updateChangedFlags(count | 1);
                ScreensKt.ActionBar((Function0) source, (Function0) padding, list_item, (Function0) content, (Function0) extra, (Function0) list, (ScrollBehavior) list_item2, (ModifierCompanion) processList, composer, changed);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Integer) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer2).getSkipping()) {
                    Insets insets = (Insets) source;
                    LayoutSource layoutSource = (LayoutSource) padding;
                    WindowInsets windowInsets = new WindowInsets(insets, layoutSource);
                    Integer num = (Integer) content;
                    // minBottom is the floor for the bottom padding, e.g. null gives 0 so only the
                    // inset or bottom height counts.
                    float minBottom = num != null ? layoutSource.toDp(num) : 0;
                    Integer num2 = (Integer) extra;
                    int bottomHeight = num2 != null ? num2.intValue() : 0;
                    // without top items the inset applies, otherwise the given height
                    float top = ((ArrayList) list).isEmpty() ? windowInsets.calculateTopPadding() : layoutSource.toDp(list_item);
                    // E.g. with bottom items present and bottomHeight 48, bottom is the larger of
                    // toDp(48) and minBottom; with no bottom items or height 0 the window inset
                    // bottom is used against the same floor.
                    float bottom = ((ArrayList) list_item2).isEmpty() || bottomHeight == 0 ? Math.max(windowInsets.calculateBottomPadding(), minBottom) : Math.max(layoutSource.toDp(bottomHeight), minBottom);
                    // Start takes the larger of the inset start padding and minStart in dp; end
                    // comes from the insets alone.
                    float start = Math.max(PaddingKt.calculateStartPadding(windowInsets, layoutSource.getLayoutDirection()), layoutSource.toDp(count));
                    ButtonShape validPadding = new ButtonShape(start, top, PaddingKt.calculateEndPadding(windowInsets, layoutSource.getLayoutDirection()), bottom);
                    ((ComposableLambda) processList).invoke(validPadding, composer2, 0);
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
