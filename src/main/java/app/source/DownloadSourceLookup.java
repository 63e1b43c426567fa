/*
 * Resolves one of three things for a Manga, chosen by mode: its cached cover file, a file found by
 * its id, or its source when that source is an HttpSource. Settings and preferences are read from
 * the shared FeedbackState on every call.
 */
package app.source;

import app.cache.scan.SettingsService;
import app.files.FileNames;
import app.prefs.AppPreferences;
import app.sources.ChapterSource;
import app.sources.ProxyService;

import eu.kanade.tachiyomi.source.online.HttpSource;

import java.io.File;

import kotlin.jvm.functions.Function0;

import remote.Manga;

public final class DownloadSourceLookup implements Function0 {
   public final FeedbackState sourceHolder;
   public final Manga download;
   public final int mode;

   public DownloadSourceLookup(FeedbackState sourceHolder, Manga download, int mode) {
      this.mode = mode;
      this.sourceHolder = sourceHolder;
      this.download = download;
   }

   @Override
   public final Object invoke() {
      switch (this.mode) {
         case 0: {
            SettingsService settings = (SettingsService)this.sourceHolder.settingsService.getValue();
            String thumbnailUrl = this.download.thumbnailUrl;
            File file;
            // Without a thumbnail URL no path can be built, so null is returned instead of a File.
            // With a URL, FileNames.toFileName gives the name, and the file sits directly in the
            // settings directory.
            if (thumbnailUrl != null) {
               String fileName = FileNames.toFileName(thumbnailUrl);
               File directory = settings.directory;
               file = new File(directory, fileName);
            } else {
               file = null;
            }

            return file;
         }
         case 1:
            return ((SettingsService)this.sourceHolder.settingsService.getValue()).findFile(this.download.id);
         default: {
            AppPreferences preferences = (AppPreferences)this.sourceHolder.appPreferences.getValue();
            long sourceId = this.download.sourceId;
            ChapterSource source = ((ProxyService)preferences).getSource(sourceId);
            // Any other source type, or null from getSource, yields null, since instanceof is
            // false for null.
            return source instanceof HttpSource ? (HttpSource)source : null;
         }
      }
   }
}
