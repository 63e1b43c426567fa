/*
 * A deferred call that draws the cache statistics card from the captured statistics, size, path
 * and modifier once Compose invokes it with a composer. The second argument is never read. The
 * changed flags come from the fixed value 3073 run through updateChangedFlags, not from the
 * caller, so every invocation reports the same flags.
 */
package app.cache.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CacheClearTask implements Function2 {
   public final long size;
   public final CacheStatistics statistics;
   public final Modifier owner;
   public final String path;

   public CacheClearTask(CacheStatistics statistics, long size, String path, Modifier owner, int mask) {
      super();
      this.statistics = statistics;
      this.size = size;
      this.path = path;
      this.owner = owner;
   }

   @Override
   public Object invoke(Object first, Object second) {
      Composer composer = (Composer)first;
      int changed = RecomposeScopeImplKt.updateChangedFlags(3073);
      CacheStatistics statistics = this.statistics;
      String path = this.path;
      Modifier owner = this.owner;
      CacheScreenKt.CacheStatisticsCard(statistics, this.size, path, owner, composer, changed);
      return Unit.INSTANCE;
   }
}
