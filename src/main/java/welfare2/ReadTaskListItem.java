/*
 * Immutable entry in a reading task's list, holding sid, min, cion and two flags, compared, hashed
 * and printed over all five fields.
 */
package welfare2;

public final class ReadTaskListItem {
   public final int sid;
   public final int min;
   public final int cion;
   public final boolean doneState;
   public final boolean toReceive;

   public ReadTaskListItem(int sid, int min, int cion, boolean doneState, boolean toReceive) {
      this.sid = sid;
      this.min = min;
      this.cion = cion;
      this.doneState = doneState;
      this.toReceive = toReceive;
   }

   @Override
   public boolean equals(Object other) {
      // The result starts as true, and the first differing field in the chain sets it to false;
      // objects of other classes are never equal.
      boolean result = true;
      if (this == other) {
         result = true;
      } else if (!(other instanceof ReadTaskListItem)) {
         result = false;
      } else {
         ReadTaskListItem item = (ReadTaskListItem)other;
         if (this.sid != item.sid) {
            result = false;
         } else if (this.min != item.min) {
            result = false;
         } else if (this.cion != item.cion) {
            result = false;
         } else if (this.doneState != item.doneState) {
            result = false;
         } else if (this.toReceive != item.toReceive) {
            result = false;
         }
      }

      return result;
   }

   @Override
   public int hashCode() {
      // Booleans hash to 1231 for true and 1237 for false. Example: sid 1, min 2, cion 3,
      // doneState true and toReceive false give 1026 × 31 + 1231 = 33037, then 33037 × 31 + 1237 =
      // 1025384.
      return (((Integer.hashCode(this.sid) * 31 + this.min) * 31 + this.cion) * 31 + Boolean.hashCode(this.doneState)) * 31 + Boolean.hashCode(this.toReceive);
   }

   @Override
   public String toString() {
      StringBuilder builder = (new StringBuilder("ReadTaskListItem(sid=")).append(this.sid).append(", min=").append(this.min).append(", cion=").append(this.cion).append(", doneState=").append(this.doneState).append(", toReceive=");
      return builder.append(this.toReceive).append(")").toString();
   }
}
