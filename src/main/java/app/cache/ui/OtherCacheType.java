/*
 * The single shared other-cache category, built once at class load with a fixed name and
 * description.
 */
package app.cache.ui;

public final class OtherCacheType extends CacheType {
   public static final OtherCacheType other = new OtherCacheType("其他", "其他类型的缓存文件");


   public OtherCacheType(String name, String description) {
      super(name, description);
   }
}
