package app.ui2;

import androidx.compose.material3.TopAppBarScrollBehavior;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * A Compose restart lambda that captures one AppBarComponents.AppBar call, so the runtime can
 * rerun it with a new composer. Its invoke unboxes and ignores the incoming int, rebuilds the two
 * changed masks from the stored bits, and forwards every stored value in the original argument
 * order. Several fields hold values other than their names suggest: colors holds the modifier,
 * style the color, modifier the image vector, icon the second composable lambda and shape the top
 * app bar scroll behavior.
 */
public final class ComposableCallLambda implements Function2 {
    public final String title;
    public final androidx.compose.ui.Modifier colors;
    public final androidx.compose.ui.graphics.Color style;
    public final String label;
    public final Function0 onClick;
    public final androidx.compose.ui.graphics.vector.ImageVector modifier;
    public final Function3 content;
    public final int flags;
    public final Function0 onDismiss;
    public final Function3 icon;
    public final TopAppBarScrollBehavior shape;
    public final int changedBits;
    public final int changedBits2;
    public final int defaultBits;

    public ComposableCallLambda(String title, androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.Color colorValue, String label, Function0 onClick, androidx.compose.ui.graphics.vector.ImageVector imageVector, Function3 content, int flags, Function0 onDismiss, Function3 composableLambda, TopAppBarScrollBehavior scrollBehavior, int changedBits, int changedBits2, int defaultBits) {
        this.title = title;
        this.colors = modifier;
        this.style = colorValue;
        this.label = label;
        this.onClick = onClick;
        this.modifier = imageVector;
        this.content = content;
        this.flags = flags;
        this.onDismiss = onDismiss;
        this.icon = composableLambda;
        this.shape = scrollBehavior;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only the first mask gets its low bit set; the second is normalized without it.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        int changedFlags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedBits2);
        TopAppBarScrollBehavior scrollBehavior = this.shape;
        // The defaults mask is passed through raw rather than through updateChangedFlags, and
        // flags travels as an ordinary AppBar argument rather than as a mask.
        int defaults = this.defaultBits;
        AppBarComponents.AppBar(this.title, this.colors, this.style, this.label, this.onClick, this.modifier, this.content, this.flags, this.onDismiss, this.icon, scrollBehavior, composer, changedFlags, changedFlags2, defaults);
        return Unit.INSTANCE;
    }
}
