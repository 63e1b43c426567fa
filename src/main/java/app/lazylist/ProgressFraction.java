/*
 * Supplies, when invoked, the remaining fraction 1 minus progress/total as a boxed Float; e.g. 25
 * of 100 gives 0.75.
 */
package app.lazylist;

import kotlin.jvm.functions.Function0;

public final class ProgressFraction implements Function0 {

   public final long progress;
   public final long total;

   public ProgressFraction(long progress, long total) {
      this.progress = progress;
      this.total = total;
   }

   public final Object invoke() {
      return 1.0F - (float)this.progress / (float)this.total;
   }
}
