/*
 * Two-argument function that takes a Compose composer and a changed-bits integer and renders one
 * of two FeedbackState composables. The constructor's second parameter type decides the branch: a
 * Navigator selects Actions, a FeedbackState selects ContentWithState. Both share the stored
 * ApiSource as their model.
 */
package eu.kanade.tachiyomi.ui.manga.track;

import androidx.compose.runtime.Composer;

import cafe.adriel.voyager.navigator.Navigator;

import kotlin.jvm.functions.Function2;

public final class TrackActionLambda implements Function2 {
    public final int selector;
    /**
     * Holds either a Navigator or a FeedbackState depending on the constructor, and is cast back
     * in invoke to match the selector.
     */
    public final Object navigator;
    public final ApiSource model;

    public TrackActionLambda(ApiSource apiSource, Navigator navigator) {
        this.selector = 0;
        this.navigator = navigator;
        this.model = apiSource;
    }

    public TrackActionLambda(ApiSource apiSource, FeedbackState feedbackState) {
        this.selector = 1;
        this.model = apiSource;
        this.navigator = feedbackState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int selector = this.selector;
        Composer composer = (Composer) composerArg;
        // Unboxing the changed argument throws NullPointerException if it is null and
        // ClassCastException if it is not an Integer.
        int changed = ((Integer) changedArg).intValue();
        switch (selector) {
            case 0:
                return FeedbackState.Actions((Navigator) this.navigator, this.model, composer, changed);
            default:
                FeedbackState feedbackState = (FeedbackState) this.navigator;
                return FeedbackState.ContentWithState(this.model, feedbackState, composer, changed);
        }
    }
}
