/*
 * A cache event with no fields of its own, posted by CacheCallback kind 1.
 */
package app.cache.ui;

public final class CleanExpiredStrategy extends CacheEvent {
   public static final CleanExpiredStrategy instance = new CleanExpiredStrategy();
}
