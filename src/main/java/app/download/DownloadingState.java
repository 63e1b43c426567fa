/*
 * Value object for the downloading UI state, identified only by its pending count, with equality,
 * hashing and text form all derived from that count.
 */
package app.download;



public final class DownloadingState implements UiState {
   public final int pending;

   public DownloadingState(int pending) {
      this.pending = pending;
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      if (this == other) {
         result = true;
      } else if (other instanceof DownloadingState) {
         DownloadingState state = (DownloadingState)other;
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
      StringBuilder builder = new StringBuilder("Downloading(pending=");
      return builder.append(this.pending).append(")").toString();
   }
}
