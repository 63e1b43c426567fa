/*
 * Records that the observed data changed in any way: every change callback sets changed to true,
 * and a ListUpdateHandler of kind 0 later resets it to false.
 */
package app.adapter;

import android.os.Handler;

import app.widget.ComposeEffects;

public final class DataChangeObserver extends ComposeEffects {
   public Handler handler;
   public boolean changed;

   @Override
   public void onChanged() {
      this.changed = true;
   }

   @Override
   public void onItemRangeChanged(int i, int i2) {
      this.changed = true;
   }

   @Override
   public void onItemRangeInserted(int i, int i2) {
      this.changed = true;
   }

   @Override
   public void onItemRangeMoved(int i, int i2, int i3) {
      this.changed = true;
   }

   @Override
   public void onItemRangeRemoved(int i, int i2) {
      this.changed = true;
   }
}
