/*
 * Zero-argument callback that hands its stored list, plus a value picked by index, to the
 * two-argument function: index 0 or 2 passes Boolean.TRUE, 1 or 3 passes Boolean.FALSE, and any
 * other index passes ChapterDownloadAction.START. Every branch returns Unit.INSTANCE.
 */
package ui.compose;

import app.ui3.ChapterDownloadAction;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BoolCallback implements Function0 {
    public final int index;
    public final Function2 mComposeBinder;
    public final ArrayList list;

    public BoolCallback(Function2 composeBinder, ArrayList list, int i) {
        index = i;
        mComposeBinder = composeBinder;
        this.list = list;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                mComposeBinder.invoke(list, Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                mComposeBinder.invoke(list, Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                mComposeBinder.invoke(list, Boolean.TRUE);
                return Unit.INSTANCE;
            case 3:
                mComposeBinder.invoke(list, Boolean.FALSE);
                return Unit.INSTANCE;
            // Negative indices land here too, so index 4 or -1 both pass START instead of a
            // Boolean.
            default:
                mComposeBinder.invoke(list, ChapterDownloadAction.START);
                return Unit.INSTANCE;
        }
    }
}
