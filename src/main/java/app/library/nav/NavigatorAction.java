/*
 * A no-argument callback that hands the captured Voyager Navigator and ScreenModelState to a
 * navigation helper. Kind 0 uses the migration screen's helper and any other kind the filter
 * screen's, and the helper's result is returned unchanged.
 */
package app.library.nav;

import app.filter.FilterScreen;
import app.filter.ScreenModelState;

import cafe.adriel.voyager.navigator.Navigator;

import kotlin.jvm.functions.Function0;

public final class NavigatorAction implements Function0 {

   public final int kind;
   public final Navigator navigator;
   public final ScreenModelState screen;

   public NavigatorAction(Navigator navigator, ScreenModelState screen, int kind) {
      this.kind = kind;
      this.navigator = navigator;
      this.screen = screen;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         return MigrationScreen.onNavigate(this.navigator, this.screen);
      default:
         return FilterScreen.onNavigate(this.navigator, this.screen);
      }
   }
}
