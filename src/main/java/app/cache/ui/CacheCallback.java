/*
 * A no-argument callback that forwards a cache-screen action to the view model it holds, with the
 * action picked by kind. Kinds 1 and 4 post the expired and custom cleanup events through onEvent,
 * and any other kind posts clean-all. Kinds 0, 2 and 3 delegate to screen helpers and return
 * whatever those return.
 */
package app.cache.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CacheCallback implements Function0 {

   public final int kind;
   public final CacheManagementViewModel target;

   public CacheCallback(CacheManagementViewModel target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public Object invoke() {
      switch(this.kind) {
      case 0:
         return CacheManagementScreen.onRefresh(this.target);
      case 1:
         this.target.onEvent(CleanExpiredStrategy.instance);
         return Unit.INSTANCE;
      case 2:
         return CacheManagementScreen.onConfirm(this.target);
      case 3:
         return CacheManagementScreen.onDismiss(this.target);
      case 4:
         this.target.onEvent(CleanCustomStrategy.instance);
         return Unit.INSTANCE;
      default:
         this.target.onEvent(CleanAllStrategy.instance);
         return Unit.INSTANCE;
      }
   }
}
