/*
 * A cache event with no fields of its own, reached through one shared instance.
 */
package app.cache.ui;

public final class CleanLargestStrategy extends CacheEvent {
   public static final CleanLargestStrategy instance = new CleanLargestStrategy();
}
