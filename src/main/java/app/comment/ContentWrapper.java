package app.comment;

import app.ui3.ScreenDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.time.Instant;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Dual-purpose composition block: kind 0 replays commentInput and kind 1 replays timestampHeader,
 * and the untyped fields are reused with different meanings in each.
 */
public final class ContentWrapper implements Function2 {

    public final int kind;
    public final Object valueOrTime;
    public final Object providerA;
    public final Object providerB;
    public final Function0 onOpen;
    public final boolean enabled;
    public final boolean selected;
    public final int changedFlags;
    public final Function0 onEdit;
    public final Function0 onDelete;

    /**
     * Builds the timestamp header form: valueOrTime holds an Instant, providerA a Function0,
     * providerB a modifier companion, and changedFlags carries a plain int argument rather than a
     * mask.
     */
    public ContentWrapper(boolean z, int i, Instant instant, boolean z2, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Modifier modifierCompanion, int i2) {
        this.kind = 1;
        this.enabled = z;
        this.changedFlags = i;
        this.valueOrTime = instant;
        this.selected = z2;
        this.onEdit = function0;
        this.onDelete = function02;
        this.onOpen = function03;
        this.providerA = function04;
        this.providerB = modifierCompanion;
    }

    /**
     * Builds the comment input form: valueOrTime and providerA hold strings, and providerB holds
     * the text-change Function1.
     */
    public ContentWrapper(boolean z, String str, String str2, boolean z2, Function1 function1, Function0 function0, Function0 function02, Function0 function03, int i) {
        this.kind = 0;
        this.enabled = z;
        this.valueOrTime = str;
        this.providerA = str2;
        this.selected = z2;
        this.providerB = function1;
        this.onEdit = function0;
        this.onDelete = function02;
        this.onOpen = function03;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // In this branch changedFlags is the caller's mask, OR-ed with 1 to force
                // recomposition.
                int val = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Function1 function1 = (Function1) this.providerB;
                // The casts rely on the constructor that set kind 0; pairing a field with the
                // wrong kind throws ClassCastException.
                CommentListKt.commentInput(this.enabled, (String) this.valueOrTime, (String) this.providerA, this.selected, function1, this.onEdit, this.onDelete, this.onOpen, composer, val);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The header branch always passes a fixed mask of 1, because changedFlags is used
                // there as an ordinary argument.
                int val2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                Function0 function0 = (Function0) this.providerA;
                Modifier modifierCompanion = (Modifier) this.providerB;
                ScreenDefaults.timestampHeader(this.enabled, this.changedFlags, (Instant) this.valueOrTime, this.selected, this.onEdit, this.onDelete, this.onOpen, function0, modifierCompanion, composer2, val2);
                return Unit.INSTANCE;
        }
    }
}
