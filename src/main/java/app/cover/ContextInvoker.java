/*
 * Zero-argument callback that holds a screen model and an Android Context and, on invoke, forwards
 * both to one of two static actions on MangaDetailScreen, returning that action's result.
 */
package app.cover;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class ContextInvoker implements Function0 {
    public final Context context;
    public final MangaScreenModel model;
    /**
     * 0 selects firstContextAction; every other value, negatives included, falls to
     * secondContextAction.
     */
    public final int index;

    public ContextInvoker(MangaScreenModel mangaScreenModel, Context context, int index) {
        this.index = index;
        this.model = mangaScreenModel;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int index = this.index;
        Context context = this.context;
        MangaScreenModel mangaScreenModel = this.model;
        switch (index) {
            case 0:
                return MangaDetailScreen.firstContextAction(mangaScreenModel, context);
            default:
                return MangaDetailScreen.secondContextAction(mangaScreenModel, context);
        }
    }
}
