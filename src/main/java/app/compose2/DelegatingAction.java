package app.compose2;

import kotlin.jvm.functions.Function0;

/**
 * Action that forwards to one of the FeedQueries handlers, chosen by kind,
 * with the stored owner and action.
 */
public final class DelegatingAction implements Function0 {

    public final int kind;

    public final ActionHost owner;
    public final Function0 action;

    /**
     * The kind comes last in the constructor, but it alone selects the handler.
     */
    public DelegatingAction(ActionHost owner, Function0 action, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Kind 0 goes to onActionClick, 1 to onItemClick and 2 to onConfirmClick. Every other
        // value, negatives included, goes to onDismissClick. The handler's result is returned
        // unchanged.
        switch(kind) {
            case 0:
                // Delegates to FeedQueries.onActionClick
                Function0 action = this.action;
                return FeedQueries.onActionClick(owner, action);
            case 1:
                // Delegates to FeedQueries.onItemClick
                Function0 action2 = this.action;
                return FeedQueries.onItemClick(owner, action2);
            case 2:
                // Delegates to FeedQueries.onConfirmClick
                Function0 action3 = this.action;
                return FeedQueries.onConfirmClick(owner, action3);
            default:
                // Delegates to FeedQueries.onDismissClick
                Function0 action4 = this.action;
                return FeedQueries.onDismissClick(owner, action4);
        }
    }
}
