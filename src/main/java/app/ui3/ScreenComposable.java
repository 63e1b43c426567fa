/*
 * Holds every argument of one ContentScreen.Content call and repeats that call when invoked with a
 * Compose Composer and an int. invoke forwards the stored title, flag, callbacks, maxLines and
 * modifier in constructor order. Before that, the int masks are run through
 * RecomposeScopeImplKt.updateChangedFlags.
 */
package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenComposable implements Function2 {

    public final String title;
    public final boolean enabled;
    public final Function0 onRefresh;
    public final Function0 onSave;
    public final Function1 onSelect;
    public final Function0 onDelete;
    public final Function0 onEdit;
    public final Function0 onShare;
    public final Function0 onCancel;
    public final int maxLines;
    public final Function0 onOpen;
    public final Function0 onClose;
    public final Function0 onRetry;
    public final Function0 onAccept;
    public final Function0 onReject;
    public final Modifier modifier;
    public final int flags;
    public final int extraFlags;

    /**
     * Of the nineteen parameters, all except changed are kept in fields.
     */
    public ScreenComposable(String title, boolean enabled, Function0 onRefresh, Function0 onSave, Function1 onSelect, Function0 onDelete, Function0 onEdit, Function0 onShare, Function0 onCancel, int maxLines, Function0 onOpen, Function0 onClose, Function0 onRetry, Function0 onAccept, Function0 onReject, Modifier modifier, int changed, int flags, int extraFlags) {
        this.title = title;
        this.enabled = enabled;
        this.onRefresh = onRefresh;
        this.onSave = onSave;
        this.onSelect = onSelect;
        this.onDelete = onDelete;
        this.onEdit = onEdit;
        this.onShare = onShare;
        this.onCancel = onCancel;
        this.maxLines = maxLines;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.onRetry = onRetry;
        this.onAccept = onAccept;
        this.onReject = onReject;
        this.modifier = modifier;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changedMask = (Integer) changedArg;
        // The first mask is updateChangedFlags applied to the constant 1 on every call. It depends
        // on neither the received changedMask nor the constructor's changed value.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // The second mask is derived from the stored flags, while extraFlags is forwarded as the
        // last argument without conversion.
        int changedForComposer = RecomposeScopeImplKt.updateChangedFlags(flags);
        Modifier modifier = this.modifier;
        int extraFlagsLocal = this.extraFlags;
        // Arguments keep the constructor's order, with the composer placed after modifier and
        // before the three masks. Unit is returned whatever Content produces.
        ContentScreen.Content(title, enabled, onRefresh, onSave, onSelect, onDelete, onEdit, onShare, onCancel, maxLines, onOpen, onClose, onRetry, onAccept, onReject, modifier, composer, changed, changedForComposer, extraFlagsLocal);
        return Unit.INSTANCE;
    }
}
