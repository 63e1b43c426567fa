/*
 * Holds ten independent flags that choose what a backup includes, as an immutable value with
 * field-wise equality, hashing and printing. Two static lists pair each flag with a label string
 * id, its property singleton, a content object and a ValueMapper. One list holds six data entries
 * and the other four settings entries, and each is handed to the shared defaults object, with the
 * result kept in a static field. The no-argument constructor turns everything on except private
 * settings. copy rebuilds an instance by choosing, flag by flag, between an existing instance and
 * new arguments.
 */
package app.backup2;

import java.util.List;

import i18n.StringIds;
import kotlin.collections.ArraysKt;
import app.navigation2.ComposableContent;
import app.proxy2.ValueMapper;

public final class BackupOptions {
    /**
     * Created once when the class loads, before the static block below runs.
     */
    public static final ScreenModelStateHolder Companion = new ScreenModelStateHolder();
    /**
     * Built from the six data entries in the static block, assigned once and never changed
     * afterwards.
     */
    public static final ok.f_2 primaryPresets;
    public static final ok.f_2 secondaryPresets;
    public final boolean appSettings;
    public final boolean categories;
    public final boolean chapters;
    public final boolean extensionRepoSettings;
    public final boolean history;
    public final boolean libraryEntries;
    public final boolean privateSettings;
    public final boolean readEntries;
    public final boolean sourceSettings;
    public final boolean tracking;

    static {
        // The list order here (library entries, categories, read entries, chapters, tracking,
        // history) differs from the constructor's parameter order, where read entries comes sixth,
        // so list positions do not match field positions.
        List primaryEntries = ArraysKt.asList(new SettingEntry[]{
            new SettingEntry(StringIds.libraryEntriesLabel, LibraryEntriesProperty.instance, new ComposableContent(24, (byte) 0), new ValueMapper(16)),
            new SettingEntry(StringIds.categoriesLabel, CategoriesProperty.instance, new SettingsActionDispatcher(2), new ValueMapper(14)),
            new SettingEntry(StringIds.readEntriesLabel, ReadEntriesProperty.instance, new SettingsActionDispatcher(3), new ValueMapper(15)),
            new SettingEntry(StringIds.chaptersLabel, ChaptersProperty.instance, new ComposableContent(25, (byte) 0), new ValueMapper(11)),
            new SettingEntry(StringIds.trackingLabel, TrackingProperty.instance, new ComposableContent(26, (byte) 0), new ValueMapper(16)),
            new SettingEntry(StringIds.historyLabel, HistoryProperty.instance, new ComposableContent(27, (byte) 0), new ValueMapper(12))
        });
        pk.g_2 defaults = pk.g_2.i;
        primaryPresets = defaults.c(primaryEntries);

        List secondaryEntries = ArraysKt.asList(new SettingEntry[]{
            new SettingEntry(StringIds.appSettingsLabel, AppSettingsProperty.instance, new ComposableContent(28, (byte) 0), new ValueMapper(16)),
            new SettingEntry(StringIds.extensionRepoSettingsLabel, ExtensionRepoSettingsProperty.instance, new ComposableContent(29, (byte) 0), new ValueMapper(16)),
            new SettingEntry(StringIds.sourceSettingsLabel, SourceSettingsProperty.instance, new SettingsActionDispatcher(0), new ValueMapper(16)),
            new SettingEntry(StringIds.privateSettingsLabel, PrivateSettingsProperty.instance, new SettingsActionDispatcher(1), new ValueMapper(13))
        });
        secondaryPresets = defaults.c(secondaryEntries);
    }

    /**
     * All nine other flags start true and privateSettings starts false, so private settings must
     * be turned on explicitly.
     */
    public BackupOptions() {
        this(true, true, true, true, true, true, true, true, true, false);
    }

