/*
 * Wraps a one-argument action and its ChapterModel argument as a no-argument callback that returns
 * Unit.
 */
package app.action;

import app.chapter.ChapterModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionRunnable implements Function0 {
   public final Function1 action;
   public final ChapterModel argument;
   public final int mode;

   public ActionRunnable(Function1 action, ChapterModel argument, int mode) {
      this.mode = mode;
      this.action = action;
      this.argument = argument;
   }

   @Override
   public final Object invoke() {
      Unit result;
      // Both branches call the action with the stored argument and drop its result, so the mode
      // has no effect; any mode, including a negative one, reaches the action.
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
