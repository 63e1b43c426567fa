/*
 * Restarts a dialog composable: kind 0 calls DialogTitle and any other kind calls DialogBody, each
 * with the stored onClick, content and flags. changedArg is ignored, since the stored flags are
 * used instead.
 */
package app.ui.content;

import dialog.DialogBodyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogContentLambda implements Function2 {
    public final int kind;
    public final Function0 onClick;
    public final Function1 content;
    public final int flags;

    public DialogContentLambda(Function0 onClick, Function1 content, int flags, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (this.kind) {
            case 0:
                // flags | 1 sets the lowest bit before updateChangedFlags adjusts the stored flags
                // for the restarted call. For example, flags 0 goes in as 1.
                DialogTitleKt.DialogTitle(this.onClick, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                DialogBodyKt.DialogBody(this.onClick, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
