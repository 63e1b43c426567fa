/*
 * Renders a single captured string as a composable body, with kind choosing the form: plain text,
 * text formatted into a string-resource template, text with the theme's extended style, an app-bar
 * title, or a hand-off to another screen's composable. Most branches read the changed bitmask and
 * skip the whole group when the caller reports nothing changed and the composer is currently
 * skipping. Kinds 6, 8 and 10 do no such check; they pass updateChangedFlags(1) to the callee and
 * leave skipping to it. Kinds 12, 13 and the default return whatever their helper returns, where
 * the other kinds return Unit.
 */
package app.content;

import app.lambdas.ExtendedColors;
import app.lambdas.LocalExtendedColors;
import app.lambdas.Text2;
import app.ui.compose.ImageDrawer;
import app.ui2.AppBarComponents;
import app.lazy.BrowseComposables;
import app.ui7.ActionButtonKt;
import app.wallet.BookCoinRechargeScreen;
import accountprofile.AccountProfileTab;
import runtime.ComposeUtils;
import runtime.Composer;
import runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import modifier.ModifierCompanion;

import resources.StringResources;
import strings.StringIds;

public final class StringContentLambda implements Function2 {
    public final String text;
    public final int kind;

    public StringContentLambda(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    /**
     * Builds the same object as the two-argument constructor. Only the text and kind are stored.
     */
    public StringContentLambda(String text, int jIndex, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0:
                Composer composer1 = (Composer) composer;
                // Casting changed to Integer means callers must pass a boxed int here, or the cast
                // throws.
                int changed1 = ((Integer) changed).intValue();
                // The group is skipped only when the low two bits equal 2 and the composer is
                // skipping. For example, changed 6 gives 6 & 3 = 2 and may skip, while changed 7
                // gives 3 and always renders.
                if ((changed1 & 0x3) == 2 && (((ComposerImpl) composer1).getSkipping())) {
                    ((ComposerImpl) composer1).skipToGroupEnd();
                } else {
                    // Kind 0 substitutes the text as the single format argument of valueTemplate,
                    // then renders the result. All other render arguments stay zero or null.
                    Text2.render(StringResources.formattedStringResource(StringIds.valueTemplate, new Object[]{text}, composer1), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer1, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composer;
                int changed2 = ((Integer) changed).intValue();
                if ((changed2 & 0x3) == 2 && (((ComposerImpl) composer2).getSkipping())) {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                } else {
                    // Kind 1 adds ImageDrawer's default modifier and takes the text style from the
                    // ExtendedColors instance read through LocalExtendedColors. For that reason it
                    // passes 6 and 65532 instead of the 0 and 131070 used by the plain branches.
                    Text2.render(text, ImageDrawer.defaultModifier(ModifierCompanion.INSTANCE), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((ExtendedColors) ((ComposerImpl) composer2).consume(LocalExtendedColors.LOCAL)).textStyle, composer2, 6, 0, 65532);
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composer;
                int changed3 = ((Integer) changed).intValue();
                if ((changed3 & 0x3) == 2 && (((ComposerImpl) composer3).getSkipping())) {
                    ((ComposerImpl) composer3).skipToGroupEnd();
                } else {
                    // Kinds 2, 3, 4, 7, 9 and 11 are identical: the raw text rendered with no
                    // modifier and no style.
                    Text2.render(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) composer;
                int changed4 = ((Integer) changed).intValue();
                if ((changed4 & 0x3) == 2 && (((ComposerImpl) composer4).getSkipping())) {
                    ((ComposerImpl) composer4).skipToGroupEnd();
                } else {
                    Text2.render(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) composer;
                int changed5 = ((Integer) changed).intValue();
                if ((changed5 & 0x3) == 2 && (((ComposerImpl) composer5).getSkipping())) {
                    ((ComposerImpl) composer5).skipToGroupEnd();
                } else {
                    Text2.render(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer5, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) composer;
                int changed6 = ((Integer) changed).intValue();
                if ((changed6 & 0x3) == 2 && (((ComposerImpl) composer6).getSkipping())) {
                    ((ComposerImpl) composer6).skipToGroupEnd();
                } else {
                    // Kind 5 shows the text through AppBarComponents.appBarTitle. It keeps the
                    // same skip check as the text branches.
                    AppBarComponents.appBarTitle(text, null, null, composer6, 0, 6);
                }
                return Unit.INSTANCE;
            case 6:
            {
                Composer composer7 = (Composer) composer;
                // Kind 6 ignores the incoming changed value entirely and always calls
                // ErrorIconMessage with a fresh flag.
                int $force = ComposeUtils.updateChangedFlags(1);
                BrowseComposables.ErrorIconMessage(text, composer7, $force);
                return Unit.INSTANCE;
            }
            case 7:
            {
                Composer composer8 = (Composer) composer;
                int changed8 = ((Integer) changed).intValue();
                if ((changed8 & 0x3) == 2 && (((ComposerImpl) composer8).getSkipping())) {
                    ((ComposerImpl) composer8).skipToGroupEnd();
                } else {
                    Text2.render(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer8, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 8:
            {
                Composer composer9 = (Composer) composer;
                int $force = ComposeUtils.updateChangedFlags(1);
                // Kinds 8 and 10 differ only in the target: actionLabel here, actionDescription
                // below.
                ActionButtonKt.actionLabel(text, composer9, $force);
                return Unit.INSTANCE;
            }
            case 9:
            {
                Composer composer10 = (Composer) composer;
                int changed10 = ((Integer) changed).intValue();
                if ((changed10 & 0x3) == 2 && (((ComposerImpl) composer10).getSkipping())) {
                    ((ComposerImpl) composer10).skipToGroupEnd();
                } else {
                    Text2.render(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer10, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 10:
            {
                Composer composer11 = (Composer) composer;
                int $force = ComposeUtils.updateChangedFlags(1);
                ActionButtonKt.actionDescription(text, composer11, $force);
                return Unit.INSTANCE;
            }
            case 11:
            {
                Composer composer12 = (Composer) composer;
                int changed12 = ((Integer) changed).intValue();
                if ((changed12 & 0x3) == 2 && (((ComposerImpl) composer12).getSkipping())) {
                    ((ComposerImpl) composer12).skipToGroupEnd();
                } else {
                    Text2.render(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer12, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 12:
            {
                // Kinds 12 and 13 pass the unboxed changed value straight to
                // BookCoinRechargeScreen. They return its result without any local skip check.
                return BookCoinRechargeScreen.renderPlainText(text, (Composer) composer, ((Integer) changed).intValue());
            }
            case 13:
            {
                return BookCoinRechargeScreen.renderSubtitle(text, (Composer) composer, ((Integer) changed).intValue());
            }
            case 14: {
                Composer composer13 = (Composer) composer;
                int changed13 = ((Integer) changed).intValue();
                if ((changed13 & 0x3) == 2 && (((ComposerImpl) composer13).getSkipping())) {
                    ((ComposerImpl) composer13).skipToGroupEnd();
                } else {
                    // Kind 14 formats the text into detailTemplate. Kind 15 below does the same
                    // with captionTemplate.
                    Text2.render(StringResources.formattedStringResource(StringIds.detailTemplate, new Object[]{text}, composer13), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer13, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer14 = (Composer) composer;
                int changed14 = ((Integer) changed).intValue();
                if ((changed14 & 0x3) == 2 && (((ComposerImpl) composer14).getSkipping())) {
                    ((ComposerImpl) composer14).skipToGroupEnd();
                } else {
                    Text2.render(StringResources.formattedStringResource(StringIds.captionTemplate, new Object[]{text}, composer14), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer14, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            default:
            {
                // Every kind above 15, and any negative kind, lands here and delegates to
                // AccountProfileTab.showErrorText.
                return AccountProfileTab.showErrorText(text, (Composer) composer, ((Integer) changed).intValue());
            }
        }

    }
}
