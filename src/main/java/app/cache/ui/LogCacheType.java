/*
 * The single shared log-cache category, built once at class load with a fixed name and
 * description.
 */
package app.cache.ui;

public final class LogCacheType extends CacheType {
   public static final LogCacheType log = new LogCacheType("日志", "应用运行日志和错误报告");


   public LogCacheType(String name, String description) {
      super(name, description);
   }
}
