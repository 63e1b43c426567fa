/*
 * Lazily creates a notification builder for the downloader, bound to the owning controller's
 * context.
 */
package app.flow;

import eu.kanade.tachiyomi.util.system.LocaleUtils;

import app.ui.PathFilter;

import kotlin.jvm.functions.Function0;

public final class NotificationChannelFactory implements Function0 {
    public final int kind;
    public final ChapterListController owner;

    public NotificationChannelFactory(ChapterListController chapterListController, int i) {
        this.kind = i;
        this.owner = chapterListController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 uses the progress channel and is configured by a ComposedModifierFactory over the
        // owner. Any other kind uses the error channel with a PathFilter(1) configuration.
        switch (this.kind) {
            case 0:
                return LocaleUtils.notificationBuilder(this.owner.context, "downloader_progress_channel", new ComposedModifierFactory(this.owner, 2));
            default:
                return LocaleUtils.notificationBuilder(this.owner.context, "downloader_error_channel", new PathFilter(1));
        }
    }
}
