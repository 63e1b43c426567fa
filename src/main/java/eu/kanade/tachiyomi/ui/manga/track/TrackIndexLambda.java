/*
 * Renders one of eight screen content composables for a stored screen model and index, taking a
 * composer and changed-bits integer as its two arguments. The selector decides both the target
 * method and the concrete type the stored BaseScreen is cast to. A model whose type does not match
 * its selector throws ClassCastException only when invoke runs.
 */
package eu.kanade.tachiyomi.ui.manga.track;

import androidx.compose.runtime.Composer;

import app.navigation.BaseScreen;

import kotlin.jvm.functions.Function2;

public final class TrackIndexLambda implements Function2 {
    public final int selector;
    public final BaseScreen model;
    public final int index;

    public TrackIndexLambda(BaseScreen baseScreen, int index, int selector) {
        this.selector = selector;
        this.model = baseScreen;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int selector = this.selector;
        Composer composer = (Composer) composerArg;
        // Unboxing throws if changedArg is null or not an Integer, before any branch is chosen.
        int changed = ((Integer) changedArg).intValue();
        switch (selector) {
            case 0:
                return ContentUpdater.Content((ContentUpdater) this.model, this.index, composer, changed);
            case 1:
                return FeedbackState.Content((FeedbackState) this.model, this.index, composer, changed);
            case 2:
                return AccountSettingsViewModel.Content((AccountSettingsViewModel) this.model, this.index, composer, changed);
            case 3:
                return DatePickerDialog.Content((DatePickerDialog) this.model, this.index, composer, changed);
            case 4:
                return ThreadErrorLambda.Content((ThreadErrorLambda) this.model, this.index, composer, changed);
            case 5:
                // Unlike the other branches this calls Header, not Content.
                return MangaDetailState.Header((MangaDetailState) this.model, this.index, composer, changed);
            case 6:
                return BoardState.Content((BoardState) this.model, this.index, composer, changed);
            // Selector 7 and any value outside 0 to 6 cast the model to PendingRequestActions.
            default:
                return PendingRequestActions.Content((PendingRequestActions) this.model, this.index, composer, changed);
        }
    }
}
