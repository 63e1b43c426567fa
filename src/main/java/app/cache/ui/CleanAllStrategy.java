/*
 * A cache event with no fields of its own, posted by CacheCallback's default kind.
 */
package app.cache.ui;

public final class CleanAllStrategy extends CacheEvent {
   public static final CleanAllStrategy instance = new CleanAllStrategy();
}
