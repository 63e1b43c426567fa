/*
 * Composable restart callback that redraws a TaskButton with stored text, enabled and bold flags,
 * and a click handler.
 */
package welfare2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextInvoker implements Function2 {
   public final String text;
   public final boolean enabled;
   public final boolean bold;
   public final Function0 onClick;
   public final int flags;

   public TextInvoker(String text, boolean enabled, boolean bold, Function0 onClick, int flags) {
      this.text = text;
      this.enabled = enabled;
      this.bold = bold;
      this.onClick = onClick;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Unit result = Unit.INSTANCE;
      int changedFlags = (Integer)changed;
      // The stored flags get bit 1 set before updateChangedFlags, which forces recomposition while
      // keeping the other bits. For example, stored 6 becomes 7 and stored 7 stays 7; the received
      // changed value is cast and then replaced.
      changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
      TaskScreenKt.TaskButton(this.text, this.enabled, this.bold, this.onClick, (Composer)composer, changedFlags);
      return result;
   }
}
