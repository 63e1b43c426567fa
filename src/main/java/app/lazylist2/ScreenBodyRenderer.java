/*
 * Replays BrowseContent.ScreenBody with the state, padding, title and ten callbacks captured at
 * construction, using the composer passed to invoke. The second argument of invoke is never read.
 * The change bits come from the stored flags with bit 0 set, and the defaults argument is fixed at
 * 0.
 */
package app.lazylist2;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.style.SettingsState;

public final class ScreenBodyRenderer implements Function2 {
    public final SettingsState owner;
    public final PaddingValues contentState;
    public final String title;
    public final Function1 onFirst;
    public final Function1 onSecond;
    public final Function1 onThird;
    public final Function1 onFourth;
    public final Function1 onFifth;
    public final Function1 onSixth;
    public final Function1 onSeventh;
    public final Function0 onEighth;
    public final Function0 onNinth;
    public final Function0 onTenth;
    /**
     * Change bits from the original call; they are never forwarded as-is, only after bit 0 is set
     * and updateChangedFlags is applied.
     */
    public final int flags;

    public ScreenBodyRenderer(SettingsState settings, PaddingValues padding, String title, Function1 onFirst, Function1 onSecond, Function1 onThird, Function1 onFourth, Function1 onFifth, Function1 onSixth, Function1 onSeventh, Function0 onEighth, Function0 onNinth, Function0 onTenth, int flags) {
        this.owner = settings;
        this.contentState = padding;
        this.title = title;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.onFourth = onFourth;
        this.onFifth = onFifth;
        this.onSixth = onSixth;
        this.onSeventh = onSeventh;
        this.onEighth = onEighth;
        this.onNinth = onNinth;
        this.onTenth = onTenth;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        // Bit 0 is set before normalising, so for example flags 4 reaches updateChangedFlags as 5.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        Function0 onNinth = this.onNinth;
        Function0 onTenth = this.onTenth;
        // The captured values are passed in exactly the order they were stored, followed by the
        // composer, the normalised bits and a defaults value of 0.
        BrowseContent.ScreenBody(this.owner, this.contentState, this.title, this.onFirst, this.onSecond, this.onThird, this.onFourth, this.onFifth, this.onSixth, this.onSeventh, this.onEighth, onNinth, onTenth, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
