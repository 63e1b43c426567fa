/*
 * A no-argument callback whose stored kind chooses one fixed action on a shared state holder. Most
 * kinds write Boolean TRUE or FALSE. Kind 0 writes a new c0_2 built from 6, an empty string and 0,
 * kind 11 writes null, and kind 14 only reads the current value and returns it. Kinds 8, 9, 16 and
 * 17 pass the holder to static helpers in WithdrawalScreen and DownloadScreen and return whatever
 * those helpers return, not Unit.
 */
package app.ui7;

import app.download.UiState;

import i1.e1_2;

import i3.c0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlagResetAction implements Function0 {
    public final e1_2 state;
    public final int kind;

    public FlagResetAction(e1_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Any kind above 22, or any negative kind, falls through to the default branch and writes
        // TRUE, so an out-of-range kind does not fail.
        switch (kind) {
            case 0:
                state.setValue(new c0_2(6, "", 0L));
                return Unit.INSTANCE;
            case 1:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 3:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 6:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 7:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 8:
                return app.wallet.WithdrawalScreen.clearFlagAction(state);
            case 9:
                return app.wallet.WithdrawalScreen.clearFlagEntry(state);
            case 10:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 11:
                state.setValue(null);
                return Unit.INSTANCE;
            case 12:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 13:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 14:
                // The value is cast to UiState without being changed; if the holder stores a
                // non-null value of another type, this throws ClassCastException.
                return (UiState) state.getValue();
            case 15:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 16:
                return app.download.DownloadScreen.clearLoadingFlag(state);
            case 17:
                return app.download.DownloadScreen.toggleLoading(state);
            case 18:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 19:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 20:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 21:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 22:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
