/*
 * Wraps an exception as a value-like result whose equality, hash and text all come from that
 * exception.
 */
package app.result2;

public final class InternalErrorWrapper {

   public final Exception error;

   /**
    * error must be non-null, because equals and hashCode call methods on it directly.
    */
   public InternalErrorWrapper(Exception error) {
      this.error = error;
   }

   @Override
   public final boolean equals(Object other) {
      if(this != other) {
         if(other instanceof InternalErrorWrapper) {
            InternalErrorWrapper wrapper = (InternalErrorWrapper)other;
            if(this.error.equals(wrapper.error)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return this.error.hashCode();
   }

   @Override
   public final String toString() {
      return "InternalError(error=" + this.error + ")";
   }
}
