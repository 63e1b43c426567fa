/*
 * One-argument callback into WelfareCenterScreen for a WelfareScreenModel: mode 0 handles a day
 * click and other modes a task event, each returning Unit.
 */
package welfare2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TaskCallback implements Function1 {
   public final WelfareScreenModel holder;
   public final int mode;

   public TaskCallback(WelfareScreenModel holder, int mode) {
      this.mode = mode;
      this.holder = holder;
   }

   @Override
   public final Object invoke(Object value) {
      Object result;
      switch (this.mode) {
         case 0:
            // Only this branch casts, so mode 0 throws ClassCastException unless the value is a
            // SignInDay; the other branch passes any value on.
            WelfareCenterScreen.handleDayClick(this.holder, (SignInDay)value);
            result = Unit.INSTANCE;
            return result;
         default:
            WelfareCenterScreen.handleTaskEvent(this.holder, value);
            result = Unit.INSTANCE;
            return result;
      }
   }
}
