/*
 * Composable callback that runs the stored content inside a CompositionLocalProvider, which
 * supplies a b2.w_2 built from the stored long.
 */
package app.textfield;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.lambdas.l3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ElevatedContentLambda implements Function2 {
    public final long elevation;
    public final Function2 content;

    public ElevatedContentLambda(long j, Function2 function2) {
        this.elevation = j;
        this.content = function2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // As in the other callbacks, low changed bits equal to 2 together with a skipping composer
        // skip the group. Otherwise the provider is emitted and the content runs inside it.
        if ((intValue & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            i1.e_2.CompositionLocalProvider(l3_2.a.a(new b2.w_2(this.elevation)), this.content, composer, 8);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
