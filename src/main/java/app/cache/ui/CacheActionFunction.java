/*
 * A two-argument function object that draws one of four row composables from its two stored
 * strings, picking the row by the kind fixed at construction. The first argument is cast to i1.n_2
 * and handed on, the second argument is never read, and every branch returns Unit.INSTANCE.
 */
package app.cache.ui;

import app.common.CommonComposables;
import app.detail.DetailComposables;
import app.label.LabelComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CacheActionFunction implements Function2 {

   public final int kind;
   public final String first;
   public final String second;

   public CacheActionFunction(String first, String second, int mask, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public Object invoke(Object first, Object second) {
      int kind = this.kind;
      i1.n_2 composer = (i1.n_2)first;
      // Kinds 0, 1 and 2 each pick a specific row. Any other value, including a negative one,
      // falls through to TitledText.
      switch(kind) {
      case 0:
         CacheScreenKt.DrawSectionHeader(this.first, this.second, composer, i1.e_2.M(7));
         return Unit.INSTANCE;
      case 1:
         DetailComposables.DetailRow(this.first, this.second, composer, i1.e_2.M(1));
         return Unit.INSTANCE;
      case 2:
         LabelComposables.LabelRow(this.first, this.second, composer, i1.e_2.M(49));
         return Unit.INSTANCE;
      default:
         CommonComposables.TitledText(this.first, this.second, composer, i1.e_2.M(7));
         return Unit.INSTANCE;
      }
   }
}
