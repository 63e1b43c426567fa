package app.ui2;

import c3.r0_2;

import ca.ContentController;

import app.lambdas.of_2;

import h0.b2_2;

import i3.k0_2;
import i3.m0_2;

import app.textfield.ComposeState;
import app.textfield.TextFieldImpl2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import p0.m1_2;
import p0.n1_2;

import app.register.ComposeScreens;

/**
 * A single restart lambda class that stands in for four composables with long parameter lists:
 * InputAppBar, TitleAppBar, TextFieldImpl2.TextField and ComposeScreens.LabeledTextField. Each
 * constructor fixes mode and scatters its arguments over eleven untyped Object slots, one boolean
 * and three ints. The branch for that mode in invoke casts the slots back and calls its composable
 * in the required order. The slot layout differs in every mode, so a constructor and its branch
 * have to be edited together. The three ints also change role by mode, acting sometimes as changed
 * masks and sometimes as plain arguments.
 */
public final class ComposableRouteLambda implements Function2 {
    /**
     * 0 is InputAppBar, 1 TitleAppBar and 2 TextField; 3 and any other value fall to
     * LabeledTextField.
     */
    public final int mode;
    public final Object first;
    public final Object second;
    public final boolean flag;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final int changedBits;
    public final int defaultBits;
    public final int extraBits;
    public final Object seventh;
    public final Object eighth;
    public final Object ninth;
    public final Object tenth;
    public final Object eleventh;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                i1.n_2 composer = (i1.n_2) obj;
                ((Integer) obj2).intValue();
                // Mode 0 treats changedBits and defaultBits as the two changed masks, setting the
                // low bit only on the first, and passes extraBits raw as the defaults mask.
                int changedFlags = i1.e_2.M(this.changedBits | 1);
                int changedFlags2 = i1.e_2.M(this.defaultBits);
                g0.n_2 contentFilter = (g0.n_2) this.eighth;
                int extra = this.extraBits;
                // Slot order is not argument order. For example, the mode 0 constructor puts its
                // second parameter in seventh and its seventh parameter in second, and this call
                // reads them back into those same argument positions.
                AppBarComponents.InputAppBar((String) this.first, (Function1) this.seventh, (u1.n_2) this.third, (q1.m_2) this.fourth, (Function0) this.sixth, this.flag, (Function1) this.second, (Function0) this.ninth, (q1.m_2) this.fifth, (of_2) this.tenth, (k0_2) this.eleventh, contentFilter, composer, changedFlags, changedFlags2, extra);
                return Unit.INSTANCE;
            case 1:
                i1.n_2 composer2 = (i1.n_2) obj;
                ((Integer) obj2).intValue();
                // Here defaultBits is the changed mask and changedBits becomes an ordinary
                // TitleAppBar argument, unlike mode 0.
                int changedFlags3 = i1.e_2.M(this.defaultBits | 1);
                int extra2 = this.extraBits;
                Function2 function2 = (Function2) this.eighth;
                // The Integer and Boolean slots are passed boxed, so a null stored there survives
                // the cast and reaches TitleAppBar as null.
                AppBarComponents.TitleAppBar((String) this.first, (q1.m_2) this.fourth, (String) this.seventh, (u1.q_2) this.second, (Function2) this.third, (Function0) this.sixth, this.changedBits, this.flag, (Function0) this.ninth, (Integer) this.fifth, (Boolean) this.tenth, (Function0) this.eleventh, function2, composer2, changedFlags3, extra2);
                return Unit.INSTANCE;
            case 2:
                i1.n_2 composer3 = (i1.n_2) obj;
                ((Integer) obj2).intValue();
                // The mask is a fixed constant; all three stored ints go to TextField as plain
                // arguments instead.
                int changedFlags4 = i1.e_2.M(1572873);
                ContentController contentController = (ContentController) this.first;
                ComposeState composeState = (ComposeState) this.tenth;
                b2_2 buttonShape = (b2_2) this.eleventh;
                TextFieldImpl2.TextField(contentController, (u1.q_2) this.second, this.flag, (r0_2) this.third, (q1.m_2) this.fourth, (n1_2) this.fifth, (m1_2) this.sixth, this.changedBits, this.defaultBits, this.extraBits, (Function1) this.seventh, (g0.n_2) this.eighth, (o0.f_2) this.ninth, composeState, buttonShape, composer3, changedFlags4);
                return Unit.INSTANCE;
            default:
                i1.n_2 composer4 = (i1.n_2) obj;
                ((Integer) obj2).intValue();
                // The default branch, reached by mode 3, again uses defaultBits with its low bit
                // set as the mask. changedBits is passed as a plain argument just before the
                // composer, and extraBits goes last.
                int changedFlags5 = i1.e_2.M(this.defaultBits | 1);
                String str5 = (String) this.second;
                String str6 = (String) this.third;
                h2.f_2 imageVector = (h2.f_2) this.fourth;
                h2.f_2 imageVector2 = (h2.f_2) this.fifth;
                Function0 function0 = (Function0) this.sixth;
                n1_2 fieldTextStyle = (n1_2) this.tenth;
                m1_2 fieldColors = (m1_2) this.eleventh;
                int changedValue = this.changedBits;
                int extra3 = this.extraBits;
                ComposeScreens.LabeledTextField((String) this.first, (Function1) this.seventh, str5, str6, imageVector, imageVector2, function0, (m0_2) this.ninth, fieldTextStyle, fieldColors, this.flag, (String) this.eighth, changedValue, composer4, changedFlags5, extra3);
                return Unit.INSTANCE;
        }
    }

    /**
     * Mode 0 layout: the title string goes in first and the callbacks are spread over seventh,
     * second, sixth and ninth. The two composable lambdas go in fourth and fifth, and the scroll
     * behavior, stats and filter go in tenth, eleventh and eighth.
     */
    public ComposableRouteLambda(String str, Function1 function12, u1.n_2 modifierCompanion, q1.m_2 composableLambda, Function0 function0, boolean flag, Function1 function1, Function0 function02, q1.m_2 composableLambda2, of_2 scrollBehavior, k0_2 inviteStats, g0.n_2 contentFilter, int changedBits, int defaultBits, int extraBits) {
        this.mode = 0;
        this.first = str;
        this.seventh = function12;
        this.third = modifierCompanion;
        this.fourth = composableLambda;
        this.sixth = function0;
        this.flag = flag;
        this.second = function1;
        this.ninth = function02;
        this.fifth = composableLambda2;
        this.tenth = scrollBehavior;
        this.eleventh = inviteStats;
        this.eighth = contentFilter;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
        this.extraBits = extraBits;
    }

    // The trailing int only selects this overload; its value is not used.
    public ComposableRouteLambda(ContentController contentController, u1.q_2 modifier, boolean flag, r0_2 textStyle, q1.m_2 composableLambda, n1_2 fieldTextStyle, m1_2 fieldColors, int changedBits, int defaultBits, int extraBits, Function1 function1, g0.n_2 contentFilter, o0.f_2 composeTextStyle, ComposeState composeState, b2_2 buttonShape, int variant) {
        // Mode 2 keeps the slots in parameter order, first through eleventh, and the TextField
        // branch reads them straight back.
        this.mode = 2;
        this.first = contentController;
        this.second = modifier;
        this.flag = flag;
        this.third = textStyle;
        this.fourth = composableLambda;
        this.fifth = fieldTextStyle;
        this.sixth = fieldColors;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
        this.extraBits = extraBits;
        this.seventh = function1;
        this.eighth = contentFilter;
        this.ninth = composeTextStyle;
        this.tenth = composeState;
        this.eleventh = buttonShape;
    }

    /**
     * Mode 3 reuses eighth for a second string and puts the field value, text style and colors in
     * ninth, tenth and eleventh.
     */
    public ComposableRouteLambda(String str, Function1 function1, String str2, String str3, h2.f_2 imageVector, h2.f_2 imageVector2, Function0 function0, m0_2 textFieldValue2, n1_2 fieldTextStyle, m1_2 fieldColors, boolean flag, String str4, int changedBits, int defaultBits, int extraBits) {
        this.mode = 3;
        this.first = str;
        this.seventh = function1;
        this.second = str2;
        this.third = str3;
        this.fourth = imageVector;
        this.fifth = imageVector2;
        this.sixth = function0;
        this.ninth = textFieldValue2;
        this.tenth = fieldTextStyle;
        this.eleventh = fieldColors;
        this.flag = flag;
        this.eighth = str4;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
        this.extraBits = extraBits;
    }

    /**
     * Mode 1 stores the Integer and Boolean in fifth and tenth and the trailing composable lambda
     * in eighth.
     */
    public ComposableRouteLambda(String str, q1.m_2 composableLambda, String str2, u1.q_2 modifier, Function2 function2, Function0 function0, int changedBits, boolean flag, Function0 function02, Integer num, Boolean bool, Function0 function03, Function2 function22, int defaultBits, int extraBits) {
        this.mode = 1;
        this.first = str;
        this.fourth = composableLambda;
        this.seventh = str2;
        this.second = modifier;
        this.third = function2;
        this.sixth = function0;
        this.changedBits = changedBits;
        this.flag = flag;
        this.ninth = function02;
        this.fifth = num;
        this.tenth = bool;
        this.eleventh = function03;
        this.eighth = function22;
        this.defaultBits = defaultBits;
        this.extraBits = extraBits;
    }
}
