/*
 * Renders the crash screen through three nested instances of one class. Each invoke builds the
 * next inner instance with the same error and activity, so a single kind 2 instance produces the
 * whole screen. Every branch calls Q() instead of composing when the low two bits of the int
 * argument equal 2 and D() returns true.
 */
package app.crash;

import a0.x_2;

import app.notify.CardElevation;

import app.lambdas.l3_2;
import app.lambdas.qf_2;
import app.lambdas.rf_2;
import app.lambdas.ue_2;
import app.lambdas.w2_2;
import app.lambdas.y2_2;

import eu.kanade.tachiyomi.crash.CrashActivity;

import feedback.RouteAction;

import i1.b0_2;
import i1.e_2;
import i1.g3_2;
import i1.m_2;
import i1.n_2;
import i1.r_2;
import i1.t1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ui.theme.ThemeKt;

/**
 * Composable lambdas of the crash screen: kind 2 wraps the content in the app theme,
 * kind 1 provides the text style and content color, kind 0 shows the crash screen itself.
 *
 * @property error The Throwable that caused the crash
 * @property activity The CrashActivity hosting the screen
 */
public final class CrashScreenContent implements Function2 {
    public final int kind;

    public final Throwable error;
    public final CrashActivity activity;

    public CrashScreenContent(Throwable error, CrashActivity activity, int kind) {
        this.kind = kind;
        this.error = error;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean $dirty;
        switch(kind) {
            case 0:
                {
                    n_2 composer = (n_2) obj;
                    // Skip test: for example, flags 6 give 6 & 3 = 2, so the branch can skip,
                    // while flags 0 or 1 always compose.
                    $dirty = ((((Number) obj2).intValue() & 3) == 2 && ((r_2) composer).D());
                    if ($dirty) {
                        ((r_2) composer).Q();
                    } else {
                        r_2 $composer = (r_2) composer;
                        // Opens a group with a fixed key; the q(false) call after CrashScreen
                        // closes it.
                        $composer.X(-448086639);
                        boolean it = $composer.i(activity);
                        Object value = $composer.M();
                        // The RouteAction is rebuilt only when i(activity) reports true or the
                        // slot read by M() holds the m_2.a marker. Otherwise, the cached action is
                        // reused across recompositions.
                        if (it || (value == m_2.a)) {
                            value = new RouteAction(activity, 2);
                            // Stores the new action so the next pass can read it back through M().
                            $composer.h0(value);
                        }
                        Function0 function0 = (Function0) value;
                        CardElevation.CrashScreen(error, function0, $composer, 0);
                        $composer.q(false);
                    }
                    break;
                }
            case 1:
                {
                    n_2 composer = (n_2) obj;
                    $dirty = ((((Number) obj2).intValue() & 3) == 2 && ((r_2) composer).D());
                    if ($dirty) {
                        ((r_2) composer).Q();
                    } else {
                        // The kind 0 instance is the content that the two provided values wrap.
                        CrashScreenContent crashContent = new CrashScreenContent(error, activity, 0);
                        b0_2 textStyleLocal = ue_2.a;
                        g3_2 themeLocal = rf_2.a;
                        // Reads the theme styles from the composer through the rf_2.a local and
                        // takes field l as the text style to provide.
                        qf_2 themeStyles = (qf_2) ((r_2) composer).l(themeLocal);
                        Object bodyTextStyle = themeStyles.l;
                        t1_2 provideText = textStyleLocal.a(bodyTextStyle);
                        b0_2 contentColorLocal = l3_2.a;
                        w2_2 colorScheme = (w2_2) ((r_2) composer).l(y2_2.a);
                        long textColor = colorScheme.o;
                        // Pairs color o from the color scheme with the content color local.
                        t1_2 contentProvided = x_2.i(textColor, contentColorLocal);
                        t1_2[] providedValues = {provideText, contentProvided};
                        // Wraps the kind 0 instance with a fixed key and runs it under both
                        // provided values.
                        e_2.b(providedValues, q1.n_2.c(-189439240, composer, crashContent), composer, 56);
                    }
                    break;
                }
            default:
                {
                    n_2 composer = (n_2) obj;
                    $dirty = ((((Number) obj2).intValue() & 3) == 2 && ((r_2) composer).D());
                    if ($dirty) {
                        ((r_2) composer).Q();
                    } else {
                        CrashScreenContent crashContent = new CrashScreenContent(error, activity, 1);
                        // Passes null for the first two arguments and supplies the wrapped kind 1
                        // instance as the themed content.
                        ThemeKt.AppThemeWithDefaults(null, null, q1.n_2.c(-1227001928, composer, crashContent), composer, 384, 3);
                    }
                    break;
                }
        }
        // Every branch returns Unit, whether it skipped or composed.
        return Unit.INSTANCE;
    }
}
