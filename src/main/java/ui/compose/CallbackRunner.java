/*
 * Zero-argument callback that runs the stored function and then calls perform(0) on the
 * controller; both switch branches do the same, so index does not change the outcome.
 */
package ui.compose;

import control.Controller;
import control.ControllerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackRunner implements Function0 {
    public final int index;
    public final Function0 mModel;
    public final Controller mItem;

    public CallbackRunner(Function0 model, Controller controller, int i) {
        index = i;
        mModel = model;
        mItem = controller;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                // The controller is cast to ControllerImpl, so any other Controller throws
                // ClassCastException after the function has already run.
                mModel.invoke();
                ((ControllerImpl) mItem).perform(0);
                return Unit.INSTANCE;
            default:
                mModel.invoke();
                ((ControllerImpl) mItem).perform(0);
                return Unit.INSTANCE;
        }
    }
}
