/*
 * Passes a captured ImageVector and long color to e1.c7_2.b in one of two ways, chosen by which
 * constructor ran. The (long, ImageVector) constructor sets mode 0, and the (ImageVector, long)
 * constructor sets mode 1. Both modes skip the group when the low two bits of changed are 2 and
 * D() returns true.
 */
package app.ui3;

import h2.ImageVector;
import i1.Composer;
import i1.ComposerImpl;
import u1.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextColorInvoker implements Function2 {
    public final int mode;
    public final long color;
    public final ImageVector icon;

    public TextColorInvoker(long j, ImageVector imageVector) {
        this.mode = 0;
        this.color = j;
        this.icon = imageVector;
    }

    public TextColorInvoker(ImageVector imageVector, long j) {
        this.mode = 1;
        this.icon = imageVector;
        this.color = j;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.mode) {
            case 0:
                if ((((Integer) changed).intValue() & 3) == 2 && ((ComposerImpl) composer).D()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    // Mode 0 first maps color through e1.y2_2.b with the composer and adds a
                    // modifier built by a_2.n with 16. Mode 1 passes the raw color and no
                    // modifier.
                    Modifier modifierWithSpacing = androidx.compose.foundation.layout.a_2.n(u1.n_2.e, 16);
                    long localColor = e1.y2_2.b(this.color, (Composer) composer);
                    int i = 432;
                    e1.c7_2.b(this.icon, null, modifierWithSpacing, localColor, (Composer) composer, i, 0);
                }
                return Unit.INSTANCE;
            default:
                if ((((Integer) changed).intValue() & 3) == 2 && ((ComposerImpl) composer).D()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    e1.c7_2.b(this.icon, null, null, this.color, (Composer) composer, 48, 4);
                }
                return Unit.INSTANCE;
        }
    }
}
