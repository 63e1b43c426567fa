/*
 * Value object for the paused UI state, identified only by its pending count; equals, hashCode and
 * toString all use that one field.
 */
package app.download;



public final class PausedState implements UiState {
   public final int pending;

   public PausedState(int pending) {
      this.pending = pending;
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else if (other instanceof PausedState) {
         PausedState state = (PausedState)other;
         // Equality needs both the same class and the same count, so PausedState(2) equals
         // PausedState(2) but not PausedState(3) or DownloadingState(2).
         if (this.pending == state.pending) {
            result = true;
            return result;
         }

         result = false;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public int hashCode() {
      return Integer.hashCode(this.pending);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("Paused(pending=");
      return builder.append(this.pending).append(")").toString();
   }
}
