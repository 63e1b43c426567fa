/*
 * A cache event with no fields of its own, posted by CacheCallback kind 4.
 */
package app.cache.ui;

public final class CleanCustomStrategy extends CacheEvent {
   public static final CleanCustomStrategy instance = new CleanCustomStrategy();
}
