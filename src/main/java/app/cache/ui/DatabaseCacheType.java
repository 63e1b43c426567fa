/*
 * The single shared database-cache category, built once at class load with a fixed name and
 * description.
 */
package app.cache.ui;

public final class DatabaseCacheType extends CacheType {
   public static final DatabaseCacheType database = new DatabaseCacheType("数据", "数据库临时文件和索引缓存");


   public DatabaseCacheType(String name, String description) {
      super(name, description);
   }
}
