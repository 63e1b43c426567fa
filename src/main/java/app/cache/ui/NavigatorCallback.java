/*
 * A no-argument callback that passes the captured CleanupStrategy to the captured one-argument
 * function and returns Unit. Both branches of invoke do the same thing, so kind never changes the
 * outcome. The function's own return value is discarded.
 */
package app.cache.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NavigatorCallback implements Function0 {

   public final int kind;
   public final Function1 function;
   public final CleanupStrategy navigator;

   public NavigatorCallback(Function1 function, CleanupStrategy navigator, int kind) {
      this.kind = kind;
      this.function = function;
      this.navigator = navigator;
   }

   public Unit invoke() {
      Unit result;
      byte branch;
      if(this.kind != 0) {
         branch = 1;
      } else {
         branch = 0;
      }

      if(branch != 0) {
         this.function.invoke(this.navigator);
         result = Unit.INSTANCE;
      } else {
         this.function.invoke(this.navigator);
         result = Unit.INSTANCE;
      }

      return result;
   }
}
