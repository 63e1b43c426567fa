package app.cache.ui;

import i1.e1_2;

import kotlin.jvm.functions.Function2;

/**
 * The constructor argument order selects kind: target first gives content, request first gives the
 * dialog.
 */
public final class CacheLoadFunction implements Function2 {

   public final int kind;
   public final CacheManagementViewModel target;
   public final e1_2 request;

   public CacheLoadFunction(CacheManagementViewModel target, e1_2 request) {
      this.kind = 0;
      this.target = target;
      this.request = request;
   }

   public CacheLoadFunction(e1_2 request, CacheManagementViewModel target) {
      this.kind = 1;
      this.request = request;
      this.target = target;
   }

   @Override
   public Object invoke(Object first, Object second) {
      int kind = this.kind;
      i1.n_2 composer = (i1.n_2)first;
      // The change flags arrive boxed in the second argument; a non-Integer value throws here.
      int changed = (Integer)second;
      switch(kind) {
      case 0:
         return CacheManagementScreen.renderContent(changed, this.target, composer, this.request);
      default:
         return CacheManagementScreen.renderDialog(changed, this.target, composer, this.request);
      }
   }
}
