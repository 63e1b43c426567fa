package app.navigation;

import android.text.format.DateUtils;

import resources.StringResources;

import runtime.Composer;
import runtime.ComposerImpl;

import strings.StringIds;

import java.time.Instant;

import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public abstract class RelativeTimeFormatter {
    /**
     * Formats an epoch-millisecond time relative to now. A value of zero or less gives the
     * no-timestamp text, anything under a minute old gives the just-now text, and everything else
     * uses DateUtils in steps of at least one minute.
     */
    public static final String formatRelativeTime(long timestamp, Composer $composer) {
        long now = Instant.now().toEpochMilli();
        if (timestamp <= 0L) {
            ComposerImpl composerImpl = (ComposerImpl) $composer;
            // Each branch opens its own replaceable group with a distinct key. This lets the
            // composer switch between branches without mixing up their slots.
            composerImpl.startReplaceableGroup(170288256);
            String stringResource = StringResources.stringResource(StringIds.noTimestamp, composerImpl);
            composerImpl.endReplaceableGroup(false);
            return stringResource;
        }
        Duration.Companion companion = Duration.Companion;
        // A timestamp in the future also counts as just now, because the difference is negative
        // and so below one minute.
        if (now - timestamp < Duration.getInWholeMilliseconds_impl(DurationKt.toDuration(1, DurationUnit.MINUTES))) {
            ComposerImpl composerImpl = (ComposerImpl) $composer;
            composerImpl.startReplaceableGroup(170291766);
            String string = StringResources.stringResource(StringIds.justNow, composerImpl);
            composerImpl.endReplaceableGroup(false);
            return string;
        }
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        composerImpl.startReplaceableGroup(170297111);
        composerImpl.endReplaceableGroup(false);
        return DateUtils.getRelativeTimeSpanString(timestamp, now, 60000L).toString();
    }
}
