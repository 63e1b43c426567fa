/*
 * A two-argument callback over a list and a u1.n_2 value. Kind 0 calls
 * WalletComposables.drawBannerCard with a flag from i1.e_2.M(1), and any other kind calls
 * SettingsComponents.captionStyle with i1.e_2.M(7). In both paths the int argument is cast but not
 * passed on, and the constructor's extra argument is not stored.
 */
package app.wallet;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListActionHandler implements Function2 {
    public final List items;
    public final u1.n_2 actions;
    public final int kind;

    public ListActionHandler(List items, u1.n_2 actions, int extra, int kind) {
        this.kind = kind;
        this.items = items;
        this.actions = actions;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0:
                i1.n_2 composer = (i1.n_2) o;
                ((Number) o1).intValue();
                int $dirty = i1.e_2.M(1);
                app.wallet.WalletComposables.drawBannerCard(items, actions, composer, $dirty);
                return Unit.INSTANCE;
            default:
                i1.n_2 composer2 = (i1.n_2) o;
                ((Number) o1).intValue();
                int $dirty2 = i1.e_2.M(7);
                accountprofile.SettingsComponents.captionStyle(items, actions, composer2, $dirty2);
                return Unit.INSTANCE;
        }
    }
}
