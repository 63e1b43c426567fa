/*
 * Composable restart callback that draws a sized element with a click handler from a stored width
 * and height: mode 0 draws ClaimStatusLabel and any other mode EmptyState.
 */
package welfare2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SizedInvoker implements Function2 {
   public final int width;
   public final int height;
   public final Function0 onClick;
   public final int mode;

   public SizedInvoker(int width, int height, Function0 onClick, int $dirty, int mode) {
      this.mode = mode;
      this.width = width;
      this.height = height;
      this.onClick = onClick;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The received changed value is cast to Integer and then replaced. Each branch computes its
      // own flags with updateChangedFlags, from 1 for the label and from 385 for the empty state;
      // both have the force bit 1 set.
      int flags = (Integer)changed;
      Unit result;
      switch (this.mode) {
         case 0:
            result = Unit.INSTANCE;
            flags = RecomposeScopeImplKt.updateChangedFlags(1);
            TaskScreenKt.ClaimStatusLabel(this.width, this.height, this.onClick, (Composer)composer, flags);
            return result;
         default:
            result = Unit.INSTANCE;
            flags = RecomposeScopeImplKt.updateChangedFlags(385);
            TaskScreenKt.EmptyState(this.width, this.height, this.onClick, (Composer)composer, flags);
            return result;
      }
   }
}
