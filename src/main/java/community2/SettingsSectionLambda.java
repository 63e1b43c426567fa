/*
 * Holds the arguments of ForumComposablesKt.TemplateFieldsEditor and calls it with a composer.
 * Both mode branches make the same call with the same arguments, so mode does not change the
 * result. The incoming changed mask is only unboxed, and the flags come from the Compose runtime's
 * updateChangedFlags.
 */
package community2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class SettingsSectionLambda implements Function2 {
    /**
     * Any int is accepted: 0 takes the first branch and every other value takes the default
     * branch, which makes the identical call.
     */
    public final int mode;
    public final boolean enabled;
    public final String title;
    public final List items$inlined;
    public final Function1 onItemClick$inlined;
    public final Function1 onItemLongClick;
    public final Function2 header;
    public final Function2 footer;
    public final Function2 leading;
    public final Function2 trailing;
    public final Function2 actions;
    public final Function2 body;
    public final Function2 sidebar;
    public final Function0 onDismiss;
    public final Function1 onConfirm;

    /**
     * Parameter order equals the editor's argument order, so the fourteen stored values are passed
     * through in sequence.
     */
    public SettingsSectionLambda(boolean enabled, String title, List items, Function1 onItemClick, Function1 onItemLongClick, Function2 header, Function2 footer, Function2 leading, Function2 trailing, Function2 actions, Function2 body, Function2 sidebar, Function0 onDismiss, Function1 onConfirm, int changed, int mode) {
        this.mode = mode;
        this.enabled = enabled;
        this.title = title;
        this.items$inlined = items;
        this.onItemClick$inlined = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.header = header;
        this.footer = footer;
        this.leading = leading;
        this.trailing = trailing;
        this.actions = actions;
        this.body = body;
        this.sidebar = sidebar;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                // Bit 0 of a Compose changed mask is the force bit, so the editor is asked to
                // recompose rather than skip.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                List items = this.items$inlined;
                String title = this.title;
                Function1 onItemClick = this.onItemClick$inlined;
                Function0 onDismiss = this.onDismiss;
                Function1 onConfirm = this.onConfirm;
                // The final 0 is the editor's last int argument and is separate from the flags
                // passed just before it.
                ForumComposablesKt.TemplateFieldsEditor(this.enabled, title, items, onItemClick, this.onItemLongClick, this.header, this.footer, this.leading, this.trailing, this.actions, this.body, this.sidebar, onDismiss, onConfirm, composer, updateChangedFlags, 0);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                // Same flag input and call as mode 0, so either mode renders the editor in exactly
                // the same way.
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                List items2 = this.items$inlined;
                String title2 = this.title;
                Function1 onItemClick2 = this.onItemClick$inlined;
                Function0 onDismiss2 = this.onDismiss;
                Function1 onConfirm2 = this.onConfirm;
                ForumComposablesKt.TemplateFieldsEditor(this.enabled, title2, items2, onItemClick2, this.onItemLongClick, this.header, this.footer, this.leading, this.trailing, this.actions, this.body, this.sidebar, onDismiss2, onConfirm2, composer2, updateChangedFlags2, 0);
                return Unit.INSTANCE;
        }
    }
}
