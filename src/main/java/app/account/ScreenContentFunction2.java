/*
 * Captures the arguments of one of two screen-section calls and replays them when invoked with a
 * composer and a changed value. Each constructor fixes kind: 0 leads to
 * StringResources.securityContent and 1 to ReaderComponents.showReaderSettings. Each constructor
 * stores its parameters in shared, loosely typed fields. invoke casts those fields back to the
 * types that constructor stored, and forwards them in the target method's own parameter order.
 */
package app.account;

import accountsettings.AccountSettingsState;
import accountsettings.ReaderComponents;

import accountui.StringResources;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import session.SessionManager;

public final class ScreenContentFunction2 implements Function2 {
    public final int kind;
    /**
     * Holds a SecurityState for kind 0 and an AccountSettingsState for kind 1. The owner field
     * likewise holds an AccountScreenModel or a SessionManager.
     */
    public final Object state;
    public final Object owner;
    public final Function1 firstChange;
    public final Function1 secondChange;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Function0 fourthAction;
    /**
     * Typed loosely because kind 0 stores a Function0 here while kind 1 stores a Function1.
     * Likewise, extraValue is a Function0 for kind 0 and a String for kind 1.
     */
    public final Function extraFunction;
    public final Object extraValue;
    public final Modifier modifier;

    public ScreenContentFunction2(SecurityState securityState, AccountScreenModel accountScreenModel, Function1 firstChange, Function1 secondChange, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, Function0 extraFunction, Function0 extraValue, Modifier modifier, int i) {
        // Kind is set here rather than passed in, so the casts in invoke's kind-0 branch always
        // match what this constructor stored.
        this.kind = 0;
        this.state = securityState;
        this.owner = accountScreenModel;
        this.firstChange = firstChange;
        this.secondChange = secondChange;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.extraFunction = extraFunction;
        this.extraValue = extraValue;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Function1 secondChange = this.secondChange;
        Function1 firstChange = this.firstChange;
        switch (kind) {
            // The incoming changed value is only null-checked. The flags handed on are always
            // updateChangedFlags(1), whatever the caller passed.
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                StringResources.securityContent((SecurityState) this.state, (AccountScreenModel) this.owner, firstChange, secondChange, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, (Function0) this.extraFunction, (Function0) this.extraValue, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The fields are reordered for this call: extraFunction goes fifth and extraValue
                // ninth, matching the kind-1 constructor's parameter order. The flag input here is
                // 65 rather than 1.
                ReaderComponents.showReaderSettings((AccountSettingsState) this.state, (SessionManager) this.owner, firstChange, secondChange, (Function1) this.extraFunction, this.firstAction, this.secondAction, this.thirdAction, (String) this.extraValue, this.fourthAction, this.modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(65), 0);
                return Unit.INSTANCE;
        }
    }

    public ScreenContentFunction2(AccountSettingsState accountSettingsState, SessionManager sessionManager, Function1 firstChange, Function1 secondChange, Function1 extraFunction, Function0 firstAction, Function0 secondAction, Function0 thirdAction, String extraValue, Function0 fourthAction, Modifier modifier, int i) {
        this.kind = 1;
        this.state = accountSettingsState;
        this.owner = sessionManager;
        this.firstChange = firstChange;
        this.secondChange = secondChange;
        this.extraFunction = extraFunction;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.extraValue = extraValue;
        this.fourthAction = fourthAction;
        this.modifier = modifier;
    }
}
