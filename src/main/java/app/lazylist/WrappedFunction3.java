/*
 * Adapts one captured value into a three-argument composable lambda. firstRadio picks the target:
 * 0 sends a CardScope to AccountActionLambda.cardContent, anything else sends a LazyItemScope to
 * itemContent, always with secondRadio first. The scope passed to invoke must match the chosen
 * path, or the cast throws.
 */
package app.lazylist;

import androidx.compose.foundation.lazy.LazyItemScope;

import app.layout.CardScope;

import app.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class WrappedFunction3 implements Function3 {

   public final int firstRadio;

   public final Object secondRadio;

   public WrappedFunction3(Object secondRadio, int firstRadio) {
      this.firstRadio = firstRadio;
      this.secondRadio = secondRadio;
   }

   private final Object cardContent(CardScope scope, Composer composer, int changed) {
      return AccountActionLambda.cardContent(this.secondRadio, scope, composer, changed);
   }

   private final Object itemContent(LazyItemScope scope, Composer composer, int changed) {
      return AccountActionLambda.itemContent(this.secondRadio, scope, composer, changed);
   }

   public final Object invoke(Object scope, Object composer, Object changed) {
      switch(this.firstRadio) {
      case 0:
         return this.cardContent((CardScope)scope, (Composer)composer, (Integer)changed);
      default:
         return this.itemContent((LazyItemScope)scope, (Composer)composer, (Integer)changed);
      }
   }
}
