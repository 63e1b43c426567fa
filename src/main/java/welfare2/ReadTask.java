/*
 * Immutable value holding one reading task: its type, name, list of ReadTaskListItem entries and
 * three counts, with equality and hashing over all six fields.
 */
package welfare2;

import java.util.ArrayList;

public final class ReadTask {
   public final String type;
   public final String name;
   public final ArrayList<ReadTaskListItem> list;
   public final int stateKey;
   public final int dayTime;
   public final int toReceive;

   public ReadTask(String type, String name, ArrayList<ReadTaskListItem> list, int stateKey, int dayTime, int toReceive) {
      this.type = type;
      this.name = name;
      this.list = list;
      this.stateKey = stateKey;
      this.dayTime = dayTime;
      this.toReceive = toReceive;
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if (this != other) {
         if (other instanceof ReadTask) {
            ReadTask task = (ReadTask)other;
            // The list is compared with ArrayList.equals, so entries must match in order under
            // ReadTaskListItem.equals. A null type, name or list in this object throws
            // NullPointerException.
            if (!this.type.equals(task.type) || !this.name.equals(task.name) || !this.list.equals(task.list) || this.stateKey != task.stateKey || this.dayTime != task.dayTime || this.toReceive != task.toReceive) {
               result = false;
            }

            return result;
         }

         result = false;
      }

      return result;
   }

   @Override
   public int hashCode() {
      // The hash folds the six fields with factor 31 in declaration order and wraps on int
      // overflow. Example: with type, name and list hashing to 0 and counts 1, 2 and 3, the result
      // is (1 × 31 + 2) × 31 + 3 = 1026.
      int hash = (this.type.hashCode() * 31 + this.name.hashCode()) * 31;
      return Integer.hashCode(this.toReceive) + ((((hash + this.list.hashCode()) * 31 + this.stateKey) * 31) + this.dayTime) * 31;
   }

   @Override
   public String toString() {
      StringBuilder builder = (new StringBuilder("ReadTask(type=")).append(this.type).append(", name=").append(this.name).append(", list=").append(this.list).append(", stateKey=").append(this.stateKey).append(", dayTime=").append(this.dayTime).append(", toReceive=");
      return builder.append(this.toReceive).append(")").toString();
   }
}
