/*
 * Bundles the arguments of four composable calls into one Function2. Each constructor tags its
 * call with a kind from 0 to 3 and reuses seven generic slots, whose names fit only kind 0's
 * layout. invoke dispatches on kind: the default branch calls styleEditor, 2 calls banner, 1 calls
 * slotLayout, and 0 builds a text field inline. In kind 0, values are read back with M, compared
 * against i1.m_2.a and replaced with h0. This happens three times in a fixed sequence, each read
 * paired with its own store.
 */
package app.ui2;

import app.banner.Banner;
import app.editor.StyleEditor;
import app.ui.compose.ImageDrawer;
import app.notify.NotificationComposables;
import app.style.FieldStyle;

import b2.c1;

import c3.r0_2;

import community2.ActionRunner;
import community2.ScreenLambda3;

import app.lambdas.qf_2;
import app.lambdas.rf_2;
import app.lambdas.w2_2;
import app.lambdas.y2_2;

import i1.f1_2;
import i1.g3_2;

import i3.k0_2;

import java.util.Map;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import p0.m1_2;
import p0.n1_2;

import u2.h1_2;
import u2.n2_2;

public final class FormFieldLambda implements Function2 {
    /**
     * The constructors set only 0 to 3. Kind 3, or any other value, reaches the default
     * styleEditor branch.
     */
    public final int kind;
    /**
     * The slot names describe only kind 0. The other kinds store unrelated values in them, so each
     * cast in invoke must mirror the constructor of the same kind.
     */
    public final Function leadingIcon;
    public final Object title;
    public final Function onValueChange;
    public final Object placeholder;
    public final Function trailingIcon;
    public final Object colors;
    public final Object state;

    /**
     * The changed argument is not kept, and the default branch passes i1.e_2.M(1) instead.
     */
    public FormFieldLambda(FieldStyle fieldStyle, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15, u1.q_2 modifier, int changed) {
        this.kind = 3;
        this.title = fieldStyle;
        this.onValueChange = function1;
        this.trailingIcon = function12;
        this.leadingIcon = function13;
        this.placeholder = function14;
        this.colors = function15;
        this.state = modifier;
    }

    /**
     * Kind 2 keeps the Map in colors and the last Function1 in state. The changed argument is
     * discarded, as in the other constructors.
     */
    public FormFieldLambda(Function0 function0, String string, String string2, Function1 function1, Function1 function12, Map map, Function1 function13, int changed) {
        this.kind = 2;
        this.leadingIcon = function0;
        this.title = string;
        this.placeholder = string2;
        this.onValueChange = function1;
        this.trailingIcon = function12;
        this.colors = map;
        this.state = function13;
    }

    /**
     * Kind 1 stores its five slot lambdas in order and the modifier in colors. invoke later passes
     * i1.e_2.M(28087) in place of the given changed value.
     */
    public FormFieldLambda(q1.m_2 composableLambda, q1.m_2 composableLambda2, q1.m_2 composableLambda3, q1.m_2 composableLambda4, q1.m_2 composableLambda5, u1.q_2 modifier, k9.a_2 spec, int changed) {
        this.kind = 1;
        this.leadingIcon = composableLambda;
        this.title = composableLambda2;
        this.onValueChange = composableLambda3;
        this.trailingIcon = composableLambda4;
        this.placeholder = composableLambda5;
        this.colors = modifier;
        this.state = spec;
    }

