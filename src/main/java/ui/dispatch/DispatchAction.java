/*
 * Composable lambda that renders one of three list composables with the stored items and callback,
 * chosen by index: 0 and 1 both call AppUtils.MangaList, 2 calls HomeComposablesKt.mangaSection
 * and any other value calls TaskScreenKt.TaskList. Each branch passes changed flags computed from
 * the constant 1.
 */
package ui.dispatch;

import runtime.ComposeUtils;
import runtime.Composer;

import app.notify.AppUtils;
import app.home.HomeComposablesKt;
import welfare2.TaskScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DispatchAction implements Function2 {
    public final int index;
    public final List items;
    public final Function1 action;

    /**
     * The first argument is discarded; only the last one sets index, so the argument order
     * matters.
     */
    public DispatchAction(int ignored, List items, Function1 action, int index) {
        this.index = index;
        this.items = items;
        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // index selects which list composable this lambda renders
        switch (index) {
            case 0:
                int changed = ComposeUtils.updateChangedFlags(1);
                AppUtils.MangaList(items, action, composer, changed);
                return Unit.INSTANCE;
            case 1:
                int i = ComposeUtils.updateChangedFlags(1);
                AppUtils.MangaList(items, action, composer, i);
                return Unit.INSTANCE;
            case 2:
                int sectionChanged = ComposeUtils.updateChangedFlags(1);
                HomeComposablesKt.mangaSection(items, action, composer, sectionChanged);
                return Unit.INSTANCE;
            // Negative indices land here too, so index 3 or -1 both render TaskList.
            default:
                int i2 = ComposeUtils.updateChangedFlags(1);
                TaskScreenKt.TaskList(items, action, composer, i2);
                return Unit.INSTANCE;
        }
    }
}
