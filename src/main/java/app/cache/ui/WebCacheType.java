/*
 * The single shared web-cache category, built once at class load with a fixed name and
 * description.
 */
package app.cache.ui;

public final class WebCacheType extends CacheType {
   public static final WebCacheType web = new WebCacheType("网页", "内置浏览器和WebView缓存数据");


   public WebCacheType(String name, String description) {
      super(name, description);
   }
}
