/*
 * The single shared temp-cache category, built once at class load with a fixed name and
 * description.
 */
package app.cache.ui;

public final class TempCacheType extends CacheType {
   public static final TempCacheType temp = new TempCacheType("临时", "应用运行时产生的临时文件");


   public TempCacheType(String name, String description) {
      super(name, description);
   }
}
