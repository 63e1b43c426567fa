/*
 * Composable restart callback that draws a task badge for a SignInDay with its click handler and
 * Modifier: mode 0 uses TaskBadgeAlt and any other mode uses TaskBadge.
 */
package welfare2;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ItemContentInvoker implements Function2 {
   public final SignInDay task;
   public final Function0 onClick;
   public final Modifier state;
   public final int mode;

   public ItemContentInvoker(SignInDay taskItem, Function0 onClick, Modifier state, int $dirty, int mode) {
      this.mode = mode;
      this.task = taskItem;
      this.onClick = onClick;
      this.state = state;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The incoming value is unboxed, so it must be an Integer, and is then replaced. Both
      // branches pass updateChangedFlags(1), where 1 is the Compose bit that forces the callee to
      // recompose rather than skip.
      int flags = (Integer)changed;
      Unit result;
      switch (this.mode) {
         case 0:
            result = Unit.INSTANCE;
            flags = RecomposeScopeImplKt.updateChangedFlags(1);
            TaskScreenKt.TaskBadgeAlt(this.task, this.onClick, this.state, (Composer)composer, flags);
            return result;
         default:
            result = Unit.INSTANCE;
            flags = RecomposeScopeImplKt.updateChangedFlags(1);
            TaskScreenKt.TaskBadge(this.task, this.onClick, this.state, (Composer)composer, flags);
            return result;
      }
   }
}
