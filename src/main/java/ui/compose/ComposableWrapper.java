/*
 * Composable content lambda that builds a ListContent from its stored values and renders it inside
 * ComponentsKt.CardContainer with the stored PaddingValues. The ListContent is cached in the
 * composer's remembered slot and rebuilt only when one of its inputs changes, so repeated passes
 * with the same inputs reuse one instance.
 */
package ui.compose;

import layout.PaddingValues;

import runtime.Composer;
import runtime.ComposerConstants;
import runtime.ComposerImpl;

import app.ui5.ComponentsKt;
import discussion.CommentFeed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class ComposableWrapper implements Function2 {
    public final PaddingValues state;
    public final long seed;
    public final CommentFeed owner;
    public final Function4 onStart;
    public final Function1 onEnd;
    public final Function1 onOpen;
    public final Function2 layoutState;

    public ComposableWrapper(PaddingValues state, long seed, CommentFeed owner,
                             Function4 onStart,
                             Function1 onEnd,
                             Function1 onOpen,
                             Function2 layoutState) {
        this.state = state;
        this.seed = seed;
        this.owner = owner;
        this.onStart = onStart;
        this.onEnd = onEnd;
        this.onOpen = onOpen;
        this.layoutState = layoutState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // skip only when the inputs are unchanged and the composer may skip
        if ((((Integer) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
            ComposerImpl impl = (ComposerImpl) composer;
            // The non-short-circuit | runs every changed() call on each pass, so each field is
            // compared even after an earlier one differs; state is not compared because it goes
            // straight to CardContainer.
            boolean changed = impl.changed(this.seed) | impl.changed(this.owner) | impl.changed(this.onStart) | impl.changed(this.onEnd) | impl.changed(this.onOpen) | impl.changed(this.layoutState);
            Object remembered = impl.rememberedValue();
            // Empty marks a slot with nothing stored yet, so the first pass always builds the
            // content.
            if (changed || remembered == ComposerConstants.Empty) {
                ListContent content = new ListContent(this.seed,
                        this.owner,
                        this.onStart,
                        this.onEnd,
                        this.onOpen,
                        this.layoutState);
                impl.updateRememberedValue(content);
                remembered = content;
            }
            // The cached ListContent is passed as the Function1 content argument.
            ComponentsKt.CardContainer(null, null, this.state, null, null, false, null, (Function1) remembered, impl, 0, 251);
        } else ((ComposerImpl) composer).skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
