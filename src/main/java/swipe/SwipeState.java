/*
 * Holds observable swipe state: an offset, a threshold, a pointer id, a list, a selection and a
 * scroll holder. Two derived states are built from LazyListState callbacks over this object. A
 * dispatcher is built around an AppScaffold. isSwiped compares the absolute offset with the
 * threshold.
 */
package swipe;

import app.coroutine.InviteStats;
import app.coroutine.StateDefaults;
import app.paging.Spec;

import runtime.CountdownState;
import runtime.ComposeUtils;
import runtime.EmptyMarker;
import runtime.MutableState2;
import runtime.ProgressHolder;
import runtime.StateReader;

import kotlin.collections.EmptyList;

import scroll.ScrollStateHolder;

public final class SwipeState {
    public final InviteStats dispatcher;
    public final StateReader hasListState;
    public final MutableState2 listState;
    public final CountdownState pointerIdState;
    public final StateReader isAtStartState;
    public final ProgressHolder thresholdState;
    public final MutableState2 offsetState;
    public final ScrollStateHolder scrollState;
    public final MutableState2 selectedState;

    public SwipeState() {
        Float zero = Float.valueOf(0.0f);
        EmptyMarker policy = EmptyMarker.DEFAULT;
        offsetState = ComposeUtils.mutableStateOf(zero, policy);
        // Both derived states pass this object to LazyListState and differ only in the int
        // argument: 0 here, 1 for hasListState.
        this.isAtStartState = ComposeUtils.derivedStateOf(new LazyListState(this, 0));
        this.pointerIdState = ComposeUtils.mutableIntStateOf(0);
        this.thresholdState = ComposeUtils.mutableFloatStateOf(0.0f);
        ScrollStateHolder scrollHolder = new ScrollStateHolder();
        // The scroll holder's state starts as null and uses the same policy as the other mutable
        // states.
        scrollHolder.state = ComposeUtils.mutableStateOf(null, policy);
        this.scrollState = scrollHolder;
        // The list starts as a ComposedModifierFactory built from two empty lists.
        this.listState = ComposeUtils.mutableStateOf(new ComposedModifierFactory(EmptyList.INSTANCE, EmptyList.INSTANCE), policy);
        this.hasListState = ComposeUtils.derivedStateOf(new LazyListState(this, 1));
        this.selectedState = ComposeUtils.mutableStateOf(null, policy);
        AppScaffold appScaffold = new AppScaffold(this, 3);
        Spec spec = StateDefaults.SPEC;
        // The dispatcher wraps an AppScaffold built over this state with the argument 3.
        this.dispatcher = new InviteStats(appScaffold);
    }

    public final boolean isSwiped() {
        // The comparison is strict, so an offset exactly equal to the threshold is not swiped. For
        // example, offset -12 with threshold 10 gives 12 > 10, which is true. At the initial
        // values of 0 and 0 the result is false.
        return Math.abs(((Number) this.offsetState.getValue()).floatValue()) > this.thresholdState.getFloatValue();
    }
}
