package ui.layout;

import androidx.constraintlayout.widget.ConstraintLayout;

import feedback.FeedbackState;

/**
 * The constructor takes no arguments, so a subclass cannot pass a Context or AttributeSet up
 * through it.
 */
public abstract class BaseLayout extends ConstraintLayout implements FeedbackState {
    public static final int DEFAULT_STATE = 0;

    protected BaseLayout() {
        // Both the Context and the AttributeSet given to ConstraintLayout are null.
        super(null, null);
    }
}
