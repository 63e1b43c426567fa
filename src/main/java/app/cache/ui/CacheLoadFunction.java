/*
 * A two-argument function that runs one of two screen render helpers with the captured view model
 * and MutableState. The constructor used decides kind: the (view model, state) order sets 0 and
 * routes to renderContent, while the (state, view model) order sets 1 and routes to renderDialog.
 */
package app.cache.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;

public final class CacheLoadFunction implements Function2 {

   public final int kind;
   public final CacheManagementViewModel target;
   public final MutableState request;

   public CacheLoadFunction(CacheManagementViewModel target, MutableState request) {
      this.kind = 0;
      this.target = target;
      this.request = request;
   }

   public CacheLoadFunction(MutableState request, CacheManagementViewModel target) {
      this.kind = 1;
      this.request = request;
      this.target = target;
   }

   @Override
   public Object invoke(Object first, Object second) {
      int kind = this.kind;
      Composer composer = (Composer)first;
      // The second argument must be an Integer. It is unboxed as the changed flags and passed on
      // unchanged.
      int changed = (Integer)second;
      switch(kind) {
      case 0:
         return CacheManagementScreen.renderContent(this.target, this.request, composer, changed);
      default:
         return CacheManagementScreen.renderDialog(this.target, this.request, composer, changed);
      }
   }
}
