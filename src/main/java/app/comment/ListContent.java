/*
 * Captures every argument of commentsPanel so it can be called later as a two-argument function of
 * a Composer and a changed Integer. invoke forwards the stored values in the constructor's order
 * and rebuilds the flag arguments on each call.
 */
package app.comment;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListContent implements Function2 {

    /**
     * Passed to commentsPanel as is, unlike changedBits, which goes through updateChangedFlags.
     */
    public final int defaultBits;
    public final LoadState loadState;
    public final Function0 onRetry;
    public final Function0 onLoad;
    public final boolean canLoad;
    public final String keyA;
    public final String keyB;
    public final Function1 onEvent;
    public final Function2 onItem;
    public final Function1 onPage;
    public final String query;
    public final Function1 onFilter;
    public final Function1 onSort;
    public final Function2 onSelect;
    public final Function1 onFirst;
    public final Function1 onSecond;
    public final Function0 onDone;
    public final Modifier modifier;
    public final int changedBits;

    /**
     * The int parameter i is not stored, so its value has no effect on invoke.
     */
    public ListContent(LoadState loadState, Function0 onRetry, Function0 onLoad, boolean canLoad, String keyA, String keyB, Function1 onEvent, Function2 onItem, Function1 onPage, String query,
                Function1 onFilter, Function1 onSort, Function2 onSelect, Function1 onFirst, Function1 onSecond, Function0 onDone, Modifier modifier, int i, int changedBits, int defaultBits) {
        this.loadState = loadState;
        this.onRetry = onRetry;
        this.onLoad = onLoad;
        this.canLoad = canLoad;
        this.keyA = keyA;
        this.keyB = keyB;
        this.onEvent = onEvent;
        this.onItem = onItem;
        this.onPage = onPage;
        this.query = query;
        this.onFilter = onFilter;
        this.onSort = onSort;
        this.onSelect = onSelect;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onDone = onDone;
        this.modifier = modifier;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The first flag word always comes from the constant 1 and not from any stored field; the
        // Integer argument is only cast.
        int val = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        // The second word comes from changedBits without bit 0 set; for example, changedBits 4
        // reaches updateChangedFlags as 4.
        int val2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits);
        LoadState loadState = this.loadState;
        Modifier modifier = this.modifier;
        // The argument order must match the commentsPanel signature exactly, so adding a parameter
        // means changing the constructor and this call together.
        CommentListKt.commentsPanel(loadState, this.onRetry, this.onLoad, this.canLoad, this.keyA, this.keyB, this.onEvent, this.onItem, this.onPage, this.query, this.onFilter, this.onSort, this.onSelect, this.onFirst, this.onSecond, this.onDone, modifier, composer, val, val2, this.defaultBits);
        return Unit.INSTANCE;
    }
}
