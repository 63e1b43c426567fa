/*
 * Composable callback that draws the indicator line through TextFieldDefaults.instance. It uses
 * the stored divider flag, colors, state and typography, and skips the work when Compose allows
 * it.
 */
package app.textfield;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentBodyLambda implements Function2 {
    public final boolean showDivider;
    public final g0.m_2 colors;
    public final ComposeState items;
    public final o0.f_2 typography;

    public ContentBodyLambda(boolean z, g0.m_2 colorScheme, ComposeState composeState, o0.f_2 composeTextStyle) {
        this.showDivider = z;
        this.colors = colorScheme;
        this.items = composeState;
        this.typography = composeTextStyle;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // It skips only when the low two bits of the changed flags equal 2 and the composer is
        // skipping. For example, flags 6 give 6 & 3 = 2 and may skip, while flags 7 give 3 and
        // always draw.
        if ((intValue & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            TextFieldDefaults.instance.drawIndicatorLine(this.showDivider, this.colors, this.items, this.typography, composer, 196608);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
