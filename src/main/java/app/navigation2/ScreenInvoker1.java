/*
 * One-argument callback over a Context and a Voyager Navigator. Mode 0 treats the argument as a
 * Uri and passes it to BoardModel.onUriSelected; any other mode treats it as an s_2 and builds
 * PoolListContent from it.
 */
package app.navigation2;

import android.content.Context;
import android.net.Uri;

import cafe.adriel.voyager.navigator.Navigator;

import app.pool.PoolListContent;

import i0.s_2;

import kotlin.jvm.functions.Function1;

public final class ScreenInvoker1
implements Function1 {
    public final int mode;
    public final Context context;
    public final Navigator navigator;

    public ScreenInvoker1(Context context, Navigator navigator, int mode) {
        this.mode = mode;
        this.context = context;
        this.navigator = navigator;
    }

    /**
     * The argument's type must match the mode, or the cast throws ClassCastException.
     */
    public final Object invoke(Object any) {
         switch (mode) {
        case 0: {
            Navigator navigator = this.navigator;
            Uri uri = (Uri) any;
            return BoardModel.onUriSelected(context, navigator, uri);
        }

        default: {
            s_2 scope = (s_2) any;
            return PoolListContent.build(context, this.navigator, scope);
        }
        }
    }
}
