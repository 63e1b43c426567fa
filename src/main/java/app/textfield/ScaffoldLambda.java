/*
 * Composable body that lays out a field through b1.b_2.a. It pads the stored modifier, turns the
 * stored colors into a long value kept in a state, and wraps a TextFieldDecoratorLambda as a
 * composable lambda to pass along. When the low changed bits equal 2 and the composer is skipping,
 * the group is skipped instead. The final call takes most of the fifteen stored fields directly;
 * typography and extras reach it only through the decorator.
 */
package app.textfield;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import b2.c1;

import c3.r0_2;

import h0.b2_2;

import i1.f3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import p0.m1_2;
import p0.n1_2;

public final class ScaffoldLambda implements Function2 {
    public final ca.r_2 host;
    public final u1.q_2 modifier;
    public final boolean enabled;
    public final r0_2 insets;
    public final n1_2 bar;
    public final m1_2 fab;
    public final int width;
    public final int height;
    public final int depth;
    public final Function1 callback;
    public final g0.n_2 state;
    public final ComposeState colors;
    public final b2_2 shape;
    public final q1.m_2 typography;
    public final o0.f_2 extras;

    public ScaffoldLambda(ca.r_2 contentController, u1.q_2 modifier, boolean z, r0_2 mergedTextStyle, n1_2 fieldTextStyle, m1_2 fieldColors, int i, int i2, int i3, Function1 function1, g0.n_2 contentFilter, ComposeState composeState, b2_2 buttonShape, q1.m_2 composableLambda, o0.f_2 composeTextStyle) {
        this.host = contentController;
        this.modifier = modifier;
        this.enabled = z;
        this.insets = mergedTextStyle;
        this.bar = fieldTextStyle;
        this.fab = fieldColors;
        this.width = i;
        this.height = i2;
        this.depth = i3;
        this.callback = function1;
        this.state = contentFilter;
        this.colors = composeState;
        this.shape = buttonShape;
        this.typography = composableLambda;
        this.extras = composeTextStyle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            float f = e1.je_2.c;
            float f2 = e1.je_2.b;
            // The modifier is padded with two values read from e1.je_2, c first and then b, and
            // the padded copy replaces the raw modifier in the final call.
            u1.q_2 withPadding = androidx.compose.foundation.layout.d_2.a(this.modifier, f, f2);
            ComposeState colors = this.colors;
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.X(716562567);
            // The long in colors.color is wrapped in a b2.w_2 and turned into a state between the
            // X and q composer calls. Its current value is read back on the next line and passed
            // to c1.
            f3_2 asState = i1.e_2.F(new b2.w_2(colors.color), composerImpl);
            composerImpl.q(false);
            long value = ((b2.w_2) asState.getValue()).a;
            c1 solidColor = new c1(value);
            ca.r_2 contentController = this.host;
            b2_2 buttonShape = this.shape;
            boolean z = this.enabled;
            g0.n_2 contentFilter = this.state;
            int i = this.depth;
            q1.m_2 composableLambda = this.typography;
            o0.f_2 composeTextStyle = this.extras;
            // The decorator captures host, enabled, state, typography, extras, colors and shape.
            // It is passed to q1.n_2.c with a fixed key, so every recomposition uses the same key.
            TextFieldDecoratorLambda textFieldDecoratorLambda = new TextFieldDecoratorLambda(contentController, z, contentFilter, composableLambda, composeTextStyle, colors, buttonShape);
            q1.m_2 composableLambda2 = q1.n_2.c(-1070648163, composer, textFieldDecoratorLambda);
            r0_2 textStyle = this.insets;
            Function1 function1 = this.callback;
            g0.n_2 contentFilter2 = this.state;
            int i2 = this.width;
            int i3 = this.height;
            n1_2 fieldTextStyle = this.bar;
            m1_2 fieldColors = this.fab;
            // Width, height and depth go in as three ints in a row, in that order, and the changed
            // flags are passed as 0.
            b1.b_2.a(this.host, withPadding, this.enabled, textStyle, fieldTextStyle, fieldColors, i2, i3, i, function1, contentFilter2, solidColor, composableLambda2, this.shape, composer, 0);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
