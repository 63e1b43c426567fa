/*
 * Captures a tag, a long timestamp, a za value and three callbacks. When invoked with a composer,
 * it forwards them in that order to ComposedModifierFactory.trackContent, with the changed value
 * derived from 1.
 */
package app.manga.ui;

import app.lambdas.za;

import i1.e_2;
import i1.n_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TrackLambda implements Function2 {

    public final String tag;

    /**
     * Kept as a primitive long and passed unboxed, so the timestamp can never be null.
     */
    public final long timestamp;

    public final Function1 onUpdate;

    public final Function0 onCancel;

    public final Function0 onDone;

    public final za tracker;

    public TrackLambda(String tag, long timestamp, za tracker, Function1 onUpdate, Function0 onCancel, Function0 onDone, int flags) {
        this.tag = tag;
        this.timestamp = timestamp;
        this.tracker = tracker;
        this.onUpdate = onUpdate;
        this.onCancel = onCancel;
        this.onDone = onDone;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        n_2 composer = (n_2) obj;
        ((Number) obj2).intValue();
        int changed = e_2.M(1);
        ComposedModifierFactory.trackContent(this.tag, this.timestamp, this.tracker, this.onUpdate, this.onCancel, this.onDone, composer, changed);
        return Unit.INSTANCE;
    }
}
