/*
 * Renders one manga card in Compose, choosing a small or large layout by the stored flag. Either
 * layout gets the same captured size, model, title, enabled state, click handler and inner
 * content. invoke first lets the composer skip the whole body, then opens a replace group around
 * the chosen card.
 */
package app.ui3;

import remote.Manga;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ThemedContent implements Function2 {

    public final boolean flag;
    public final float size;
    public final Manga model;
    public final String title;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function2 content;

    public ThemedContent(boolean flag, float size, Manga model, String description, boolean enabled, Function0 onClick, Function2 content) {
        this.flag = flag;
        this.size = size;
        this.model = model;
        // The description parameter is stored as title and reaches the card as name.
        this.title = description;
        this.enabled = enabled;
        this.onClick = onClick;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;

        int unchanged = 2;
        int flag = changed & 3;
        // When the low two bits equal 2 and getSkipping is true, skipToGroupEnd runs and Unit
        // returns early; any other bit pattern renders. The composer must be a ComposerImpl, or
        // the cast throws.
        if (flag == unchanged) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }

        boolean isAlt = this.flag;
        float radius = size;
        Manga model = this.model;
        String name = title;
        boolean enabled = this.enabled;
        Function0 onClick = this.onClick;
        Function2 content = this.content;

        if (!isAlt) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // Each branch uses its own group key, 849840724 here and 850108564 for the large card,
            // so switching the flag replaces the group instead of reusing the other card's slots.
            composerImpl.startReplaceGroup(849840724);
            int groupFlags = 0;
            // The card receives 0 as its flags rather than anything derived from changed.
            ScreenDefaults.MangaCardSmall(radius, model, name, enabled, onClick, content, composerImpl, groupFlags);
            composerImpl.endReplaceGroup();
        } else {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.startReplaceGroup(850108564);
            int groupFlags = 0;
            ScreenDefaults.MangaCardLarge(radius, model, name, enabled, onClick, content, composerImpl, groupFlags);
            composerImpl.endReplaceGroup();
        }

        return Unit.INSTANCE;
    }
}
