/*
 * Supplies composable content for two cases that share one set of captured values: mode 0, from
 * the first constructor, shows a modal bottom sheet, and mode 1, from the second, shows a share
 * dialog. Both constructors fill the same fields but take their parameters in different orders, so
 * a caller must follow the order of the constructor it uses. invoke receives a composer and a
 * changed int, and only mode 0 reads that int.
 */
package app.ui3;

import account.ContentInvoker;
import app.cache.ui.RewardContentLambda;
import app.ui6.ModalBottomSheet;

import app.lambdas.mc_2;

import remote.Manga;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {

    public final boolean enabled;
    public final Function1 onEvent;
    public final mc_2 state;
    public final Function0 titleContent;
    public final Function0 navigationContent;
    public final Function0 actionsContent;
    public final Manga model;
    public final int mode;

    public ScreenContent(Function0 titleContent, Function0 actionsContent, Function0 navigationContent, Function1 onEvent, boolean enabled, mc_2 state, Manga model) {
        this.mode = 0;
        this.titleContent = titleContent;
        this.actionsContent = actionsContent;
        this.navigationContent = navigationContent;
        this.onEvent = onEvent;
        this.enabled = enabled;
        this.state = state;
        this.model = model;
    }

    /**
     * Sets mode 1 whatever i holds; the casts repeat the parameter types and change nothing.
     */
    public ScreenContent(Manga model, boolean enabled, mc_2 state, Function0 titleContent, Function0 actionsContent, Function1 onEvent, Function0 navigationContent, int i) {
        this.mode = 1;
        this.model = model;
        this.enabled = enabled;
        this.state = state;
        this.titleContent = (Function0) titleContent;
        this.actionsContent = (Function0) actionsContent;
        this.onEvent = (Function1) onEvent;
        this.navigationContent = (Function0) navigationContent;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Object result;
        switch (mode) {
            case 0:
                Unit unit;
                i1.n_2 composer;
                i1.r_2 composerImpl;
                composer = (i1.n_2) a;
                // Skips rendering only when the low two bits equal 2 and D() is true on the
                // composer cast to i1.r_2. Because && short-circuits, that cast happens only when
                // the bit test passes.
                if ((((Integer) b).intValue() & 3) == 2 && (composerImpl = (i1.r_2) composer).D()) {
                    composerImpl.Q();
                } else {
                    long backgroundColor;
                    // The background color is the static b2.w_2.i, not one of the captured values.
                    backgroundColor = b2.w_2.i;
                    Function1 onEventFunc;
                    Function0 titleContent;
                    Function0 actionsContent;
                    Function0 navigationContent;
                    boolean enabled;
                    mc_2 state;
                    Manga model;
                    q1.m_2 titleLambda;
                    q1.m_2 actionsLambda;
                    q1.m_2 navigationLambda;
                    onEventFunc = onEvent;
                    titleContent = this.titleContent;
                    actionsContent = this.actionsContent;
                    navigationContent = this.navigationContent;
                    enabled = this.enabled;
                    state = this.state;
                    model = this.model;
                    // Each composable block is wrapped by q1.n_2.c under its own fixed integer
                    // key. This first one captures all three Function0 values plus onEvent and
                    // enabled through RewardContentLambda.
                    titleLambda = q1.n_2.c(-1168853508, composer, new RewardContentLambda(titleContent, actionsContent, navigationContent, onEventFunc, enabled));
                    // state reaches the sheet only through this ContentInvoker built with 10.
                    // model reaches it only through the ComposedModifierFactory below, which also
                    // receives titleContent.
                    actionsLambda = q1.n_2.c(1419984186, composer, new ContentInvoker(state, 10));
                    navigationLambda = q1.n_2.c(1366650698, composer, new ComposedModifierFactory(titleContent, model));
                    // The three wrappers fill the fourth, sixth and twelfth parameters. Every
                    // other parameter gets null, 0 or 0L, and the two trailing ints are fixed
                    // values.
                    ModalBottomSheet.Show(null, null, null, titleLambda, null, actionsLambda, null, 0, backgroundColor, 0L, null, navigationLambda, composer, 100862976, 1751);
                }
                unit = Unit.INSTANCE;
                result = unit;
                break;
            default:
                composer = (i1.n_2) a;
                ((Integer) b).intValue();
                // The flags passed on come from i1.e_2.M(1) whatever b holds.
                int i4 = i1.e_2.M(1);
                Manga model = this.model;
                boolean enabled = this.enabled;
                mc_2 state = this.state;
                Function0 titleContent = this.titleContent;
                Function0 actionsContent = this.actionsContent;
                Function1 onEventFunc = onEvent;
                Function0 navigationContent = this.navigationContent;
                // ShareDialog receives the captured values in the same order as the second
                // constructor's parameters, ending with navigationContent.
                ShareDialogs.ShareDialog(model, enabled, state, titleContent, actionsContent, onEventFunc, navigationContent, composer, i4);
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }
}