    /**
     * This parameter order fixes the bit order used by copy; reordering it would swap flags at
     * every positional call site.
     */
    public BackupOptions(boolean libraryEntries, boolean categories, boolean chapters, boolean tracking, boolean history, boolean readEntries, boolean appSettings, boolean extensionRepoSettings, boolean sourceSettings, boolean privateSettings) {
        this.libraryEntries = libraryEntries;
        this.categories = categories;
        this.chapters = chapters;
        this.tracking = tracking;
        this.history = history;
        this.readEntries = readEntries;
        this.appSettings = appSettings;
        this.extensionRepoSettings = extensionRepoSettings;
        this.sourceSettings = sourceSettings;
        this.privateSettings = privateSettings;
    }

    // Each set bit in flags keeps the value from options instead of the passed argument.
    public static BackupOptions copy(BackupOptions options, boolean libraryEntries, boolean categories, boolean chapters, boolean tracking, boolean history, boolean readEntries, boolean appSettings, boolean extensionRepoSettings, boolean sourceSettings, boolean privateSettings, int flags) {
        // The bits follow constructor order, from 1 for libraryEntries up to 512 for
        // privateSettings. Example: flags 17 (1 + 16) keeps libraryEntries and history from
        // options and takes the other eight from the arguments; flags 0 uses only the arguments,
        // and 1023 returns a copy equal to options.
        return new BackupOptions(
            (flags & 1) != 0 ? options.libraryEntries : libraryEntries,
            (flags & 2) != 0 ? options.categories : categories,
            (flags & 4) != 0 ? options.chapters : chapters,
            (flags & 8) != 0 ? options.tracking : tracking,
            (flags & 16) != 0 ? options.history : history,
            (flags & 32) != 0 ? options.readEntries : readEntries,
            (flags & 64) != 0 ? options.appSettings : appSettings,
            (flags & 128) != 0 ? options.extensionRepoSettings : extensionRepoSettings,
            (flags & 256) != 0 ? options.sourceSettings : sourceSettings,
            (flags & 512) != 0 ? options.privateSettings : privateSettings
        );
    }

    /**
     * Compares the ten flags in constructor order and stops at the first difference; any object
     * that is not a BackupOptions, including null, is unequal.
     */
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BackupOptions)) return false;
        BackupOptions o = (BackupOptions) other;
        if (libraryEntries != o.libraryEntries) return false;
        if (categories != o.categories) return false;
        if (chapters != o.chapters) return false;
        if (tracking != o.tracking) return false;
        if (history != o.history) return false;
        if (readEntries != o.readEntries) return false;
        if (appSettings != o.appSettings) return false;
        if (extensionRepoSettings != o.extensionRepoSettings) return false;
        if (sourceSettings != o.sourceSettings) return false;
        if (privateSettings != o.privateSettings) return false;
        return true;
    }

    /**
     * Folds the flags in constructor order as h * 31 + next, so the same values in different
     * positions hash differently; Boolean.hashCode gives 1231 for true and 1237 for false.
     */
    public int hashCode() {
        int h = Boolean.hashCode(libraryEntries);
        h = h * 31 + Boolean.hashCode(categories);
        h = h * 31 + Boolean.hashCode(chapters);
        h = h * 31 + Boolean.hashCode(tracking);
        h = h * 31 + Boolean.hashCode(history);
        h = h * 31 + Boolean.hashCode(readEntries);
        h = h * 31 + Boolean.hashCode(appSettings);
        h = h * 31 + Boolean.hashCode(extensionRepoSettings);
        h = h * 31 + Boolean.hashCode(sourceSettings);
        h = h * 31 + Boolean.hashCode(privateSettings);
        return h;
    }

    /**
     * Prints every flag as name=value in constructor order, ending with privateSettings=false for
     * the default instance.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BackupOptions(");
        sb.append("libraryEntries=").append(libraryEntries).append(", ");
        sb.append("categories=").append(categories).append(", ");
        sb.append("chapters=").append(chapters).append(", ");
        sb.append("tracking=").append(tracking).append(", ");
        sb.append("history=").append(history).append(", ");
        sb.append("readEntries=").append(readEntries).append(", ");
        sb.append("appSettings=").append(appSettings).append(", ");
        sb.append("extensionRepoSettings=").append(extensionRepoSettings).append(", ");
        sb.append("sourceSettings=").append(sourceSettings).append(", ");
        sb.append("privateSettings=").append(privateSettings);
        sb.append(")");
        return sb.toString();
    }
}
