/*
 * Adapts one composable button call to the two-argument Function2 shape. Each object keeps a case
 * number and a click callback; invoke casts its arguments to a Composer and an Integer changed
 * value, then emits the button that the case number selects. Most cases call Surface.Button with
 * the callback and a content lambda taken from another screen's class. Case 1 calls
 * ScreensKt.ScreenButton, cases 3, 9, 18 and 23 call a class's own ActionButton, case 14 a
 * TextButton and the default a SmallButton. Every branch except 3, 9, 18 and 23 first checks
 * whether the group may be skipped, and invoke always returns Unit.INSTANCE.
 */
package app.content;

import app.lambdas.Surface;

import app.content.ScreensKt;
import app.home.HomeComposablesKt;
import app.lazy.BrowseComposables;
import app.lazylist2.Badge;
import app.register.ComposeScreens;
import app.style.ComposableStyles;
import app.ui.screens.ReplacementRule;
import app.ui6.ControlsKt;
import app.ui7.ActionButtonKt;
import accountprofile.SettingsComponents;
import accountsettings.ReaderComponents;
import welfare2.TaskScreenKt;

import androidx.compose.foundation.layout.d_2;

import app.lambda.ComposeUtils;
import app.lambda.Composer;
import app.lambda.ComposerImpl;

import app.modifier.Modifier;
import app.modifier.ModifierCompanion;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Composable button contents, selected by lambdaId.
public final class ContentLambda2 implements Function2 {
    /**
     * Chooses the branch in invoke. Values 0 through 23 have their own case, and any other value,
     * negative ones included, falls to the SmallButton default; it is final, so an instance always
     * renders the same button.
     */
    public final int lambdaId;
    /**
     * Click callback passed as the first argument to whichever button the branch emits; this class
     * only hands it on and never calls it itself.
     */
    public final Function0 content;

    /**
     * Stores the case number from the second int together with the callback; nothing else is kept.
     */
    public ContentLambda2(int i, int i2, Function0 function0) {
        this.lambdaId = i2;
        this.content = function0;
    }

