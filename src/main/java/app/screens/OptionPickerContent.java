/*
 * Serves two composable callbacks chosen by kind. Kind 0, built by the DialogEntry constructor,
 * draws an option form whose order depends on the entry's runtime type. Kind 1, built by the other
 * constructor, forwards a flag, a Function0, a Function2, an enabled flag and a string to
 * AppThemeApplier.render. The untyped fields first, second and third hold different types for each
 * kind, so each branch casts them back to the types its constructor stored.
 */
package app.screens;

import app.resources.StringResources;

import app.ui.compose.AppThemeApplier;

import chapters.ChapterPairs;

import dialog.DialogBinding;
import dialog.DialogEntry;
import dialog.DialogSlot;

import fallback.StringUtils;

import i1.Composer;
import i1.ComposerImpl;
import i1.e_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import local.ChapterItem;

import strings.StringIds;

public final class OptionPickerContent implements Function2 {
    public final int kind;
    public final boolean flag;
    public final Object first;
    public final boolean enabled;
    public final Object second;
    public final Object third;

    public OptionPickerContent(boolean flag, Function0 first, Function2 second, boolean enabled, String third, int changed) {
        this.kind = 1;
        this.flag = flag;
        this.first = first;
        this.second = second;
        this.enabled = enabled;
        this.third = third;
    }

    /**
     * In this constructor first holds the entry, second the first item and third the second item.
     * The flag belongs to the first item and enabled belongs to the second.
     */
    public OptionPickerContent(DialogEntry entry, ChapterItem firstItem, boolean flag, ChapterItem secondItem, boolean enabled) {
        this.kind = 0;
        this.first = entry;
        this.second = firstItem;
        this.flag = flag;
        this.third = secondItem;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        switch (this.kind) {

            case 0:
                composer = (Composer) composerArg;
                ComposerImpl skipper = (ComposerImpl) composer;
                // Skip when nothing changed and the composer allows skipping.
                if ((((Number) changedArg).intValue() & 3) == 2 && skipper.D()) {
                    skipper.Q();
                } else {
                    DialogEntry entry = (DialogEntry) this.first;
                    boolean isBinding = entry instanceof DialogBinding;
                    ChapterItem firstItem = (ChapterItem) this.second;
                    boolean flag = this.flag;
                    ChapterItem secondItem = (ChapterItem) this.third;
                    boolean enabled = this.enabled;
                    // For a DialogBinding, the first item with its flag comes first, labels one to
                    // three are used, and rank receives the second item then the first. For a
                    // DialogSlot, the pair order is swapped, labels four to six are used, and rank
                    // receives the items in the opposite order.
                    if (isBinding) {
                        ComposerImpl group = (ComposerImpl) composer;
                        // Each branch passes its own constant to group.X before the optionForm
                        // call and calls group.q(false) after it, so the two layouts are bracketed
                        // separately.
                        group.X(376016451);
                        DialogHost.optionForm(StringResources.stringResource(StringIds.labelOne, group), firstItem, flag,
                                StringResources.stringResource(StringIds.labelTwo, group), secondItem, enabled,
                                StringResources.stringResource(StringIds.labelThree, group),
                                ChapterPairs.rank(secondItem, firstItem), group, 0);
                        group.q(false);
                    } else {
                        // An entry that is neither a DialogBinding nor a DialogSlot ends
                        // composition by throwing the result of StringUtils.unmatched.
                        if (!(entry instanceof DialogSlot)) {
                            throw StringUtils.unmatched((ComposerImpl) composer, 150675755, false);
                        }
                        ComposerImpl group = (ComposerImpl) composer;
                        group.X(376577706);
                        DialogHost.optionForm(StringResources.stringResource(StringIds.labelFour, group), secondItem, enabled,
                                StringResources.stringResource(StringIds.labelFive, group), firstItem, flag,
                                StringResources.stringResource(StringIds.labelSix, group),
                                ChapterPairs.rank(firstItem, secondItem), group, 0);
                        group.q(false);
                    }
                }
                return Unit.INSTANCE;

            default:
                composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // This branch passes e_2.M(7) as the changed value, rather than the e_2.M(1) used
                // in other callbacks.
                int changed = e_2.M(7);
                AppThemeApplier.render(this.flag, (Function0) this.first, (Function2) this.second, this.enabled, (String) this.third, composer, changed);
                return Unit.INSTANCE;
        }
    }
}
