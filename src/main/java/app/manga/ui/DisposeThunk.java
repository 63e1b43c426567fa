package app.manga.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import z1.f_2;

/**
 * The two constructors differ only in the order of steps at invoke time.
 */
public final class DisposeThunk implements Function0 {

    public final Function0 onDispose;

    public final f_2 disposable;

    public final int mode;

    public DisposeThunk(Function0 onDispose, f_2 disposable) {
        this.mode = 0;
        this.onDispose = onDispose;
        this.disposable = disposable;
    }

    public DisposeThunk(f_2 disposable, Function0 onDispose) {
        this.mode = 1;
        this.disposable = disposable;
        this.onDispose = onDispose;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            // Mode 0 runs the callback before disposing.
            case 0:
                this.onDispose.invoke();
                f_2.a(this.disposable);
                return Unit.INSTANCE;
            // Mode 1 disposes first, then runs the callback.
            default:
                f_2.a(this.disposable);
                this.onDispose.invoke();
                return Unit.INSTANCE;
        }
    }
}
