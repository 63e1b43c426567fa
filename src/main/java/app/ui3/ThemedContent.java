package app.ui3;

import remote.Manga;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable content that draws either the default or the alternate image layout, chosen by flag.
 */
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
        this.title = description;
        this.enabled = enabled;
        this.onClick = onClick;
        this.content = content;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        i1.n_2 composer = (i1.n_2) a;
        int i = (Integer) b;

        int i2 = 2;
        int flag = i & 3;
        // When no input changed (low bits equal 2) and the composer can skip, rendering is skipped
        // entirely.
        if (flag == i2) {
            i1.r_2 composerImpl = (i1.r_2) composer;
            if (composerImpl.D()) {
                composerImpl.Q();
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
            i1.r_2 composerImpl = (i1.r_2) composer;
            // Each branch opens its own group with a distinct key, so switching flag replaces the
            // content instead of reusing state.
            composerImpl.X(849840724);
            int groupFlags = 0;
            DefaultImageParams.renderDefault(radius, model, name, enabled, onClick, content, composerImpl, groupFlags);
            composerImpl.q(false);
        } else {
            i1.r_2 composerImpl = (i1.r_2) composer;
            composerImpl.X(850108564);
            int groupFlags = 0;
            DefaultImageParams.renderAlternate(radius, model, name, enabled, onClick, content, composerImpl, groupFlags);
            composerImpl.q(false);
        }

        return Unit.INSTANCE;
    }
}
