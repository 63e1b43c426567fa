/*
 * Same shape as WrappedFunction3 but carrying an AccountActionDialogState and a StateHolder to
 * AccountActionLambda's state-aware content functions. The mapping is reversed: firstRadio 0
 * expects a LazyItemScope and calls stateItemContent, any other value expects a CardScope and
 * calls stateCardContent. The third invoke argument is unboxed from Integer, so it must not be
 * null.
 */
package app.lazylist;

import androidx.compose.foundation.lazy.LazyItemScope;

import app.layout.CardScope;

import app.runtime.Composer;
import app.runtime.StateHolder;

import kotlin.jvm.functions.Function3;

public final class WrappedFunction3Alt implements Function3 {

   public final int firstRadio;

   public final AccountActionDialogState secondRadio;

   public final StateHolder thirdRadio;

   public WrappedFunction3Alt(AccountActionDialogState secondRadio, StateHolder thirdRadio, int firstRadio) {
      this.firstRadio = firstRadio;
      this.secondRadio = secondRadio;
      this.thirdRadio = thirdRadio;
   }

   private final Object itemContent(LazyItemScope scope, Composer composer, int changed) {
      return AccountActionLambda.stateItemContent(this.secondRadio, this.thirdRadio, scope, composer, changed);
   }

   private final Object cardContent(CardScope scope, Composer composer, int changed) {
      return AccountActionLambda.stateCardContent(this.secondRadio, this.thirdRadio, scope, composer, changed);
   }

   public final Object invoke(Object scope, Object composer, Object changed) {
      switch(this.firstRadio) {
      case 0:
         return this.itemContent((LazyItemScope)scope, (Composer)composer, (Integer)changed);
      default:
         return this.cardContent((CardScope)scope, (Composer)composer, (Integer)changed);
      }
   }
}
