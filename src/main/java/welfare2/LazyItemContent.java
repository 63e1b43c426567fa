/*
 * Lazy-list item callback that renders part of the welfare screen from a WelfareScreenModel and a
 * State: mode 0 renders the day items and any other mode the tag items.
 */
package welfare2;

import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

public final class LazyItemContent implements Function3 {
   public final WelfareScreenModel holder;
   public final State item;
   public final int mode;

   public LazyItemContent(WelfareScreenModel holder, State item, int mode) {
      this.mode = mode;
      this.holder = holder;
      this.item = item;
   }

   @Override
   public final Object invoke(Object scope, Object composer, Object changed) {
      Object result;
      switch (this.mode) {
         case 0:
            // The scope, composer and changed value are passed on unchanged apart from casts; a
            // scope that is not a LazyItemScope throws ClassCastException.
            WelfareCenterScreen.renderDayItems(this.holder, this.item, (LazyItemScope)scope, (Composer)composer, (Integer)changed);
            result = Unit.INSTANCE;
            return result;
         default:
            WelfareCenterScreen.renderTagItems(this.holder, this.item, (LazyItemScope)scope, (Composer)composer, (Integer)changed);
            result = Unit.INSTANCE;
            return result;
      }
   }
}
