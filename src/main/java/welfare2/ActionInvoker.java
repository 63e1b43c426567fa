/*
 * No-argument callback that runs one action on a WelfareScreenModel, chosen by mode, and returns
 * Unit.
 */
package welfare2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionInvoker implements Function0 {
   public final WelfareScreenModel holder;
   public final int mode;

   public ActionInvoker(WelfareScreenModel holder, int mode) {
      this.mode = mode;
      this.holder = holder;
   }

   @Override
   public final Object invoke() {
      Object result;
      // Modes 0 and 1 both clear tasks, and modes 2 and 3 both clear the sign-in, so each pair
      // behaves alike. Any other mode, including a negative one, calls checkMore with the model.
      switch (this.mode) {
         case 0:
            this.holder.clearTasks();
            result = Unit.INSTANCE;
            return result;
         case 1:
            this.holder.clearTasks();
            result = Unit.INSTANCE;
            return result;
         case 2:
            this.holder.clearSignIn();
            result = Unit.INSTANCE;
            return result;
         case 3:
            this.holder.clearSignIn();
            result = Unit.INSTANCE;
            return result;
         default:
            WelfareCenterScreen.checkMore(this.holder);
            result = Unit.INSTANCE;
            return result;
      }
   }
}
