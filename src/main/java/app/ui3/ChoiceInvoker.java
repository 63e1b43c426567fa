/*
 * Replays one of three composable calls, picked by the kind that each constructor fixes: 0 for
 * MenuComposables.CategoryMenu, 1 for AppUtils.ButtonGroup, and 2 (the default branch) for
 * ComposeScreens.CaptchaInputField. Constructors store their arguments in the shared untyped slots
 * content, first, second, third and fourth. invoke casts each slot back to the type that its
 * kind's constructor put there, so a slot's meaning depends on kind alone.
 */
package app.ui3;

import app.notify.AppUtils;
import app.register.ComposeScreens;
import h0.z1_2;
import i1.Composer;
import i1.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChoiceInvoker implements Function2 {
    public final int kind;
    public final Object content;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final boolean enabled;
    public final Function1 onSelect;

    /**
     * Kind 1: the state goes into content and the measure state into first, then options, actions
     * and style go into second, third and fourth.
     */
    public ChoiceInvoker(j0.c_2 state, j0.c0_2 measureState, z1_2 options, h0.l_2 actions, h0.i_2 style, boolean z, Function1 function1) {
        this.kind = 1;
        this.content = state;
        this.first = measureState;
        this.second = options;
        this.third = actions;
        this.fourth = style;
        this.enabled = z;
        this.onSelect = function1;
    }

    /**
     * Kind 2: the three strings fill first to third, the Function0 goes into content and the
     * colors into fourth; the trailing int is not stored.
     */
    public ChoiceInvoker(String str, String str2, String str3, boolean z, Function1 function1, Function0 function0, p0.m1_2 fieldColors, int i) {
        this.kind = 2;
        this.first = str;
        this.second = str2;
        this.third = str3;
        this.enabled = z;
        this.onSelect = function1;
        this.content = function0;
        this.fourth = fieldColors;
    }

    /**
     * Kind 0: the trailing int is dropped too, and the four Function0 arguments land in content,
     * first, second and third, in that order.
     */
    public ChoiceInvoker(boolean z, Function0 function0, Function0 function02, Function0 function03, Function1 function1, Function0 function04, u1.n_2 modifierCompanion, int i) {
        this.kind = 0;
        this.enabled = z;
        this.content = function0;
        this.first = function02;
        this.second = function03;
        this.onSelect = function1;
        this.third = function04;
        this.fourth = modifierCompanion;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                int flags = i1.e_2.M(1);
                Function0 function0 = (Function0) this.second;
                u1.n_2 modifierCompanion = (u1.n_2) this.fourth;
                MenuComposables.CategoryMenu(this.enabled, (Function0) this.content, (Function0) this.first, function0, this.onSelect, (Function0) this.third, modifierCompanion, (Composer) composer, flags);
                return Unit.INSTANCE;
            case 1:
                // Only the ButtonGroup branch reads the incoming changed value: when its low two
                // bits are 2 and D() returns true, skipToGroupEnd runs instead of ButtonGroup.
                if ((((Integer) changed).intValue() & 3) == 2 && ((ComposerImpl) composer).D()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    AppUtils.ButtonGroup((j0.c_2) this.content, null, (j0.c0_2) this.first, (z1_2) this.second, (h0.l_2) this.third, (h0.i_2) this.fourth, null, this.enabled, this.onSelect, (Composer) composer, 0, 130);
                }
                return Unit.INSTANCE;
            default:
                int flags3 = i1.e_2.M(1572865);
                String str = (String) this.first;
                String str2 = (String) this.second;
                p0.m1_2 fieldColors = (p0.m1_2) this.fourth;
                ComposeScreens.CaptchaInputField(str, str2, (String) this.third, this.enabled, this.onSelect, (Function0) this.content, fieldColors, (Composer) composer, flags3);
                return Unit.INSTANCE;
        }
    }
}
