/*
 * Captures two text-and-item pairs with their booleans, plus a tag and a size. When invoked as a
 * composable, it hands all of them unchanged to DialogHost.optionForm, ignoring the caller's
 * changed argument.
 */
package app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import local.ChapterItem;

import i1.Composer;
import i1.e_2;

public final class FormContent implements Function2 {
    public final String title;
    public final ChapterItem titleStyle;
    public final boolean titleBold;
    public final String subtitle;
    public final ChapterItem subtitleStyle;
    public final boolean subtitleItalic;
    public final String tag;
    public final int size;

    /**
     * The trailing changed parameter is accepted but not stored.
     */
    public FormContent(String title, ChapterItem titleStyle, boolean titleBold, String subtitle, ChapterItem subtitleStyle, boolean subtitleItalic, String tag, int size, int changed) {
        this.title = title;
        this.titleStyle = titleStyle;
        this.titleBold = titleBold;
        this.subtitle = subtitle;
        this.subtitleStyle = subtitleStyle;
        this.subtitleItalic = subtitleItalic;
        this.tag = tag;
        this.size = size;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The changed value passed to optionForm is always e_2.M(1), whatever the caller's
        // changedArg holds.
        int changed = e_2.M(1);

        String title = this.title;
        String subtitle = this.subtitle;
        String tag = this.tag;
        int size = this.size;
        DialogHost.optionForm(title, this.titleStyle, this.titleBold, subtitle, this.subtitleStyle, this.subtitleItalic, tag, size, composer, changed);
        return Unit.INSTANCE;
    }
}
