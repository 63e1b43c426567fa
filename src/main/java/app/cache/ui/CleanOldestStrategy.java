/*
 * A cache event with no fields of its own, reached through one shared instance.
 */
package app.cache.ui;

public final class CleanOldestStrategy extends CacheEvent {
   public static final CleanOldestStrategy instance = new CleanOldestStrategy();
}
