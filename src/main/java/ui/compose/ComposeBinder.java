/*
 * Composable lambda that calls ScreensKt.CommentScreen with the fourteen values captured at
 * construction, in the same order as the fields, plus the given composer. The caller's int
 * argument is only unboxed: the changed flags sent on are always computed from the constant 1.
 */
package ui.compose;

import app.lambdas.AppTheme;

import runtime.Composer;
import runtime.ComposeUtils;

import discussion.CommentFeed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class ComposeBinder implements Function2 {

    /**
     * The captured fields stay the same for every invoke, so each call renders the same feed,
     * theme, seed and callbacks.
     */
    public final CommentFeed feed;
    public final AppTheme theme;
    public final long seed;
    public final Function1 action;
    public final Function1 item;
    public final Function0 onSubmit;
    public final Function0 onComponent;
    public final Function0 onCommit;
    public final Function2 onSubmit2;
    public final Function2 action2;
    public final Function2 action3;
    public final Function1 item2;
    public final Function4 handler;
    public final Function1 item3;

    public ComposeBinder(CommentFeed feed, AppTheme theme, long seed,
                         Function1 action,
                         Function1 item,
                         Function0 onSubmit,
                         Function0 onComponent,
                         Function0 onCommit,
                         Function2 onSubmit2,
                         Function2 action2,
                         Function2 action3,
                         Function1 item2,
                         Function4 handler,
                         Function1 item3,
                         int flags) {
        this.feed = feed;
        this.theme = theme;
        this.seed = seed;
        this.action = action;
        this.item = item;
        this.onSubmit = onSubmit;
        this.onComponent = onComponent;
        this.onCommit = onCommit;
        this.onSubmit2 = onSubmit2;
        this.action2 = action2;
        this.action3 = action3;
        this.item2 = item2;
        this.handler = handler;
        this.item3 = item3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The result depends only on the constant 1, not on the caller's flags.
        int _changed = ComposeUtils.updateChangedFlags(1);
        ScreensKt.CommentScreen(feed, theme, seed, action, item, onSubmit, onComponent, onCommit, onSubmit2, action2,
                action3, item2, handler, item3, composer, _changed);
        return Unit.INSTANCE;
    }
}