    /**
     * Gives the same state as the three-argument form, but with the case number after the
     * callback.
     */
    public ContentLambda2(Function0 function0, int i) {
        this.lambdaId = i;
        this.content = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerImpl composerImpl;
        switch (this.lambdaId) {
            case 0:
                Composer composer = (Composer) obj;
                // Only the low two bits matter. For 6, 6 & 3 = 2, so the composer is asked whether
                // it is skipping; for 3, 3 & 3 = 3, so the button is always emitted.
                int intValue = ((Integer) obj2).intValue();
                // Nothing changed: skip the group if the composer allows it.
                if ((intValue & 3) == 2) {
                    composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        // This break leaves the switch before the button call, so a skipped pass
                        // emits nothing and goes straight to the Unit return.
                        break;
                    }
                }
                // The callback comes first, then nulls and false for the optional slots, the
                // content lambda, the composer and two int flags. Across the Button cases only the
                // content lambda changes, apart from case 11's first flag.
                Surface.Button(this.content, null, false, null, null, null, ContentButtons.buttonContent, composer, 805306368, 510);
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if ((intValue2 & 3) == 2) {
                    composerImpl = (ComposerImpl) composer2;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        break;
                    }
                }
                // ScreenButton takes more optional slots than Surface.Button, which puts its
                // content lambda ninth, and it is passed the flags 0 and 1022.
                ScreensKt.ScreenButton(this.content, null, null, false, null, null, null, null, HomeComposablesKt.buttonContent, composer2, 0, 1022);
                break;
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if ((intValue3 & 3) == 2) {
                    composerImpl = (ComposerImpl) composer3;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        break;
                    }
                }
                // Cases 2, 4 and 5 differ only in which BrowseComposables content lambda fills the
                // button.
                Surface.Button(this.content, null, false, null, null, null, BrowseComposables.primaryButtonContent, composer3, 805306368, 510);
                break;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The changed value is unboxed and then dropped, and there is no skip check.
                // ActionButton therefore runs on every pass, with flags from updateChangedFlags(7)
                // instead of the caller's value.
                BrowseComposables.ActionButton(this.content, composer4, ComposeUtils.updateChangedFlags(7));
                break;
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                if ((intValue4 & 3) == 2) {
                    composerImpl = (ComposerImpl) composer5;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        break;
                    }
                }
                Surface.Button(this.content, null, false, null, null, null, BrowseComposables.secondaryButtonContent, composer5, 805306368, 510);
                break;
            case 5:
                Composer composer6 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                if ((intValue5 & 3) == 2) {
                    composerImpl = (ComposerImpl) composer6;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        break;
                    }
                }
                Surface.Button(this.content, null, false, null, null, null, BrowseComposables.tertiaryButtonContent, composer6, 805306368, 510);
                break;
            case 6:
                Composer composer7 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                if ((intValue6 & 3) == 2) {
                    composerImpl = (ComposerImpl) composer7;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        break;
                    }
                }
                // Cases 6 and 7 take their content from Badge; apart from that the call is the
                // same as in case 0.
                Surface.Button(this.content, null, false, null, null, null, Badge.primaryButtonContent, composer7, 805306368, 510);
                break;
            case 7:
                Composer composer8 = (Composer) obj;
                int intValue7 = ((Integer) obj2).intValue();
                if ((intValue7 & 3) == 2) {
                    composerImpl = (ComposerImpl) composer8;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        break;
                    }
                }
                Surface.Button(this.content, null, false, null, null, null, Badge.secondaryButtonContent, composer8, 805306368, 510);
                break;
            case 8:
                Composer composer9 = (Composer) obj;
                int intValue8 = ((Integer) obj2).intValue();
                if ((intValue8 & 3) == 2) {
                    composerImpl = (ComposerImpl) composer9;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        break;
                    }
                }
                Surface.Button(this.content, null, false, null, null, null, ComposeScreens.buttonContent, composer9, 805306368, 510);
                break;
            case 9:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Same shape as case 3, delegating to ComposableStyles.ActionButton with
                // updateChangedFlags(7).
                ComposableStyles.ActionButton(this.content, composer10, ComposeUtils.updateChangedFlags(7));
                break;
            case 10:
                Composer composer11 = (Composer) obj;
                int intValue9 = ((Integer) obj2).intValue();
                if ((intValue9 & 3) == 2) {
                    composerImpl = (ComposerImpl) composer11;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        break;
                    }
                }
                Surface.Button(this.content, null, false, null, null, null, ReaderComponents.buttonContent, composer11, 805306368, 510);
                break;
            case 11:
                Composer composer12 = (Composer) obj;
                int intValue10 = ((Integer) obj2).intValue();
                if ((intValue10 & 3) == 2) {
                    composerImpl = (ComposerImpl) composer12;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        break;
                    }
                }
                // This case passes 805306374 as its first flag, where the other Button cases pass
                // 805306368, so it cannot share their call unchanged.
                Surface.Button(this.content, null, false, null, null, null, ControlsKt.primaryButtonContent, composer12, 805306374, 510);
                break;
            case 12:
                Composer composer13 = (Composer) obj;
                int intValue11 = ((Integer) obj2).intValue();
                if ((intValue11 & 3) == 2) {
                    composerImpl = (ComposerImpl) composer13;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        break;
                    }
                }
                Surface.Button(this.content, null, false, null, null, null, ControlsKt.secondaryButtonContent, composer13, 805306368, 510);
                break;
            case 13:
                Composer composer14 = (Composer) obj;
                int intValue12 = ((Integer) obj2).intValue();
                if ((intValue12 & 3) == 2) {
                    composerImpl = (ComposerImpl) composer14;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        break;
                    }
                }
                Surface.Button(this.content, null, false, null, null, null, ActionButtonKt.buttonContent, composer14, 805306368, 510);
                break;
            case 14:
                Composer composer15 = (Composer) obj;
                int intValue13 = ((Integer) obj2).intValue();
                if ((intValue13 & 3) == 2) {
                    composerImpl = (ComposerImpl) composer15;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        break;
                    }
                }
                // Built again on every pass that is not skipped, from the companion and the value
                // 44. This is the only branch that passes a non-null second argument.
                Modifier modifier = d_2.f(ModifierCompanion.Companion, 44);
                // TextButton has two more slots than Button before the content lambda: the
                // callback, the modifier, false and five nulls. It takes its own flag pair,
                // 805306416 and 508.
                Surface.TextButton(this.content, modifier, false, null, null, null, null, null, SettingsComponents.textButtonContent, composer15, 805306416, 508);
                break;
            case 15:
                Composer composer16 = (Composer) obj;
                int intValue14 = ((Integer) obj2).intValue();
                if ((intValue14 & 3) == 2) {
                    composerImpl = (ComposerImpl) composer16;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        break;
                    }
                }
                // Cases 15 to 17 take their three content lambdas from SettingsComponents.
                Surface.Button(this.content, null, false, null, null, null, SettingsComponents.primaryButtonContent, composer16, 805306368, 510);
                break;
            case 16:
                Composer composer17 = (Composer) obj;
                int intValue15 = ((Integer) obj2).intValue();
                if ((intValue15 & 3) == 2) {
                    composerImpl = (ComposerImpl) composer17;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        break;
                    }
                }
                Surface.Button(this.content, null, false, null, null, null, SettingsComponents.secondaryButtonContent, composer17, 805306368, 510);
                break;
            case 17:
                Composer composer18 = (Composer) obj;
                int intValue16 = ((Integer) obj2).intValue();
                if ((intValue16 & 3) == 2) {
                    composerImpl = (ComposerImpl) composer18;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        break;
                    }
                }
                Surface.Button(this.content, null, false, null, null, null, SettingsComponents.tertiaryButtonContent, composer18, 805306368, 510);
                break;
            case 18:
                Composer composer19 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Unlike cases 3, 9 and 23, this ActionButton call passes updateChangedFlags(1);
                // keep that argument if these branches are merged.
                SettingsComponents.ActionButton(this.content, composer19, ComposeUtils.updateChangedFlags(1));
                break;
            case 19:
                Composer composer20 = (Composer) obj;
                int intValue17 = ((Integer) obj2).intValue();
                if ((intValue17 & 3) == 2) {
                    composerImpl = (ComposerImpl) composer20;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        break;
                    }
                }
                // Cases 19 to 21 use the three ReplacementRule content lambdas.
                Surface.Button(this.content, null, false, null, null, null, ReplacementRule.primaryButtonContent, composer20, 805306368, 510);
                break;
            case 20:
                Composer composer21 = (Composer) obj;
                int intValue18 = ((Integer) obj2).intValue();
                if ((intValue18 & 3) == 2) {
                    composerImpl = (ComposerImpl) composer21;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        break;
                    }
                }
                Surface.Button(this.content, null, false, null, null, null, ReplacementRule.secondaryButtonContent, composer21, 805306368, 510);
                break;
            case 21:
                Composer composer22 = (Composer) obj;
                int intValue19 = ((Integer) obj2).intValue();
                if ((intValue19 & 3) == 2) {
                    composerImpl = (ComposerImpl) composer22;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        break;
                    }
                }
                Surface.Button(this.content, null, false, null, null, null, ReplacementRule.tertiaryButtonContent, composer22, 805306368, 510);
                break;
            case 22:
                Composer composer23 = (Composer) obj;
                int intValue20 = ((Integer) obj2).intValue();
                if ((intValue20 & 3) == 2) {
                    composerImpl = (ComposerImpl) composer23;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        break;
                    }
                }
                Surface.Button(this.content, null, false, null, null, null, TaskScreenKt.primaryButtonContent, composer23, 805306368, 510);
                break;
            case 23:
                Composer composer24 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Last explicit case. Every id from 24 upward goes to the default branch.
                TaskScreenKt.ActionButton(this.content, composer24, ComposeUtils.updateChangedFlags(7));
                break;
            default:
                // Reached for any lambdaId outside 0 to 23, for example 24 or -1. It still runs
                // the skip check before emitting.
                Composer composer25 = (Composer) obj;
                int intValue21 = ((Integer) obj2).intValue();
                if ((intValue21 & 3) == 2) {
                    composerImpl = (ComposerImpl) composer25;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        break;
                    }
                }
                // SmallButton has fewer slots, so its content lambda is the fifth argument, and it
                // is passed the flags 196608 and 30.
                Surface.SmallButton(this.content, null, false, null, TaskScreenKt.secondaryButtonContent, composer25, 196608, 30);
                break;
        }
        // Reached after every branch, skipped or not, so the caller always gets Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
