/*
 * Three-argument content callback over a Navigator, a Context and an l_2. Its arguments arrive as
 * a receiver object, a Composer and a boxed changed mask. Mode 0 routes them to
 * BoardModel.scopedContent with a z7_2 receiver, and every other mode routes them to
 * BoardModel.layoutContent with a c0_2 receiver.
 */
package app.navigation2;

import android.content.Context;

import cafe.adriel.voyager.navigator.Navigator;

import app.compose.lambdas.l_2;

import app.lambdas.z7_2;

import h0.c0_2;

import i1.Composer;

import kotlin.jvm.functions.Function3;

public final class ScreenInvoker3
implements Function3 {
    public final int mode;
    public final Navigator navigator;
    public final Context context;
    public final l_2 callbacks;

    public ScreenInvoker3(Navigator navigator, Context context, l_2 callbacks, int mode) {
        this.mode = mode;
        this.navigator = navigator;
        this.context = context;
        this.callbacks = callbacks;
    }

    public final Object invoke(Object any, Object any1, Object any2) {
        switch (mode) {
        case 0: {
            z7_2 scope = (z7_2) any;
            Composer composer = (Composer) any1;
            // Unboxing throws NullPointerException if the third argument is null, and the receiver
            // cast throws ClassCastException if the receiver does not match the mode.
            int changed = (Integer) any2;
            Context context = this.context;
            l_2 callbacks = this.callbacks;
            return BoardModel.scopedContent(navigator, context, callbacks, scope, composer, changed);
        }

        default: {
            c0_2 scope = (c0_2) any;
            Composer composer = (Composer) any1;
            int changed = (Integer) any2;
            Context context = this.context;
            l_2 callbacks = this.callbacks;
            return BoardModel.layoutContent(navigator, context, callbacks, scope, composer, changed);
        }
        }
    }
}
