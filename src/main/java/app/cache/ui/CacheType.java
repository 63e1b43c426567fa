package app.cache.ui;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Base for the fixed cache categories. all keeps display order: image, chapter, web, temp, log,
 * database, other.
 */
public abstract class CacheType {
      public static final SaveProfileEffect Companion;
      public static final List all;
      public final String description;
      public final String name;


   static {
      // Touching each subclass triggers its static init, so no singleton is null when it is placed
      // into the list.
      ImageCacheType image = ImageCacheType.image;
      ChapterCacheType chapter = ChapterCacheType.chapter;
      WebCacheType web = WebCacheType.web;
      TempCacheType temp = TempCacheType.temp;
      LogCacheType log = LogCacheType.log;
      DatabaseCacheType database = DatabaseCacheType.database;
      OtherCacheType other = OtherCacheType.other;
      all = CollectionsKt.listOf(new CacheType[]{image, chapter, web, temp, log, database, other});
      Companion = new SaveProfileEffect();
   }

   public CacheType(String name, String description) {
      this.name = name;
      this.description = description;
   }
}
