/*
 * Wraps one string as two-argument composable content that hands it to ue_2.b. Variant 0 passes
 * only defaults, and any other variant also passes the m field of the qf_2 value that the composer
 * returns for rf_2.a.
 */
package community2;

import app.lambdas.qf_2;
import app.lambdas.rf_2;
import app.lambdas.ue_2;

import i1.Composer;
import i1.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambdaThunk implements Function2 {
    public final int variant;
    public final String text;

    public ContentLambdaThunk(String text, int variant) {
        this.variant = variant;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                // Drawing is replaced by Q() only when the low two bits of the mask equal 2 and
                // D() is true. A mask of 6 gives 6 & 3 = 2, while 7 gives 3 and always draws.
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).D()) {
                    ue_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    ((ComposerImpl) composer).Q();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).D()) {
                    qf_2 styles = (qf_2) ((ComposerImpl) composer).l(rf_2.a);
                    ue_2.b(this.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, styles.m, composer, 0, 0, 65534);
                } else {
                    ((ComposerImpl) composer).Q();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
