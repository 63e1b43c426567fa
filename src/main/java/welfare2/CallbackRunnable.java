/*
 * Packages a one-argument action with its SignInDay argument as a no-argument callback returning
 * Unit.
 */
package welfare2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackRunnable implements Function0 {
   public final Function1 action;
   public final SignInDay argument;
   public final int mode;

   public CallbackRunnable(Function1 action, SignInDay argument, int mode) {
      this.mode = mode;
      this.action = action;
      this.argument = argument;
   }

   @Override
   public final Object invoke() {
      Unit result;
      // Both branches call the same action with the same argument, so the mode never changes the
      // outcome; the action's own return value is dropped.
      switch (this.mode) {
         case 0:
            this.action.invoke(this.argument);
            result = Unit.INSTANCE;
            return result;
         default:
            this.action.invoke(this.argument);
            result = Unit.INSTANCE;
            return result;
      }
   }
}
