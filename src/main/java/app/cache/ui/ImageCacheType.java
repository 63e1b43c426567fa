/*
 * The single shared image-cache category, built once at class load with a fixed name and
 * description.
 */
package app.cache.ui;

public final class ImageCacheType extends CacheType {
   public static final ImageCacheType image = new ImageCacheType("图片", "封面图片、插图等图片资源缓存");


   public ImageCacheType(String name, String description) {
      super(name, description);
   }
}
