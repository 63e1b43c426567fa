/*
 * Turns an epoch-millisecond timestamp into display text inside a composable: a fixed string for a
 * missing time, another for times under a minute old, and Android's relative span text otherwise.
 */
package app.navigation;

import android.text.format.DateUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.res.StringResources_androidKt;

import com.tiegoo.xyy1.R;

import java.time.Instant;
import java.util.concurrent.TimeUnit;

public abstract class RelativeTimeFormatter {
    public static final String formatRelativeTime(long timestamp, Composer $composer) {
        long now = Instant.now().toEpochMilli();
        // Zero or negative counts as no timestamp.
        if (timestamp <= 0L) {
            ComposerImpl composerImpl = (ComposerImpl) $composer;
            composerImpl.startReplaceableGroup(170288256);
            String stringResource = StringResources_androidKt.stringResource(R.string.no_timestamp, composerImpl, 0);
            composerImpl.endReplaceableGroup();
            return stringResource;
        }
        // A future timestamp makes now - timestamp negative, so it also yields just_now.
        if (now - timestamp < TimeUnit.MINUTES.toMillis(1)) {
            ComposerImpl composerImpl = (ComposerImpl) $composer;
            composerImpl.startReplaceableGroup(170291766);
            String string = StringResources_androidKt.stringResource(R.string.just_now, composerImpl, 0);
            composerImpl.endReplaceableGroup();
            return string;
        }
        ComposerImpl composerImpl = (ComposerImpl) $composer;
        // Each branch opens its own replaceable group with a distinct key, so the composer's slots
        // stay aligned when the branch taken changes; this group holds no content.
        composerImpl.startReplaceableGroup(170297111);
        composerImpl.endReplaceableGroup();
        // The 60000 ms minimum resolution keeps spans no finer than minutes, e.g. 90 seconds ago
        // reads as one minute ago.
        return DateUtils.getRelativeTimeSpanString(timestamp, now, 60000L).toString();
    }
}
