/*
 * Captures every argument of ResultsScreen.showResults so that call can be replayed later as a
 * two-argument function that receives a Composer and an integer. ResultsScreen builds one at each
 * exit and stores it in the d field of the scope returned by the composer's v method: mode 0 on
 * the empty-query path, 1 otherwise.
 */
package app.navigation2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import i1.Composer;

public final class ComposableInvoker2
implements Function2 {
    public final int mode;
    public final String query;
    public final u1.n_2 modifier;
    public final i0.d0_2 navigation;
    public final h0.z1_2 tabState;
    public final Function1 onResult;
    public final int changed;

    public ComposableInvoker2(String query, u1.n_2 modifier, i0.d0_2 navigation, h0.z1_2 tabState, Function1 onResult, int changed, int mode) {
        this.mode = mode;
        this.query = query;
        this.modifier = modifier;
        this.navigation = navigation;
        this.tabState = tabState;
        this.onResult = onResult;
        this.changed = changed;
    }

    public final Object invoke(Object any, Object any1) {
         switch (mode) {
         default:
            Composer composer = (Composer) any;
            int changed = (Integer) any1;
            // The replay always uses the captured changed value with bit 0 forced on, passed
            // through i1.e_2.M, whatever integer the caller supplies.
            changed = i1.e_2.M(this.changed | 1);
            ResultsScreen.showResults(query, modifier, navigation, tabState, onResult, composer, changed);

            return Unit.INSTANCE;

        // Mode 0 performs the same replay as every other mode.
        case 0:
            composer = (Composer) any;
            changed = (Integer) any1;
            changed = i1.e_2.M(this.changed | 1);
            ResultsScreen.showResults(query, modifier, navigation, tabState, onResult, composer, changed);

            return Unit.INSTANCE;
        }
    }
}
