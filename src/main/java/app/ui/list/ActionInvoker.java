/*
 * Binds a HistoryWithRelations event to a one-argument callback and exposes the pair as a
 * no-argument Function0.
 */
package app.ui.list;

import app.history.HistoryWithRelations;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionInvoker implements Function0 {

   /**
    * Any int is accepted here; values other than 0, 1 and 2 take the default branch.
    */
   public final int variant;
   public final Function1 callback;
   public final HistoryWithRelations event;


  public ActionInvoker(Function1 callback, HistoryWithRelations historyWithRelations, int variant) {
    this.variant = variant;
    this.callback = callback;
    this.event = historyWithRelations;
  }

   // Every variant passes the event to the callback.
   @Override
   public final Object invoke() {
      // The callback's return value is discarded, and invoke always returns Unit.INSTANCE.
      switch (variant) {
      case 0:
        this.callback.invoke(this.event);
        return Unit.INSTANCE;
      case 1:
        this.callback.invoke(this.event);
        return Unit.INSTANCE;
      case 2:
        this.callback.invoke(this.event);
        return Unit.INSTANCE;
      default:
        this.callback.invoke(this.event);
        return Unit.INSTANCE;
      }
   }
}
