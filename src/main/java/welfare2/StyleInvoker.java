/*
 * Composable restart callback that redraws a RewardCard with three sizes and three click handlers,
 * whatever it is called with, and always returns Unit.
 */
package welfare2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StyleInvoker implements Function2 {
   public final int width;
   public final int height;
   public final int padding;
   public final Function0 first;
   public final Function0 second;
   public final Function0 third;

   public StyleInvoker(int width, int height, int padding, Function0 first, Function0 second, Function0 third, int $changed) {
      this.width = width;
      this.height = height;
      this.padding = padding;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Unit result = Unit.INSTANCE;
      // The changed argument is only cast; RewardCard receives updateChangedFlags(1), whose bit 1
      // forces it to recompose rather than skip.
      int flags = (Integer)changed;
      flags = RecomposeScopeImplKt.updateChangedFlags(1);
      TaskScreenKt.RewardCard(this.width, this.height, this.padding, this.first, this.second, this.third, (Composer)composer, flags);
      return result;
   }
}