    /**
     * Kind 0 keeps the focus requester in placeholder, the transformation in colors and the
     * interaction source in state.
     */
    public FormFieldLambda(String string, q1.m_2 composableLambda, Function1 function1, z1.p_2 focusRequester, Function1 function12, k0_2 transformation, g0.n_2 interactionSource) {
        this.kind = 0;
        this.title = string;
        this.leadingIcon = composableLambda;
        this.onValueChange = function1;
        this.placeholder = focusRequester;
        this.trailingIcon = function12;
        this.colors = transformation;
        this.state = interactionSource;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            default: {
                i1.n_2 composer = (i1.n_2) object;
                int n = i1.e_2.M(1);
                Function1 function15 = (Function1) this.colors;
                u1.q_2 modifier = (u1.q_2) this.state;
                StyleEditor.styleEditor((FieldStyle) this.title, (Function1) this.onValueChange, (Function1) this.trailingIcon, (Function1) this.leadingIcon, (Function1) this.placeholder, function15, modifier, composer, n);
                return Unit.INSTANCE;
            }
            case 2: {
                i1.n_2 composer = (i1.n_2) object;
                int n = i1.e_2.M(1);
                Object map = this.colors;
                Function1 function13 = (Function1) this.state;
                Banner.banner((Function0) this.leadingIcon, (String) this.title, (String) this.placeholder, (Function1) this.onValueChange, (Function1) this.trailingIcon, (Map) map, function13, composer, n);
                return Unit.INSTANCE;
            }
            case 1: {
                i1.n_2 composer = (i1.n_2) object;
                int n = i1.e_2.M(28087);
                NotificationComposables.slotLayout((q1.m_2) this.leadingIcon, (q1.m_2) this.title, (q1.m_2) this.onValueChange, (q1.m_2) this.trailingIcon, (q1.m_2) this.placeholder, (u1.q_2) this.colors, (k9.a_2) this.state, composer, n);
                return Unit.INSTANCE;
            }
            case 0: {
                i1.n_2 composer = (i1.n_2) object;
                i1.r_2 impl;
                Unit unit;
                // Skip when nothing changed and the composer may skip this group.
                if ((((Integer) object2).intValue() & 3) == 2 && (impl = (i1.r_2) composer).D()) {
                    impl.Q();
                } else {
                    String value = (String) this.title;
                    i1.r_2 groupComposer = (i1.r_2) composer;
                    if (value == null) {
                        // Without a value only the given slot content is shown.
                        groupComposer.X(-1347777538);
                        Integer changed = 0;
                        ((q1.m_2) this.leadingIcon).invoke(groupComposer, changed);
                        unit = Unit.INSTANCE;
                        groupComposer.q(false);
                        return unit;
                    }
                    // The non-null path opens and immediately closes its own group, so the two
                    // paths use different keys.
                    groupComposer.X(-1347750630);
                    groupComposer.q(false);
                    n2_2 keyboard = (n2_2) groupComposer.l(h1_2.n);
                    z1.f_2 focus = (z1.f_2) groupComposer.l(h1_2.g);
                    boolean valueChanged = groupComposer.g(value);
                    Function1 onValueChange = (Function1) this.onValueChange;
                    // invalid becomes true if g or i reports any of value, onValueChange, focus or
                    // keyboard as changed. In that case a new ActionRunner replaces any remembered
                    // one.
                    boolean invalid = valueChanged | groupComposer.g(onValueChange) | groupComposer.i(focus) | groupComposer.g(keyboard);
                    Object remembered = groupComposer.M();
                    f1_2 empty = i1.m_2.a;
                    // An ActionRunner is also built on the first pass, when M returns the i1.m_2.a
                    // marker. Otherwise the earlier runner is reused as onClick.
                    if (invalid || remembered == empty) {
                        ActionRunner runner = new ActionRunner(2, value, onValueChange, focus, keyboard);
                        groupComposer.h0(runner);
                        remembered = runner;
                    }
                    Function0 onClick = (Function0) remembered;
                    // clickable wraps a modifier built from u1.n_2.e with 1.0F and the focus
                    // requester held in placeholder, and attaches onClick.
                    u1.q_2 modifier = ImageDrawer.clickable(androidx.compose.ui.focus.a_2.b(androidx.compose.foundation.layout.d_2.d(u1.n_2.e,
                            1.0F), (z1.p_2) this.placeholder), onClick);
                    // This Boolean is stored only when nothing is remembered yet, so it reflects
                    // the value seen on the first pass. For example, a value of length 0 stores
                    // true, and "abc" stores false. Later edits do not recompute it here.
                    Object initiallyEmpty = groupComposer.M();
                    if (initiallyEmpty == empty) {
                        initiallyEmpty = value.length() == 0;
                        groupComposer.h0(initiallyEmpty);
                    }
                    u1.q_2 fieldModifier = ImageDrawer.padded(ImageDrawer.visibleIf(modifier, (Boolean) initiallyEmpty, groupComposer), null, groupComposer, 1);
                    // The text style starts from the h entry of the value read through rf_2.a. It
                    // then takes its color from the o entry of the color scheme.
                    r0_2 baseStyle = ((qf_2) groupComposer.l(rf_2.a)).h;
                    g3_2 colorScheme = y2_2.a;
                    long textColor = ((w2_2) groupComposer.l(colorScheme)).o;
                    h3.j weight = h3.j.o;
                    r0_2 textStyle = r0_2.a(baseStyle, textColor, ma.b_2.D(18), weight, null, 0L, 0L, null, null, 0L, null, null, 16777208);
                    n1_2 keyboardOptions = new n1_2(0, 3, 119);
                    boolean clickChanged = groupComposer.g(onClick);
                    Object rememberedAction = groupComposer.M();
                    // The keyboard action wraps the same onClick and is rebuilt only when onClick
                    // changes, so a keyboard action and a click run the same runner.
                    if (clickChanged || rememberedAction == empty) {
                        rememberedAction = new AccountActionLambda(onClick, 0);
                        groupComposer.h0(rememberedAction);
                    }
                    Function1 action = (Function1) rememberedAction;
                    m1_2 keyboardActions = new m1_2(null, null, action, 47);
                    // The cursor brush uses the same o color entry as the text.
                    c1 cursorBrush = new c1(((w2_2) groupComposer.l(colorScheme)).o);
                    k0_2 transformation;
                    g0.n_2 interactionSource;
                    // The decoration content is a ScreenLambda3 of kind 9 holding value,
                    // transformation and interaction source. The last two are assigned inline here
                    // and then passed again in the call below.
                    q1.m_2 decoration = q1.n_2.c(-824426901, groupComposer, new ScreenLambda3(value, transformation = (k0_2) this.colors, interactionSource = (g0.n_2) this.state, 9));
                    // The Function1 kept in trailingIcon is passed right after value.
                    // onValueChange, by contrast, reaches only the ActionRunner.
                    p0.w_2.b(value, (Function1) this.trailingIcon, fieldModifier, false, false, textStyle, keyboardOptions, keyboardActions, true, 0, 0, transformation, null, interactionSource, cursorBrush, decoration,
                            groupComposer, 102236160, 196608, 5656);
                }
                unit = Unit.INSTANCE;
                return unit;
            }
        }
    }
}
