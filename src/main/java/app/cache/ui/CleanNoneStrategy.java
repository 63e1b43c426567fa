/*
 * A cache event with no fields of its own, reached through one shared instance.
 */
package app.cache.ui;

public final class CleanNoneStrategy extends CacheEvent {
   public static final CleanNoneStrategy instance = new CleanNoneStrategy();
}
