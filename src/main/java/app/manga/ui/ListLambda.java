/*
 * Stores twelve arguments for one of two list screens and replays the call when invoked with a
 * composer. The List-and-formatter constructor sets mode 0 and leads to
 * ComposedModifierFactory.datedList. The AccountRegisterState constructor sets mode 1 and leads to
 * ComposeScreens.registerContent. Fields typed Object or Function hold different types per mode,
 * and invoke casts them to match.
 */
package app.manga.ui;

import app.register.AccountRegisterState;
import app.register.ComposeScreens;

import i1.e_2;
import i1.n_2;

import java.time.format.DateTimeFormatter;
import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListLambda implements Function2 {

    public final Function1 onFirst;

    public final Function1 onFourth;

    public final Function1 onFifth;

    public final Function1 onThird;

    /**
     * Passed as the ninth argument of datedList in mode 0, but moved to the last position, after
     * the tenth callback, in registerContent.
     */
    public final Function1 onSeventh;

    /**
     * Typed only as Function so it can keep a Function1 in mode 0 and a Function0 in mode 1;
     * eighth and onTenth are reused the same way.
     */
    public final Function onNinth;

    public final Function1 sixth;

    public final Function eighth;

    public final Function1 second;

    public final Function onTenth;

    /**
     * Holds a DateTimeFormatter in mode 0 but a Function0 in mode 1, where it becomes the seventh
     * argument of registerContent.
     */
    public final Object formatter;

    public final Object items;

    public final int mode;

    public ListLambda(List items, DateTimeFormatter formatter, Function1 onFirst, Function1 second, Function1 onThird, Function1 onFourth, Function1 onFifth, Function1 sixth, Function1 onSeventh, Function1 eighth, Function1 onNinth, Function1 onTenth, int flags) {
        this.mode = 0;
        this.items = items;
        this.formatter = formatter;
        this.onFirst = onFirst;
        this.second = second;
        this.onThird = onThird;
        this.onFourth = onFourth;
        this.onFifth = onFifth;
        this.sixth = sixth;
        this.onSeventh = onSeventh;
        this.eighth = eighth;
        this.onNinth = onNinth;
        this.onTenth = onTenth;
    }

    public ListLambda(AccountRegisterState items, Function1 onFirst, Function1 second, Function1 onThird, Function1 onFourth, Function1 onFifth, Function0 formatter, Function1 sixth, Function0 eighth, Function0 onNinth, Function0 onTenth, Function1 onSeventh, int flags) {
        this.mode = 1;
        this.items = items;
        this.onFirst = onFirst;
        this.second = second;
        this.onThird = onThird;
        this.onFourth = onFourth;
        this.onFifth = onFifth;
        this.formatter = formatter;
        this.sixth = sixth;
        this.eighth = eighth;
        this.onNinth = onNinth;
        this.onTenth = onTenth;
        this.onSeventh = onSeventh;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                n_2 composer = (n_2) obj;
                ((Number) obj2).intValue();
                // Mode 0 derives its changed value from the constant 100663297 and mode 1 from 1;
                // neither branch uses the incoming int.
                int changed = e_2.M(100663297);
                Function1 ninth = (Function1) this.onNinth;
                Function1 tenth = (Function1) this.onTenth;
                ComposedModifierFactory.datedList((List) this.items, (DateTimeFormatter) this.formatter, this.onFirst, this.second, this.onThird, this.onFourth, this.onFifth, this.sixth, this.onSeventh, (Function1) this.eighth, ninth, tenth, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                n_2 composer = (n_2) obj;
                ((Number) obj2).intValue();
                int changed = e_2.M(1);
                // The casts run before the call so each callback reaches registerContent at its
                // expected position and arity.
                Function0 tenth = (Function0) this.onTenth;
                Function1 other = this.onSeventh;
                ComposeScreens.registerContent((AccountRegisterState) this.items, this.onFirst, this.second, this.onThird, this.onFourth, this.onFifth, (Function0) this.formatter, this.sixth, (Function0) this.eighth, (Function0) this.onNinth, tenth, other, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
