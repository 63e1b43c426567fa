/*
 * No-argument action that pairs a stored screen model with a navigator and calls one of six static
 * handlers chosen by the selector. The handler's result is returned unchanged, so callers receive
 * whatever each handler produces.
 */
package eu.kanade.tachiyomi.ui.manga.track;

import cafe.adriel.voyager.core.model.ScreenModel;
import cafe.adriel.voyager.navigator.Navigator;

import kotlin.jvm.functions.Function0;

public final class TrackScreenLambda implements Function0 {
    public final int selector;
    public final ScreenModel model;
    public final Object navigator;

    /**
     * The caller chooses the selector, so it must pass a screen model whose concrete type matches
     * that branch.
     */
    public TrackScreenLambda(ScreenModel screenModel, Object navigator, int selector) {
        this.selector = selector;
        this.model = screenModel;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        // Each selector casts model and navigator to the types its target expects. A mismatched
        // pairing throws ClassCastException only when invoked. Selector 5 and above treats
        // navigator as a Navigator too.
        switch (this.selector) {
            case 0:
                return ContentUpdater.createModel((AccountSettingsState) this.model, (Navigator) this.navigator);
            case 1:
                return FeedbackState.openApiSource((ApiSource) this.model, (Navigator) this.navigator);
            case 2:
                return AccountSettingsViewModel.createAccount((CommunityRepositoryToken) this.model, (Navigator) this.navigator);
            case 3:
                return DatePickerDialog.show((DateSelectionState) this.model, (Navigator) this.navigator);
            case 4:
                return ThreadErrorLambda.handle((ChangeCoverAction) this.model, (Navigator) this.navigator);
            // Negative selectors also reach this branch, not just 5 and above.
            default:
                return PendingRequestActions.createRequest((PendingRequest) this.model, (Navigator) this.navigator);
        }
    }
}
