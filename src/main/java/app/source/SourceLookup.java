/*
 * Resolves data for a MangaCover by mode, reading services from the NodeSetter on each call. Mode
 * 0 gives the cover file in the settings directory, mode 1 a file looked up by the cover id, and
 * any other mode the cover's source when it is an HttpSource.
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

import remote.MangaCover;

public final class SourceLookup implements Function0 {
   public final NodeSetter sourceHolder;
   public final MangaCover download;
   public final int mode;

   public SourceLookup(NodeSetter sourceHolder, MangaCover download, int mode) {
      this.mode = mode;
      this.sourceHolder = sourceHolder;
      this.download = download;
   }

   @Override
   public final Object invoke() {
      switch (this.mode) {
         case 0: {
            SettingsService settings = (SettingsService)this.sourceHolder.settingsService.getValue();
            String url = this.download.url;
            File file;
            // A null URL returns null rather than a File; otherwise FileNames.toFileName turns the
            // URL into a name placed directly in the settings directory.
            if (url != null) {
               String fileName = FileNames.toFileName(url);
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
            // Null comes back both when getSource gives null and when the source is not an
            // HttpSource.
            return source instanceof HttpSource ? (HttpSource)source : null;
         }
      }
   }
}
