/*
 * Builds the main activity's composable content as three nested layers selected by kind. The
 * default kind wraps everything in AppThemeKt.appTheme, whose content is a remembered kind-1
 * instance. Kind 1 provides the bodySmall text style and the scheme's onBackground as content
 * color, then composes a remembered kind-0 instance. Kind 0 calls MainActivity.mainContent with
 * the two captured flags. Every layer skips its body when the composer allows it, and all layers
 * share the same activity and flags.
 */
package app.di2;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.ContentColorKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;

import eu.kanade.tachiyomi.ui.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import theme.AppThemeKt;

public final class MainActivityContent implements Function2 {
    public final int kind;
    public final MainActivity activity;
    /**
     * Passed untouched through each layer to mainContent as its first argument. secondFlag goes
     * second.
     */
    public final boolean firstFlag;
    public final boolean secondFlag;

    public MainActivityContent(MainActivity mainActivity, boolean firstFlag, boolean secondFlag, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        boolean secondFlag = this.secondFlag;
        boolean firstFlag = this.firstFlag;
        MainActivity mainActivity = this.activity;
        switch (kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                // The low two bits of the changed value equal to 2, together with getSkipping,
                // mean this body can be skipped. skipToGroupEnd then keeps what was composed
                // before.
                if ((((Number) changedArg).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    ComposerImpl composerImpl2 = (ComposerImpl) composer;
                    // These groups are opened and must be matched by the two endReplaceGroup calls
                    // below, or composition goes out of balance.
                    composerImpl2.startReplaceGroup(-11917845);
                    composerImpl2.startReplaceGroup(-11784267);
                    MainActivity.Companion companion = MainActivity.Companion;
                    mainActivity.mainContent(firstFlag, secondFlag, composerImpl2, 0);
                    composerImpl2.endReplaceGroup();
                    composerImpl2.endReplaceGroup();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && ((ComposerImpl) composer2).getSkipping()) {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                } else {
                    ProvidedValue[] providedValues = new ProvidedValue[2];
                    ProvidableCompositionLocal providableCompositionLocal = TextKt.getLocalTextStyle();
                    // Both values are read from the enclosing composition with consume, so they
                    // follow whatever typography and color scheme the surrounding theme supplies.
                    providedValues[0] = providableCompositionLocal.provides(((ComposerImpl) composer2).consume(TypographyKt.getLocalTypography()).getBodySmall());
                    ProvidableCompositionLocal providableCompositionLocal2 = ContentColorKt.getLocalContentColor();
                    providedValues[1] = providableCompositionLocal2.provides(onBackground(((ComposerImpl) composer2).consume(ColorSchemeKt.getLocalColorScheme())));
                    // rememberComposableLambda keeps one composable lambda per key at this call
                    // site. It installs the freshly built kind-0 instance as that lambda's block.
                    CompositionLocalKt.CompositionLocalProvider(providedValues, (Function2) ComposableLambdaKt.rememberComposableLambda(-189439240, true, new MainActivityContent(mainActivity, firstFlag, secondFlag, 0), composer2, 54), composer2, 56);
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && ((ComposerImpl) composer3).getSkipping()) {
                    ((ComposerImpl) composer3).skipToGroupEnd();
                } else {
                    // Creating a default-kind instance is enough to get the full stack, because
                    // this branch builds the kind-1 layer and that layer builds kind 0.
                    AppThemeKt.appTheme(null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1227001928, true, new MainActivityContent(mainActivity, firstFlag, secondFlag, 1), composer3, 54), composer3, 384, 3);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * The scheme's onBackground as the boxed Color that a CompositionLocal holds. Color is a value
     * class, whose getter and boxing have names that Java can reach only reflectively.
     */
    private static Object onBackground(ColorScheme scheme) {
        try {
            Object color = ColorScheme.class.getMethod("getOnBackground-0d7_KjU").invoke(scheme);
            // Method.invoke returns the packed color as a Long. Reflection unboxes it again for
            // the long parameter of the static box-impl, which is why the receiver is null.
            return Color.class.getMethod("box-impl", long.class).invoke(null, color);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
