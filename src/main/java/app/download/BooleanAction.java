/*
 * Adapts a boolean callback into a call on FeedbackState with the stored DownloadScreenModel,
 * choosing the handler by mode.
 */
package app.download;

import kotlin.jvm.functions.Function1;

public final class BooleanAction implements Function1 {
   public final DownloadScreenModel holder;
   public final int mode;

   public BooleanAction(DownloadScreenModel holder, int mode) {
      this.mode = mode;
      this.holder = holder;
   }

   @Override
   public final Object invoke(Object value) {
      // The value is unboxed here, so null throws NullPointerException and a non-Boolean throws
      // ClassCastException before any handler runs.
      boolean checked = (Boolean)value;
      Object result;
      // Mode 0 goes to onCheckedChange and every other mode to onSwitchChange; the handler's
      // result is returned as is.
      switch (this.mode) {
         case 0:
            result = FeedbackState.onCheckedChange(this.holder, checked);
            return result;
         default:
            result = FeedbackState.onSwitchChange(this.holder, checked);
            return result;
      }
   }
}
