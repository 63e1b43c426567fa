/*
 * Composable restart callback for a ReadTask and its click handler: mode 0 draws TaskRow, any
 * other mode draws ClaimButton, and Unit is returned either way.
 */
package welfare2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ItemInvoker implements Function2 {
   public final ReadTask task;
   public final Function0 onClick;
   public final int mode;

   public ItemInvoker(ReadTask item, Function0 onClick, int $dirty, int mode) {
      this.mode = mode;
      this.task = item;
      this.onClick = onClick;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The received changed value only has to be an Integer. The callee always gets
      // updateChangedFlags(1), the forced-recompose bit, so it redraws instead of skipping.
      int flags = (Integer)changed;
      Unit result;
      switch (this.mode) {
         case 0:
            result = Unit.INSTANCE;
            flags = RecomposeScopeImplKt.updateChangedFlags(1);
            TaskScreenKt.TaskRow(this.task, this.onClick, (Composer)composer, flags);
            return result;
         default:
            result = Unit.INSTANCE;
            flags = RecomposeScopeImplKt.updateChangedFlags(1);
            TaskScreenKt.ClaimButton(this.task, this.onClick, (Composer)composer, flags);
            return result;
      }
   }
}
