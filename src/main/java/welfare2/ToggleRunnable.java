/*
 * No-argument callback that either marks a MutableState as true or runs a fallback callback,
 * depending on a flag fixed at construction.
 */
package welfare2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleRunnable implements Function0 {
   public final boolean checked;
   public final Function0 onToggle;
   public final MutableState state;
   public final int mode;

   /**
    * The parameter named mutableState is the fallback Function0 stored in onToggle, and param
    * becomes checked.
    */
   public ToggleRunnable(boolean param, Function0 mutableState, MutableState state, int mode) {
      this.mode = mode;
      this.checked = param;
      this.onToggle = mutableState;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      Unit result;
      Boolean value;
      // All three branches do the same thing, so the mode never changes the outcome. With checked
      // true, state is set to TRUE and onToggle does not run; with checked false, onToggle runs
      // and state is left as it was.
      switch (this.mode) {
         case 0:
            if (this.checked) {
               value = Boolean.TRUE;
               this.state.setValue(value);
            } else {
               this.onToggle.invoke();
            }

            result = Unit.INSTANCE;
            return result;
         case 1:
            if (this.checked) {
               value = Boolean.TRUE;
               this.state.setValue(value);
            } else {
               this.onToggle.invoke();
            }

            result = Unit.INSTANCE;
            return result;
         default:
            if (this.checked) {
               value = Boolean.TRUE;
               this.state.setValue(value);
            } else {
               this.onToggle.invoke();
            }

            result = Unit.INSTANCE;
            return result;
      }
   }
}
