/*
 * A no-argument callback that acts on a filter ScreenState according to kind. Kinds 0 and 1 clear
 * the state by updating it with null. Kind 2 confirms and any other kind dismisses, both through
 * FilterScreen helpers whose results are returned unchanged.
 */
package app.library.nav;

import app.filter.FilterScreen;
import app.filter.FilterScreenCompanion;
import app.filter.ScreenState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MigrationCallback implements Function0 {

   public final int kind;
   public final ScreenState target;

   public MigrationCallback(ScreenState target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      ScreenState target = this.target;
      switch(this.kind) {
      case 0:
         // Kind 0 clears the state without touching the companion, and otherwise matches kind 1.
         target.update(null);
         return Unit.INSTANCE;
      case 1: {
         // Loads the companion before clearing the state.
         FilterScreenCompanion companion = FilterScreen.Companion;
         target.update(null);
         return Unit.INSTANCE;
      }
      case 2:
         return FilterScreen.onConfirm(target);
      default:
         return FilterScreen.onDismiss(target);
      }
   }
}
