package app.ui2;

import kn.DownloadRef;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.comments.ForumComposablesKt;

import ma.StringResources;

import app.ui5.ComponentsKt;

import app.wallet.BookCoinRechargeScreen;

/**
 * One lambda class serves five different composables. The mode field, fixed by whichever
 * constructor ran, picks the call that invoke makes, and the three Object slots first, second and
 * third are reused with different types in each mode. Each constructor must therefore store values
 * in the slots its branch casts them back from; a mismatch only shows up as a ClassCastException
 * when invoke runs. Modes 0 to 3 return Unit after the call, while the fallback branch returns
 * whatever the coin button renderer returns.
 */
public final class ComposableDispatchLambda implements Function2 {
    /**
     * 0 is ClickableContent, 1 drawIconLabel, 2 EnumOptionRow and 3 TextActionRow; any other value
     * runs the coin button branch.
     */
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;
    public final int changedBits;
    public final int defaultBits;

    /**
     * Mode 1 puts the image vector in first, the label in second and the callback in third.
     */
    public ComposableDispatchLambda(h2.f_2 imageVector, String str, boolean flag, Function0 function0, int changedBits, int defaultBits) {
        this.mode = 1;
        this.first = imageVector;
        this.second = str;
        this.flag = flag;
        this.third = function0;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Generic form for modes 0 and 2, where mode is a parameter. It rotates the slots: obj goes to
     * third, obj2 to first and function to second. For mode 2 that places the string in third, the
     * DownloadRef in first and the Function1 in second, exactly where that branch reads them.
     */
    public ComposableDispatchLambda(Object obj, Object obj2, boolean flag, Function function, int changedBits, int defaultBits, int mode) {
        this.mode = mode;
        this.third = obj;
        this.first = obj2;
        this.flag = flag;
        this.second = function;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                i1.n_2 composer = (i1.n_2) obj;
                ((Integer) obj2).intValue();
                // Sets the low bit on the stored mask before i1.e_2.M, while the defaults mask is
                // forwarded unchanged.
                int changedFlags = i1.e_2.M(this.changedBits | 1);
                int defaults = this.defaultBits;
                AppBarComponents.ClickableContent((Function0) this.third, (u1.q_2) this.first, this.flag, (q1.m_2) this.second, composer, changedFlags, defaults);
                return Unit.INSTANCE;
            case 1:
                i1.n_2 composer2 = (i1.n_2) obj;
                ((Integer) obj2).intValue();
                int changedFlags2 = i1.e_2.M(this.changedBits | 1);
                int defaults2 = this.defaultBits;
                h2.f_2 imageVector = (h2.f_2) this.first;
                String str2 = (String) this.second;
                Function0 function0 = (Function0) this.third;
                ForumComposablesKt.drawIconLabel(imageVector, str2, this.flag, function0, composer2, changedFlags2, defaults2);
                return Unit.INSTANCE;
            case 2:
                i1.n_2 composer3 = (i1.n_2) obj;
                ((Integer) obj2).intValue();
                int changedFlags3 = i1.e_2.M(this.changedBits | 1);
                int defaults3 = this.defaultBits;
                Function1 function1 = (Function1) this.second;
                DownloadRef downloadRef = (DownloadRef) this.first;
                boolean flagValue = this.flag;
                ComponentsKt.EnumOptionRow((String) this.third, downloadRef, flagValue, function1, composer3, changedFlags3, defaults3);
                return Unit.INSTANCE;
            case 3:
                i1.n_2 composer4 = (i1.n_2) obj;
                ((Integer) obj2).intValue();
                int changedFlags4 = i1.e_2.M(this.changedBits | 1);
                int defaults4 = this.defaultBits;
                String str3 = (String) this.first;
                boolean flagValue2 = this.flag;
                // TextActionRow takes the two masks and the composer before the strings, so its
                // argument order differs from the other branches.
                StringResources.TextActionRow(changedFlags4, defaults4, composer4, str3, (String) this.second, (Function0) this.third, flagValue2);
                return Unit.INSTANCE;
            default:
                i1.n_2 composer5 = (i1.n_2) obj;
                // Only this branch uses the incoming int. It passes that int last, together with
                // the raw stored masks, and returns the renderer's result instead of Unit.
                int intValue = ((Integer) obj2).intValue();
                BookCoinRechargeScreen bookCoinRechargeScreen = (BookCoinRechargeScreen) this.second;
                return BookCoinRechargeScreen.renderCoinButtonStatic(bookCoinRechargeScreen, this.flag, (Function0) this.third, (u1.q_2) this.first, this.changedBits, this.defaultBits, composer5, intValue);
        }
    }

    public ComposableDispatchLambda(int changedBits, int defaultBits, String str, String str2, Function0 function0, boolean flag) {
        this.mode = 3;
        this.first = str;
        this.second = str2;
        this.third = function0;
        this.flag = flag;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Mode 4 puts the screen in second, the callback in third and the modifier in first.
     */
    public ComposableDispatchLambda(BookCoinRechargeScreen bookCoinRechargeScreen, boolean flag, Function0 function0, u1.q_2 modifier, int changedBits, int defaultBits) {
        this.mode = 4;
        this.second = bookCoinRechargeScreen;
        this.flag = flag;
        this.third = function0;
        this.first = modifier;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }
}
