/*
 * Stores the invite screen state and fourteen callbacks, then on invoke passes all of them
 * unchanged to ScreenComponents.MainScaffold, with the Composer taken from the first argument. The
 * second argument is ignored, and the changed value given to the constructor is not kept.
 */
package app.invite;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenLambda implements Function2 {
    public final InviteState state;
    public final Function0 onBack;
    public final Function0 onShare;
    public final Function0 onCopyCode;
    public final Function0 onShowRules;
    public final Function0 onShowRecords;
    public final Function0 onRefresh;
    /**
     * The only callback that takes an argument; the other thirteen are Function0.
     */
    public final Function1 onCodeChange;
    public final Function0 onSubmitCode;
    public final Function0 onDismiss;
    public final Function0 onOpenRanking;
    public final Function0 onOpenRewards;
    public final Function0 onInvite;
    public final Function0 onScan;
    public final Function0 onRetry;

    /**
     * The trailing int is accepted but not stored.
     */
    public ScreenLambda(InviteState state, Function0 onBack, Function0 onShare, Function0 onCopyCode,
            Function0 onShowRules, Function0 onShowRecords, Function0 onRefresh, Function1 onCodeChange,
            Function0 onSubmitCode, Function0 onDismiss, Function0 onOpenRanking, Function0 onOpenRewards,
            Function0 onInvite, Function0 onScan, Function0 onRetry, int changed) {
        this.state = state;
        this.onBack = onBack;
        this.onShare = onShare;
        this.onCopyCode = onCopyCode;
        this.onShowRules = onShowRules;
        this.onShowRecords = onShowRecords;
        this.onRefresh = onRefresh;
        this.onCodeChange = onCodeChange;
        this.onSubmitCode = onSubmitCode;
        this.onDismiss = onDismiss;
        this.onOpenRanking = onOpenRanking;
        this.onOpenRewards = onOpenRewards;
        this.onInvite = onInvite;
        this.onScan = onScan;
        this.onRetry = onRetry;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The same flags from updateChangedFlags(1) are used on every invocation, together with
        // the trailing 0 below.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        // Arguments are passed by position, and thirteen of them share the type Function0, so
        // reordering them would silently swap handlers with no type error.
        ScreenComponents.MainScaffold(state, onBack, onShare, onCopyCode, onShowRules, onShowRecords, onRefresh,
                onCodeChange, onSubmitCode, onDismiss, onOpenRanking, onOpenRewards, onInvite, onScan, onRetry,
                composer, changedFlags, 0);
        return Unit.INSTANCE;
    }
}
