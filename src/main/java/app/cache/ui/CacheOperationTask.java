/*
 * A shared two-argument function object for six unrelated composable calls. Each call has its own
 * constructor, which sets kind to a value from 0 to 5 and stores its arguments in the generic
 * first, second, third, fourth and callback slots. invoke casts the slots back to the types that
 * constructor stored, then calls the matching composable with the first argument and a flags
 * value. Which argument lands in which slot differs by constructor, so a slot's meaning depends on
 * kind. Any new case must keep its constructor's slot layout and the casts in invoke in step.
 */
package app.cache.ui;

import app.lazylist2.Badge;
import app.board.BoardStateHolder;
import app.card.CardElevationHolder;
import app.chapter.ChapterModelHolder;
import app.ui.screens.ReplacementRule;
import app.model.ChapterModel;
import app.payment.InfoStateHolder;
import app.ui.vip.PaymentComposables;
import app.screen.ScreenStateHolder;
import app.ui.compose.AppThemeApplier;

import app.lambdas.f7_2;

import h0.z1_2;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class CacheOperationTask implements Function2 {

   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;
   public final Function callback;
   public final Object fourth;
   public final int flags;

   /**
    * For kind 1 the string goes into first and the ScreenStateHolder into second, the reverse of
    * how the other constructors use the first slot.
    */
   public CacheOperationTask(ScreenStateHolder second, f7_2 third, String first, Function3 fourth, Function0 callback, int flags) {
      this.kind = 1;
      this.second = second;
      this.third = third;
      this.first = first;
      this.fourth = fourth;
      this.callback = callback;
      this.flags = flags;
   }

   /**
    * Kind 0 passes flags to DrawFilterChip as its second plain argument, not as changed flags.
    * invoke instead builds the changed value from the constant 1.
    */
   public CacheOperationTask(String first, int flags, CleanupStrategy second, Function1 third, Function0 callback, Function0 fourth, int mask) {
      this.kind = 0;
      this.first = first;
      this.flags = flags;
      this.second = second;
      this.third = third;
      this.callback = callback;
      this.fourth = fourth;
   }

   public CacheOperationTask(CardElevationHolder first, z1_2 second, Function1 third, Function0 callback, Function0 fourth, int flags) {
      this.kind = 2;
      this.first = first;
      this.second = second;
      this.third = third;
      this.callback = callback;
      this.fourth = fourth;
      this.flags = flags;
   }

   public CacheOperationTask(BoardStateHolder first, z1_2 second, Function2 callback, Function1 third, Function1 fourth, int flags) {
      this.kind = 3;
      this.first = first;
      this.second = second;
      this.callback = callback;
      this.third = third;
      this.fourth = fourth;
      this.flags = flags;
   }

   public CacheOperationTask(InfoStateHolder first, Function0 callback, Function1 third, Function1 second, z1_2 fourth, int flags) {
      this.kind = 4;
      this.first = first;
      this.callback = callback;
      this.third = third;
      this.second = second;
      this.fourth = fourth;
      this.flags = flags;
   }

   public CacheOperationTask(ChapterModelHolder first, ChapterModel second, Function0 callback, Function0 fourth, u1.q_2 third, int flags) {
      this.kind = 5;
      this.first = first;
      this.second = second;
      this.callback = callback;
      this.fourth = fourth;
      this.third = third;
      this.flags = flags;
   }

   @Override
   public Object invoke(Object first, Object second) {
      i1.n_2 composer = (i1.n_2)first;
      int changed;
      switch(this.kind) {
      // Kinds 1 to 5 hand flags with bit 0 set to M. For example, flags 6 becomes 7 and flags 7
      // stays 7. Kind 0 hands M the constant 1.
      case 0:
         changed = i1.e_2.M(1);
         CacheScreenKt.DrawFilterChip((String)this.first, this.flags, (CleanupStrategy)this.second, (Function1)this.third, (Function0)this.callback, (Function0)this.fourth, composer, changed);
         break;
      case 1:
         changed = i1.e_2.M(this.flags | 1);
         AppThemeApplier.apply((ScreenStateHolder)this.second, (f7_2)this.third, (String)this.first, (Function3)this.fourth, (Function0)this.callback, composer, changed);
         break;
      case 2:
         changed = i1.e_2.M(this.flags | 1);
         Badge.CardBadge((CardElevationHolder)this.first, (z1_2)this.second, (Function1)this.third, (Function0)this.callback, (Function0)this.fourth, composer, changed);
         break;
      case 3:
         changed = i1.e_2.M(this.flags | 1);
         Badge.BoardBadge((BoardStateHolder)this.first, (z1_2)this.second, (Function2)this.callback, (Function1)this.third, (Function1)this.fourth, composer, changed);
         break;
      case 4:
         changed = i1.e_2.M(this.flags | 1);
         PaymentComposables.paymentScreen((InfoStateHolder)this.first, (Function0)this.callback, (Function1)this.third, (Function1)this.second, (z1_2)this.fourth, composer, changed);
         break;
      // Only kind 5 reaches here, since the constructors set no kind outside 0 to 5.
      default:
         changed = i1.e_2.M(this.flags | 1);
         ReplacementRule.RuleContent((ChapterModelHolder)this.first, (ChapterModel)this.second, (Function0)this.callback, (Function0)this.fourth, (u1.q_2)this.third, composer, changed);
      }

      return Unit.INSTANCE;
   }
}
