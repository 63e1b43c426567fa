/*
 * A no-argument callback that starts work on the captured ScreenState with the captured request.
 * Kind 0 goes through the migration screen's start handler and any other kind through the filter
 * screen's, and the handler's result is returned.
 */
package app.library.nav;

import app.filter.FilterScreen;
import app.filter.ScreenState;

import i1.e1_2;

import kotlin.jvm.functions.Function0;

public final class MigrationStartAction implements Function0 {

   public final int kind;
   public final ScreenState target;
   public final e1_2 request;

   public MigrationStartAction(ScreenState target, e1_2 request, int kind) {
      this.kind = kind;
      this.target = target;
      this.request = request;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         return MigrationScreen.onStartMigration(this.target, this.request);
      default:
         return FilterScreen.onStart(this.target, this.request);
      }
   }
}
