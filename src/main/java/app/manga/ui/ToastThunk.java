/*
 * Copies a stored string to the clipboard through LocaleUtils.copyToClipboard or shares it,
 * depending on mode; modes 1 and 2 skip blank text.
 */
package app.manga.ui;

import android.content.Context;

import app.ui.lazy.ShareHelper;

import eu.kanade.tachiyomi.util.system.LocaleUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class ToastThunk implements Function0 {

    public final Context context;

    public final String text;

    public final int mode;

    public ToastThunk(Context context, String text, int mode) {
        this.mode = mode;
        this.context = context;
        this.text = text;
    }

    /**
     * Differs from the other constructor only in argument order; both take mode explicitly and
     * build the same state.
     */
    public ToastThunk(String text, Context context, int mode) {
        this.mode = mode;
        this.text = text;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                Context context = this.context;
                String text = this.text;
                LocaleUtils.copyToClipboard(context, text, text);
                return Unit.INSTANCE;
            }
            case 1: {
                String text = this.text;
                // Blank means empty or whitespace only, so a string of two spaces is not copied
                // here, while modes 0 and 3 copy it. This branch expects non-null text; mode 2
                // checks for null first.
                if (!StringsKt.isBlank(text)) {
                    LocaleUtils.copyToClipboard(this.context, text, text);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                String text = this.text;
                if (text != null && !StringsKt.isBlank(text)) {
                    LocaleUtils.copyToClipboard(this.context, text, text);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Context context = this.context;
                String text = this.text;
                LocaleUtils.copyToClipboard(context, text, text);
                return Unit.INSTANCE;
            }
            default:
                // Any mode above 3, or a negative one, shares the text and returns whatever
                // ShareHelper.share returns instead of Unit.
                return ShareHelper.share(this.context, this.text);
        }
    }
}
