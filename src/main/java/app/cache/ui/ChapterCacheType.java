/*
 * The single shared chapter-cache category, built once at class load with a fixed name and
 * description.
 */
package app.cache.ui;

public final class ChapterCacheType extends CacheType {
   public static final ChapterCacheType chapter = new ChapterCacheType("章节", "已下载的图书章节内容缓存");


   public ChapterCacheType(String name, String description) {
      super(name, description);
   }
}
