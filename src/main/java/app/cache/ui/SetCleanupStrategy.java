/*
 * An event that carries the cleanup strategy to apply. equals compares strategies by reference
 * with ==, so two events match only when they hold the very same strategy instance. hashCode uses
 * the strategy's own hash, so a null strategy throws there.
 */
package app.cache.ui;

public final class SetCleanupStrategy extends CacheEvent {
   public final CleanupStrategy strategy;

   public SetCleanupStrategy(CleanupStrategy strategy) {
      this.strategy = strategy;
   }

   public boolean equals(Object other) {
      boolean result;
      if(this == other) {
         result = true;
      } else if(other instanceof SetCleanupStrategy) {
         SetCleanupStrategy event = (SetCleanupStrategy)other;
         if(this.strategy == event.strategy) {
            result = true;
         } else {
            result = false;
         }
      } else {
         result = false;
      }

      return result;
   }

   public int hashCode() {
      return this.strategy.hashCode();
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("SetCleanupStrategy(strategy=");
      builder.append(this.strategy);
      builder.append(")");
      return builder.toString();
   }
}
