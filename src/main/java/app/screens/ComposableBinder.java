/*
 * Turns a stored key, flags value and payload into a two-argument composable callback. When called
 * with a composer, kind 0 shows the dialog host with the payload as its modifier, and any other
 * kind draws the withdraw button for the payload model.
 */
package app.screens;

import app.wallet.WalletComposables;
import app.wallet.WithdrawScreenModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableBinder implements Function2 {
    public final int kind;
    public final int key;
    public final Object payload;
    public final int flags;

    public ComposableBinder(int key, int flags, int kind, Object payload) {
        this.kind = kind;
        this.key = key;
        this.payload = payload;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int kind = this.kind;
        i1.n_2 composer = (i1.n_2) composerObj;
        ((Integer) changedObj).getClass();
        switch (kind) {
            case 0:
                // The incoming changed value is only cast and checked for null; the stored flags
                // with bit 1 set replace it, so flags 4 becomes 5 before i1.e_2.M.
                int changed = i1.e_2.M(flags | 1);
                u1.q_2 modifier = (u1.q_2) payload;
                DialogHost.showDialogHost(key, changed, composer, modifier);
                break;
            default:
                changed = i1.e_2.M(flags | 1);
                WalletComposables.drawApplyWithdrawButton(key, (WithdrawScreenModel) payload, composer, changed);
                break;
        }
        return Unit.INSTANCE;
    }
}
