/*
 * Replays one of two title renderings, chosen by which constructor set mode. Mode 0 forwards text,
 * sizeProvider and showCount to ContentScreen.ScreenContent with the empty Modifier. Mode 1 calls
 * AppBarTitle with either the count or, when showCount is false, the text faded by the float that
 * sizeProvider returns.
 */
package app.ui3;

import app.ui2.AppBarComponents;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.AlphaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SizedTextInvoker implements Function2 {
    public final int mode;
    public final String text;
    public final boolean showCount;
    public final Function0 sizeProvider;
    public final int count;

    public SizedTextInvoker(String text, boolean showCount, Function0 sizeProvider, int count) {
        this.mode = 0;
        this.text = text;
        this.showCount = showCount;
        this.sizeProvider = sizeProvider;
        this.count = count;
    }

    public SizedTextInvoker(boolean showCount, int count, String text, Function0 sizeProvider) {
        this.mode = 1;
        this.showCount = showCount;
        this.count = count;
        this.text = text;
        this.sizeProvider = sizeProvider;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.mode) {
            case 0:
                // In mode 0, count also serves as the changed mask: bit 0 is set on it before
                // updateChangedFlags, so a count of 4 goes in as 5.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.count | 1);
                Modifier.Companion modifierCompanion = Modifier.Companion;
                ContentScreen.ScreenContent(this.text, this.sizeProvider, modifierCompanion, this.showCount, (Composer)composer, flags);
                return Unit.INSTANCE;
            default:
                // If the low two bits of changed are 2 and the composer reports skipping, nothing
                // is drawn. Otherwise each branch opens a replace group under its own key, so
                // toggling showCount swaps groups instead of reusing slots.
                if ((((Integer)changed).intValue() & 3) == 2 && ((ComposerImpl)composer).getSkipping()) {
                    ((ComposerImpl)composer).skipToGroupEnd();
                } else if (this.showCount) {
                    ((ComposerImpl)composer).startReplaceGroup(470072272);
                    // The count is shown as plain decimal text; for example, 12 becomes "12".
                    AppBarComponents.AppBarTitle(String.valueOf(this.count), null, null, (Composer)composer, 0, 6);
                    ((ComposerImpl)composer).endReplaceGroup();
                } else {
                    ((ComposerImpl)composer).startReplaceGroup(470137558);
                    // sizeProvider must return a Number, and its float value becomes the alpha;
                    // for example, 0.5 draws the title at half opacity.
                    Modifier modifierWithAlpha = AlphaKt.alpha(Modifier.Companion, ((Number)this.sizeProvider.invoke()).floatValue());
                    AppBarComponents.AppBarTitle(this.text, modifierWithAlpha, null, (Composer)composer, 0, 4);
                    ((ComposerImpl)composer).endReplaceGroup();
                }
                return Unit.INSTANCE;
        }
    }
}
