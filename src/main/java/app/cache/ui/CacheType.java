package app.cache.ui;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Base for the fixed cache categories. all keeps display order: image, chapter, web, temp, log,
 * database, other.
 */
public abstract class CacheType {
      public static final SaveProfileEffect Companion = new SaveProfileEffect();
      public final String description;
      public final String name;


   public static List all() {
      // Read on each call, after the subclasses' static init: built in this class's static init, the
      // list would hold null for the subclass whose own init started it.
      ImageCacheType image = ImageCacheType.image;
      ChapterCacheType chapter = ChapterCacheType.chapter;
      WebCacheType web = WebCacheType.web;
      TempCacheType temp = TempCacheType.temp;
      LogCacheType log = LogCacheType.log;
      DatabaseCacheType database = DatabaseCacheType.database;
      OtherCacheType other = OtherCacheType.other;
      return CollectionsKt.listOf(new CacheType[]{image, chapter, web, temp, log, database, other});
   }

   public CacheType(String name, String description) {
      this.name = name;
      this.description = description;
   }
}
