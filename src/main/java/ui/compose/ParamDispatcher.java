/*
 * Composable lambda that calls ScreensKt.UpdateItem with the ten values captured at construction,
 * in field order, plus the composer and changed flags computed from the constant 1. The caller's
 * int argument is unboxed but does not reach UpdateItem.
 */
package ui.compose;

import app.updates.UpdatesWithRelations;

import runtime.ComposeUtils;
import runtime.Composer;

import modifier.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ParamDispatcher implements Function2 {

    public final UpdatesWithRelations interceptText;
    public final boolean onCommit;
    /**
     * Passed to UpdateItem as its third argument, between onCommit and onSubmit.
     */
    public final String mModel;
    public final Function0 onSubmit;
    public final Function0 action2;
    public final Function0 item;
    public final Function1 onEnd;
    public final Function0 data;
    public final Function0 action;
    /**
     * Holds the constructor's modifier argument and is passed last before the composer.
     */
    public final Modifier model;


    public ParamDispatcher(UpdatesWithRelations interceptText, boolean onCommit,
                           String model, Function0 onSubmit, Function0 action2,
                           Function0 item, Function1 onEnd,
                           Function0 data, Function0 action, Modifier modifier, int flags) {
        this.interceptText = interceptText;
        this.onCommit = onCommit;
        mModel = model;
        this.onSubmit = onSubmit;
        this.action2 = action2;
        this.item = item;
        this.onEnd = onEnd;
        this.data = data;
        this.action = action;
        this.model = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Unboxing on the line above still throws if the second argument is not a non-null
        // Integer.
        int changed = ComposeUtils.updateChangedFlags(1);
        ScreensKt.UpdateItem(interceptText, onCommit, mModel, onSubmit, action2, item, onEnd, data, action, model, composer, changed);
        return Unit.INSTANCE;
    }
}
