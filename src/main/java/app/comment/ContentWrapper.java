/*
 * Packs the arguments of one of two composable calls into a two-argument function of a Composer
 * and a changed Integer; invoke replays them into either the comment input or the timestamp
 * header. Each constructor fixes kind. The shared fields hold different types for each kind, so
 * invoke casts them back according to kind.
 */
package app.comment;

import app.ui3.ScreenDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.time.Instant;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentWrapper implements Function2 {

    public final int kind;
    /**
     * Holds the draft String when kind is 0 and the Instant when kind is 1; providerA (hint or
     * onOther) and providerB (onDraftChange or Modifier) are reused the same way.
     */
    public final Object valueOrTime;
    public final Object providerA;
    public final Object providerB;
    public final Function0 onOpen;
    public final boolean enabled;
    public final boolean selected;
    /**
     * For kind 0 these are changed flags; for kind 1 the field stores the count argument, which
     * invoke passes as a plain number.
     */
    public final int changedFlags;
    public final Function0 onEdit;
    public final Function0 onDelete;

    /**
     * Sets kind 1; unusedFlags is not stored, and the header is later invoked with flags built
     * from the constant 1.
     */
    public ContentWrapper(boolean enabled, int count, Instant time, boolean selected, Function0 onEdit, Function0 onDelete, Function0 onOpen, Function0 onOther, Modifier modifierCompanion, int unusedFlags) {
        this.kind = 1;
        this.enabled = enabled;
        this.changedFlags = count;
        this.valueOrTime = time;
        this.selected = selected;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onOpen = onOpen;
        this.providerA = onOther;
        this.providerB = modifierCompanion;
    }

    public ContentWrapper(boolean enabled, String draft, String hint, boolean replying, Function1 onDraftChange, Function0 onSend, Function0 onCancel, Function0 onOpen, int changedFlags) {
        this.kind = 0;
        this.enabled = enabled;
        this.valueOrTime = draft;
        this.providerA = hint;
        this.selected = replying;
        this.providerB = onDraftChange;
        this.onEdit = onSend;
        this.onDelete = onCancel;
        this.onOpen = onOpen;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // ORs bit 0 into the stored flags before passing them through updateChangedFlags;
                // for example, stored 6 becomes 7.
                int val = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Function1 onDraftChange = (Function1) this.providerB;
                CommentListKt.commentInput(this.enabled, (String) this.valueOrTime, (String) this.providerA, this.selected, onDraftChange, this.onEdit, this.onDelete, this.onOpen, composer, val);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int val2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                Function0 onOther = (Function0) this.providerA;
                Modifier modifierCompanion = (Modifier) this.providerB;
                ScreenDefaults.timestampHeader(this.enabled, this.changedFlags, (Instant) this.valueOrTime, this.selected, this.onEdit, this.onDelete, this.onOpen, onOther, modifierCompanion, composer2, val2);
                return Unit.INSTANCE;
        }
    }
}
