/*
 * Function1 whose result depends on kind. Kinds 0 to 3 return a signed offset and use the Integer
 * argument only to unbox it. Kind 4 and any other kind build a transition from an
 * AnimatedContentScope argument through MaterialSharedAxisKt, passing the direction and offset.
 */
package motion;

import kotlin.jvm.functions.Function1;

import soup.compose.material.motion.MaterialSharedAxisKt;

import animation.AnimatedContentScope;

public final class SharedAxisOffsetFunction implements Function1 {
    public final int offsetForward;
    public final boolean forward;
    // Selects which offset or transition this instance produces
    public final int kind;

    public SharedAxisOffsetFunction(int offsetForward, int kind, boolean forward) {
        this.kind = kind;
        this.forward = forward;
        this.offsetForward = offsetForward;
    }

    @Override
    public final Object invoke(Object intSize) {
        // Kinds 0 and 2 return offsetForward when forward and its negation otherwise, and kinds 1
        // and 3 return the opposite sign. For example, with offsetForward 30, kind 0 forward gives
        // 30 and kind 1 forward gives -30.
        switch (this.kind) {
            // Unboxing requires a non-null Integer argument. Its value is otherwise ignored.
            case 0:
                ((Integer) intSize).intValue();
                Number offset = Integer.valueOf(this.forward ? this.offsetForward : -this.offsetForward);
                offset.intValue();
                return offset;
            case 1:
                ((Integer) intSize).intValue();
                Number offset2 = Integer.valueOf(this.forward ? -this.offsetForward : this.offsetForward);
                offset2.intValue();
                return offset2;
            case 2:
                ((Integer) intSize).intValue();
                Number offset3 = Integer.valueOf(this.forward ? this.offsetForward : -this.offsetForward);
                offset3.intValue();
                return offset3;
            case 3:
                ((Integer) intSize).intValue();
                Number offset4 = Integer.valueOf(this.forward ? -this.offsetForward : this.offsetForward);
                offset4.intValue();
                return offset4;
            // Kind 4 and the default branch need an AnimatedContentScope argument, so an Integer
            // here throws ClassCastException.
            case 4:
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) intSize;
                return MaterialSharedAxisKt.e(this.forward, this.offsetForward, animatedContentScope);
            default:
                AnimatedContentScope animatedContentScope2 = (AnimatedContentScope) intSize;
                return MaterialSharedAxisKt.b(this.forward, this.offsetForward, animatedContentScope2);
        }
    }
}
