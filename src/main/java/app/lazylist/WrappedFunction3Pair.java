/*
 * Routes one of four composable content builders on DayItem through a single Function3, always
 * passing the same dayItem, screenModel and state captured at construction. mode selects both the
 * builder and the scope type invoke expects: 0 and 1 take a LazyItemScope, 2 and any other value
 * take a CardScope. A scope of the wrong type for the mode fails the cast.
 */
package app.lazylist;

import androidx.compose.foundation.lazy.LazyItemScope;

import app.layout.CardScope;

import app.runtime.Composer;
import app.runtime.StateHolder;

import kotlin.jvm.functions.Function3;

public final class WrappedFunction3Pair implements Function3 {

   /**
    * 0 first item, 1 second item, 2 first card; every other value, negative ones included, falls
    * to the second card.
    */
   public final int mode;
   public final DayItem dayItem;
   public final ListScreenModel screenModel;
   public final StateHolder state;

   public WrappedFunction3Pair(DayItem dayItem, ListScreenModel screenModel, StateHolder state, int mode) {
      this.mode = mode;
      this.dayItem = dayItem;
      this.screenModel = screenModel;
      this.state = state;
   }

   private final Object firstItem(LazyItemScope scope, Composer composer, int changed) {
      return DayItem.firstItemContent(this.dayItem, this.screenModel, this.state, scope, composer, changed);
   }

   private final Object secondItem(LazyItemScope scope, Composer composer, int changed) {
      return DayItem.secondItemContent(this.dayItem, this.screenModel, this.state, scope, composer, changed);
   }

   private final Object firstCard(CardScope scope, Composer composer, int changed) {
      return DayItem.firstCardContent(this.dayItem, this.screenModel, this.state, scope, composer, changed);
   }

   private final Object secondCard(CardScope scope, Composer composer, int changed) {
      return DayItem.secondCardContent(this.dayItem, this.screenModel, this.state, scope, composer, changed);
   }

   public final Object invoke(Object scope, Object composer, Object changed) {
      switch(this.mode) {
      case 0:
         return this.firstItem((LazyItemScope)scope, (Composer)composer, (Integer)changed);
      case 1:
         return this.secondItem((LazyItemScope)scope, (Composer)composer, (Integer)changed);
      case 2:
         return this.firstCard((CardScope)scope, (Composer)composer, (Integer)changed);
      default:
         return this.secondCard((CardScope)scope, (Composer)composer, (Integer)changed);
      }
   }
}
