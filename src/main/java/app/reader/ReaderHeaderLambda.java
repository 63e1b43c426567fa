/*
 * Composable content for a single AccentTheme. Mode 0 shows an icon painted from the theme's
 * iconRes with a shared localized description, and any other mode shows the theme's localized
 * title as text.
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

import theme.AccentTheme;

import util2.LogTags;

public final class ReaderHeaderLambda implements Function2 {
    public final int mode;
    public final AccentTheme state;

    public ReaderHeaderLambda(AccentTheme accentTheme, int mode) {
        this.mode = mode;
        this.state = accentTheme;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerValue;
                int intValue = ((Integer) changedValue).intValue();
                // Skips only when both conditions hold: the mask's low two bits are 2 and the
                // composer reports skipping. For example, mask 6 while skipping ends the group,
                // but mask 4 gives 0 and always draws.
                if ((intValue & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    // The painter is loaded through LogTags.painter from the theme's icon
                    // resource, unlike the vector icon used for theme modes.
                    Icon.ofPainter(LogTags.painter(composer, this.state.iconRes), StringResources.stringResource(StringIds.accentIconDescription, composer), null, 0L, composer, 0, 12);
                } else {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerValue;
                int intValue2 = ((Integer) changedValue).intValue();
                if ((intValue2 & 3) != 2 || !((ComposerImpl) composer2).getSkipping()) {
                    AccentTheme accentTheme = this.state;
                    // The title resource belongs to this accent theme and is resolved through the
                    // composer.
                    Text2.text(StringResources.stringResource(accentTheme.titleRes, composer2), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                } else {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                    composerImpl2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
