/*
 * Two-argument composable callback that renders either the primary or the secondary content of a
 * ContentUpdater at a fixed index, passing on the composer and changed value it receives.
 */
package app.style;

import app.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class ContentInvoker implements Function2 {
   public final ContentUpdater holder;
   public final int index;
   public final int mode;

   public ContentInvoker(ContentUpdater holder, int index, int mode) {
      this.mode = mode;
      this.holder = holder;
      this.index = index;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Object result;
      switch (this.mode) {
         case 0:
            // Mode 0 chooses the primary content and every other mode the secondary; arguments of
            // other types fail the casts.
            result = ContentUpdater.PrimaryContent(this.holder, this.index, (Composer)composer, (Integer)changed);
            return result;
         default:
            result = ContentUpdater.SecondaryContent(this.holder, this.index, (Composer)composer, (Integer)changed);
            return result;
      }
   }
}
