/*
 * Repeats one of seven composable calls, chosen by mode, using three untyped slots (primary,
 * secondary, tertiary) plus onAction, enabled and changed. Each constructor decides how the slots
 * are filled: three fix mode themselves (4, 1 and 3), and two take mode from the caller. invoke
 * casts the slots back to the types its branch needs, converts changed with its lowest bit set
 * through ComposeUtils.updateChangedFlags, and returns Unit. The constructor and the branch must
 * agree on slot types, or the casts in invoke throw ClassCastException.
 */
package app.book.ui;

import composable.ComposableLambda;

import dialogs.DialogScreens;

import items.FlowItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.lottery.CoinPrize;
import app.lottery.LotteryScreenKt;
import app.lottery.Prize;

import runtime.ComposeUtils;
import runtime.Composer;

import screen.ScreenContent;
import app.ui3.ScreenDefaults;

import ui.Modifier;
import ui.ModifierCompanion;

public final class DispatchContent implements Function2 {
   /**
    * 0 calls MangaComponents.dispatch, 1 DialogScreens.confirmDialog, 2 ScreenContent.actionRow, 3
    * ScreenContent.flowRow, 4 ScreenDefaults.textRow and 5 LotteryScreenKt.PrizeDialog. Any other
    * value calls LotteryScreenKt.ItemDialog.
    */
   public final int mode;
   public final Object primary;
   public final Function0 onAction;
   public final Object secondary;
   public final boolean enabled;
   public final Object tertiary;
   public final int changed;

   /**
    * The caller chooses mode. Here secondary is a Function0 and tertiary a String, which fits
    * branch 5 and the default branch; those cast primary to CoinPrize and to Prize respectively.
    */
   public DispatchContent(Object primary, Function0 onAction, Function0 secondary, boolean enabled, String tertiary, int changed, int mode) {
      this.mode = mode;
      this.primary = primary;
      this.onAction = onAction;
      this.secondary = secondary;
      this.enabled = enabled;
      this.tertiary = tertiary;
      this.changed = changed;
   }

   /**
    * Fixed to mode 4. secondary and primary hold the two strings textRow receives, in that order,
    * and tertiary holds the Modifier.
    */
   public DispatchContent(String secondary, String primary, boolean enabled, Function0 onAction, Modifier tertiary, int changed) {
      this.mode = 4;
      this.secondary = secondary;
      this.primary = primary;
      this.enabled = enabled;
      this.onAction = onAction;
      this.tertiary = tertiary;
      this.changed = changed;
   }

   /**
    * Fixed to mode 1. onAction, secondary, primary and tertiary are all Function0 values, handed
    * to confirmDialog in that order.
    */
   public DispatchContent(Function0 onAction, Function0 secondary, Function0 primary, boolean enabled, Function0 tertiary, int changed) {
      this.mode = 1;
      this.onAction = onAction;
      this.secondary = secondary;
      this.primary = primary;
      this.enabled = enabled;
      this.tertiary = tertiary;
      this.changed = changed;
   }

   /**
    * Fixed to mode 3. secondary holds the FlowItem, primary the Function1 change callback and
    * tertiary the Modifier.
    */
   public DispatchContent(boolean enabled, FlowItem secondary, Function0 onAction, Function1 primary, Modifier tertiary, int changed) {
      this.mode = 3;
      this.enabled = enabled;
      this.secondary = secondary;
      this.onAction = onAction;
      this.primary = primary;
      this.tertiary = tertiary;
      this.changed = changed;
   }

   /**
    * The caller chooses mode, and primary and tertiary are untyped. This fits branch 0 (primary a
    * ModifierCompanion, tertiary a ComposableLambda) and branch 2 (primary a Function1, tertiary a
    * Modifier).
    */
   public DispatchContent(boolean enabled, Function0 onAction, Function0 secondary, Object primary, Object tertiary, int changed, int mode) {
      this.mode = mode;
      this.enabled = enabled;
      this.onAction = onAction;
      this.secondary = secondary;
      this.primary = primary;
      this.tertiary = tertiary;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // Every branch runs the same steps: cast the composer, check the Integer, compute flags from
      // changed | 1, cast the slots and call its target. For example, a changed of 4 is converted
      // as 5 in every branch.
      switch(this.mode) {
      case 0: {
         Composer composer = (Composer)composerArg;
         ((Integer)changedArg).getClass();
         int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
         ComposableLambda content = (ComposableLambda)this.tertiary;
         MangaComponents.dispatch(this.enabled, this.onAction, (Function0)this.secondary, (ModifierCompanion)this.primary, content, composer, flags);
         return Unit.INSTANCE;
      }
      case 1: {
         Composer composer = (Composer)composerArg;
         ((Integer)changedArg).intValue();
         int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
         DialogScreens.confirmDialog(this.onAction, (Function0)this.secondary, (Function0)this.primary, this.enabled, (Function0)this.tertiary, composer, flags);
         return Unit.INSTANCE;
      }
      case 2: {
         Composer composer = (Composer)composerArg;
         ((Integer)changedArg).getClass();
         int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
         Function1 onChange = (Function1)this.primary;
         Modifier modifier = (Modifier)this.tertiary;
         ScreenContent.actionRow(this.enabled, this.onAction, (Function0)this.secondary, onChange, modifier, composer, flags);
         return Unit.INSTANCE;
      }
      case 3: {
         Composer composer = (Composer)composerArg;
         ((Integer)changedArg).getClass();
         int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
         FlowItem item = (FlowItem)this.secondary;
         Function1 onChange = (Function1)this.primary;
         Modifier modifier = (Modifier)this.tertiary;
         ScreenContent.flowRow(this.enabled, item, this.onAction, onChange, modifier, composer, flags);
         return Unit.INSTANCE;
      }
      case 4: {
         Composer composer = (Composer)composerArg;
         ((Integer)changedArg).getClass();
         int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
         String text = (String)this.secondary;
         Function0 onAction = this.onAction;
         Modifier modifier = (Modifier)this.tertiary;
         ScreenDefaults.textRow(text, (String)this.primary, this.enabled, onAction, modifier, composer, flags);
         return Unit.INSTANCE;
      }
      case 5: {
         Composer composer = (Composer)composerArg;
         ((Integer)changedArg).intValue();
         int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
         LotteryScreenKt.PrizeDialog((CoinPrize)this.primary, this.onAction, (Function0)this.secondary, this.enabled, (String)this.tertiary, composer, flags);
         return Unit.INSTANCE;
      }
      default: {
         Composer composer = (Composer)composerArg;
         ((Integer)changedArg).getClass();
         int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
         String text = (String)this.tertiary;
         LotteryScreenKt.ItemDialog((Prize)this.primary, this.onAction, (Function0)this.secondary, this.enabled, text, composer, flags);
         return Unit.INSTANCE;
      }
      }
   }
}
