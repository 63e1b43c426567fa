/*
 * Composable content for a single ThemeMode. Mode 0 draws the mode's icon as a vector with a
 * localized description, and any other mode draws its localized title as text.
 */
package app.reader;

import app.lambdas.Icon;
import app.lambdas.Text2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import resources.StringResources;

import runtime.Composer;
import runtime.ComposerImpl;

import strings.StringIds;

import theme.ThemeMode;

public final class ReaderFooterLambda implements Function2 {
    public final int mode;
    public final ThemeMode model;

    public ReaderFooterLambda(ThemeMode themeMode, int mode) {
        this.mode = mode;
        this.model = themeMode;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerValue;
                int intValue = ((Integer) changedValue).intValue();
                // Draws unless the low two bits of the mask equal 2 and the composer is skipping.
                // Mask 2 while skipping jumps to the group end instead, while mask 0 or 1 always
                // draws.
                if ((intValue & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // The description uses one shared string id for every theme mode, not the
                    // mode's own title.
                    Icon.ofVector(this.model.icon, StringResources.stringResource(StringIds.themeModeIconDescription, composer), null, 0L, composer, 0, 12);
                } else {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerValue;
                int intValue2 = ((Integer) changedValue).intValue();
                if ((intValue2 & 3) != 2 || !((ComposerImpl) composer2).getSkipping()) {
                    ThemeMode themeMode = this.model;
                    // The text comes from this theme mode's own titleRes, resolved through the
                    // composer.
                    Text2.text(StringResources.stringResource(themeMode.titleRes, composer2), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                } else {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
