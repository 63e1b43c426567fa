/*
 * Two-argument content callback that renders text from one ItemDetails. Kind 0 draws the title,
 * and any other kind draws the subtitle only when it is non-null. The first argument is the
 * composer and the second an int of flags, and both kinds return Unit.
 */
package app.ui.text;

import app.lambdas.ue_2;

import i1.n_2;
import i1.r_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextContentLambda implements Function2 {
    public final int kind;
    public final ItemDetails details;

    public TextContentLambda(ItemDetails details, int kind) {
        this.kind = kind;
        this.details = details;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str;
        ItemDetails item;
        switch (this.kind) {
            case 0:
                n_2 composer = (n_2) obj;
                // Text is drawn unless the low two bits of the flags equal 2 and the composer's
                // D() returns true, in which case Q() is called instead. Example: flags 6 gives 6
                // & 3 = 2, so D() decides; flags 7 gives 3, so the title is drawn.
                if ((((Number) obj2).intValue() & 3) != 2 || !((r_2) composer).D()) {
                    item = this.details;
                    ue_2.b(item.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    break;
                } else {
                    ((r_2) composer).Q();
                    break;
                }
            default:
                n_2 composer2 = (n_2) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((r_2) composer2).D()) {
                    str = this.details.subtitle;
                    r_2 composerImpl = (r_2) composer2;
                    // Null and non-null subtitles open with different integer keys through X, and
                    // both paths call q(false) afterwards.
                    if (str == null) {
                        composerImpl.X(114399343);
                        composerImpl.q(false);
                        break;
                    } else {
                        composerImpl.X(114399344);
                        ue_2.b(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070);
                        composerImpl.q(false);
                        break;
                    }
                } else {
                    ((r_2) composer2).Q();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
