/*
 * Adapts a RecyclerView to Flingable by turning one signed velocity into a fling along a single
 * axis, chosen by the e() and d() checks on view.u. fling and getFlingOffset run those checks in
 * the same order.
 */
package app.ui9;

import androidx.recyclerview.widget.RecyclerView;

import scroll.Flingable;

public final class RecyclerViewFlingHelper implements Flingable {

   public final RecyclerView recyclerView;

   public RecyclerViewFlingHelper(RecyclerView recyclerView) {
      this.recyclerView = recyclerView;
   }

   // Flings along whichever axis the layout manager can scroll.
   @Override
   public boolean fling(float velocity) {
      RecyclerView view = this.recyclerView;
      int velocityY;
      int velocityX;
      // e() is tested before d(), so when both hold, only the Y velocity is set.
      if(view.u.e()) {
         // The cast truncates toward zero, so 0.9f becomes 0, which then makes fling return false.
         velocityY = (int)velocity;
         velocityX = 0;
      } else if(view.u.d()) {
         velocityX = (int)velocity;
         velocityY = 0;
      } else {
         velocityX = 0;
         velocityY = 0;
      }

      if(velocityX == 0 && velocityY == 0) {
         return false;
      }

      view.x0();
      return view.J(velocityX, velocityY, 0, Integer.MAX_VALUE);
   }

   @Override
   public float getFlingOffset() {
      RecyclerView view = this.recyclerView;
      // Uses the same check order as fling and returns the negated field for the chosen axis, or 0
      // when neither check holds.
      return view.u.e()?-view.j0:(view.u.d()? -view.i0:0.0F);
   }

   @Override
   public void stopScroll() {
      this.recyclerView.x0();
   }
}
