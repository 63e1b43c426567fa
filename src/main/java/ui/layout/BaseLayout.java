package ui.layout;

import androidx.constraintlayout.widget.ConstraintLayout;

import feedback.FeedbackState;

/**
 * The constructor takes only a Context, so a subclass cannot pass an AttributeSet up
 * through it.
 */
public abstract class BaseLayout extends ConstraintLayout implements FeedbackState {
    public static final int DEFAULT_STATE = 0;

    protected BaseLayout(android.content.Context context) {
        // The AttributeSet given to ConstraintLayout is null.
        super(context, null);
    }
}
