/*
 * Stores the 23 arguments of ReaderScaffold.ReaderContent and, when invoked with a composer, calls
 * it with them in constructor order, returning Unit. The changed mask passed in is only unboxed.
 * The flags passed on are computed from the constant 905969665, not from the caller's mask.
 */
package app.reader;

import feed.FeedTab;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.ComposeUtils;
import runtime.Composer;

import theme.AccentTheme;
import theme.ThemeMode;

public final class ReaderScreenLambda implements Function2 {
    public final boolean showTitle;
    public final boolean showSubtitle;
    public final String title;
    public final String subtitle;
    public final Function0 onBack;
    public final Function0 onForward;
    public final boolean showNav;
    public final Function0 onNext;
    public final FeedTab settings;
    public final Function0 onReset;
    public final boolean flagA;
    public final Function0 onSave;
    public final boolean flagB;
    public final int columns;
    public final int rows;
    public final Function1 onChange;
    public final AccentTheme state;
    public final Function0 onSelect;
    public final ThemeMode item;
    public final Function0 onShow;
    public final boolean flagC;
    public final Function0 onCancel;
    public final Function0 onDone;

    /**
     * Parameter order matches field order and the call order in invoke, so adding or moving a
     * parameter means changing all three places together.
     */
    public ReaderScreenLambda(boolean showTitle, boolean showSubtitle, String title, String subtitle, Function0 onBack, Function0 onForward, boolean showNav, Function0 onNext, FeedTab feedTab, Function0 onReset, boolean flagA, Function0 onSave, boolean flagB, int columns, int rows, Function1 onChange, AccentTheme accentTheme, Function0 onSelect, ThemeMode themeMode, Function0 onShow, boolean flagC, Function0 onCancel, Function0 onDone, int changed) {
        this.showTitle = showTitle;
        this.showSubtitle = showSubtitle;
        this.title = title;
        this.subtitle = subtitle;
        this.onBack = onBack;
        this.onForward = onForward;
        this.showNav = showNav;
        this.onNext = onNext;
        this.settings = feedTab;
        this.onReset = onReset;
        this.flagA = flagA;
        this.onSave = onSave;
        this.flagB = flagB;
        this.columns = columns;
        this.rows = rows;
        this.onChange = onChange;
        this.state = accentTheme;
        this.onSelect = onSelect;
        this.item = themeMode;
        this.onShow = onShow;
        this.flagC = flagC;
        this.onCancel = onCancel;
        this.onDone = onDone;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object changedValue) {
        // The composer arrives untyped, so anything other than a Composer fails this cast.
        Composer composer = (Composer) composerValue;
        ((Integer) changedValue).getClass();
        int updateChangedFlags = ComposeUtils.updateChangedFlags(905969665);
        AccentTheme accentTheme = this.state;
        Function0 onCancel = this.onCancel;
        Function0 onDone = this.onDone;
        // The theme, cancel and done values copied into locals just above go back into the same
        // positions the fields would take, so argument order is unchanged.
        ReaderScaffold.ReaderContent(this.showTitle, this.showSubtitle, this.title, this.subtitle, this.onBack, this.onForward, this.showNav, this.onNext, this.settings, this.onReset, this.flagA, this.onSave, this.flagB, this.columns, this.rows, this.onChange, accentTheme, this.onSelect, this.item, this.onShow, this.flagC, onCancel, onDone, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
