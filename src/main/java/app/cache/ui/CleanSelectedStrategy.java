/*
 * A cache event with no fields of its own, reached through one shared instance.
 */
package app.cache.ui;

public final class CleanSelectedStrategy extends CacheEvent {
   public static final CleanSelectedStrategy instance = new CleanSelectedStrategy();
}
