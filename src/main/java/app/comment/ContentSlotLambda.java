/*
 * Replays one comment list item during recomposition: it holds every argument of a
 * CommentListKt.commentItem call and, when Compose invokes it with a composer and change mask,
 * calls commentItem again with the same captured values.
 */
package app.comment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import androidx.compose.ui.Modifier;

public final class ContentSlotLambda implements Function2 {
    public final MangaCommentUiModel comment;
    public final boolean flag;
    public final String text;
    public final Function2 content;
    public final Function1 onFirstAction;
    public final Function1 onSecondAction;
    public final Function1 onThirdAction;
    public final Function1 onFourthAction;
    public final Function1 onFifthAction;
    public final Modifier modifier;
    /**
     * Change mask saved from the original call; this value, not the mask handed to invoke, is what
     * the replay forwards.
     */
    public final int changed;

    public ContentSlotLambda(MangaCommentUiModel mangaCommentUiModel, boolean flag, String text, Function2 content, Function1 onFirstAction, Function1 onSecondAction, Function1 onThirdAction, Function1 onFourthAction, Function1 onFifthAction, Modifier modifierCompanion, int changed) {
        this.comment = mangaCommentUiModel;
        this.flag = flag;
        this.text = text;
        this.content = content;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.onThirdAction = onThirdAction;
        this.onFourthAction = onFourthAction;
        this.onFifthAction = onFifthAction;
        this.modifier = modifierCompanion;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Setting the lowest bit of the captured mask before updateChangedFlags normalizes it,
        // e.g. a captured 6 becomes 7, and the result is the mask commentItem receives.
        int $changed = this.changed | 1;
        CommentListKt.commentItem(this.comment, this.flag, this.text, this.content, this.onFirstAction, this.onSecondAction, this.onThirdAction, this.onFourthAction, this.onFifthAction, this.modifier, $composer, RecomposeScopeImplKt.updateChangedFlags($changed));
        return Unit.INSTANCE;
    }
}
