/*
 * Packages one deferred action as a no-argument Kotlin function. A constructor fixes a mode, a
 * flag and two untyped slots, and invoke switches on the mode to decide how the slots are cast and
 * what the flag selects. Modes 0 to 3 run a side effect and return Unit; any other mode returns
 * the value from MainPageTab.resolveList.
 */
package app.ui3;

import app.comments.CommentMode;
import app.home.HomeCachePayload;
import app.home.MainPageTab;
import app.list.ListScope;

import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionRunnable implements Function0 {

    public final boolean flag;
    public final Object target;
    public final Object value;
    public final int mode;

    /**
     * Fixes mode 3, so invoke passes the flag as the first argument of applyAndAckSettings,
     * together with these settings.
     */
    public ActionRunnable(Http2Connection.ReaderRunnable reader, boolean isAck, Settings settings) {
        this.mode = 3;
        this.target = reader;
        this.flag = isAck;
        this.value = settings;
    }

    /**
     * target and value must hold the types that the chosen mode casts them to in invoke, or that
     * case throws ClassCastException.
     */
    public ActionRunnable(boolean flag, Object target, Object value, int mode) {
        this.mode = mode;
        this.flag = flag;
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        
        Object result = null;
        switch (mode) {
            case 0:{
                
                    // With flag true, Boolean true is written into value; with flag false,
                    // CommentMode.EDIT goes to the target callback instead, so each call touches
                    // only one slot.
                    if (this.flag) {
                        boolean boolVal = true;
                        result = boolVal;
                        ((i1.e1_2) value).setValue(result);
                    } else {
                        CommentMode mode = CommentMode.EDIT;
                        ((Function1) target).invoke(mode);
                    }
                    result = Unit.INSTANCE;
                
            } break;
            case 2:{
                if (flag) {
                    ((Function0) target).invoke();
                } else {
                    ((Function0) value).invoke();
                }
                result = Unit.INSTANCE;
            } break;
            case 1:{
                // The local shadows the field. True removes the string in value from the target,
                // and false adds it.
                boolean flag = this.flag;
                s1.s_2 blocks = (s1.s_2) target;
                String item = (String) value;

                if (flag) {
                    blocks.remove(item);
                } else {
                    blocks.add(item);
                }
                result = Unit.INSTANCE;
            } break;
            case 3:{
                ((Http2Connection.ReaderRunnable) target).applyAndAckSettings(this.flag, (Settings) value);
                result = Unit.INSTANCE;
            } break;
            // Reached by every mode other than 0 to 3. The flag and the cache payload in target go
            // to resolveList, and its result is returned in place of Unit.
            default: {
                ListScope scope = (ListScope) value;
                result = MainPageTab.resolveList(this.flag, (HomeCachePayload) target, scope);
            }
        }
        return result;
    }
}
