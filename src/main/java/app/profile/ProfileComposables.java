/*
 * Declares shared composable lambda slots and two dialog-style composables for the profile screen.
 * The static fields wrap content functions in ComposableLambda once at class load, and
 * deleteAccountDialog passes three of them to DialogHost. inputSheet keeps two text states in
 * composer slots and feeds them to the sheet content. Both methods run inside a restart group and
 * attach a RestartLambda to the returned scope.
 */
package app.profile;

import accountui.AccountLambdas;

import composition.ComposableLambda;
import composition.ComposableLambdas;

import dialogs.ButtonLambda;
import dialogs.RestartLambda;

import formui.FormLambdas;

import kotlin.jvm.functions.Function0;

import material.DialogHost;

import runtime.ComposeUtils;
import runtime.Composer;
import runtime.ComposerConstants;
import runtime.ComposerImpl;
import runtime.EmptyMarker;
import runtime.MutableState;
import runtime.RecomposeScope;

import sheets.AppScaffold;

import sheetui.SheetContentLambda;

public abstract class ProfileComposables {
    /**
     * Each field pairs a content function with a fixed integer key. The constructor argument
     * selects a kind within AccountLambdas, FormLambdas or DayItem.
     */
    public static final ComposableLambda nicknameFieldLambda = new ComposableLambda(new AccountLambdas(23), false, -2130226935);
    public static final ComposableLambda bioFieldLambda = new ComposableLambda(new FormLambdas(28), false, 41576369);
    public static final ComposableLambda emailFieldLambda = new ComposableLambda(new AccountLambdas(24), false, -1836258937);
    public static final ComposableLambda emailLabelLambda = new ComposableLambda(new AccountLambdas(25), false, -417958239);
    public static final ComposableLambda emailPlaceholderLambda = new ComposableLambda(new AccountLambdas(26), false, 1889626096);
    public static final ComposableLambda codeLabelLambda = new ComposableLambda(new FormLambdas(29), false, -2049811084);
    /**
     * DayItem kinds 0 and 1 reach delete_2 and delete, the title and message text that
     * deleteAccountDialog shows.
     */
    public static final ComposableLambda deleteTitleLambda = new ComposableLambda(new DayItem(0), false, 310949813);
    public static final ComposableLambda deleteMessageLambda = new ComposableLambda(new DayItem(1), false, -1623256586);

    /**
     * Shows an AppScaffold whose action slot gets onDismiss and whose content receives onConfirm
     * plus two string states.
     */
    public static final void inputSheet(Function0 onDismiss, Function0 onConfirm, Composer composer, int i) {
        ComposerImpl startingComposer = (ComposerImpl) composer;
        startingComposer.startRestartGroup(1848293481);
        // Skip when nothing relevant changed and the composer is skipping.
        if ((((startingComposer.changed(onDismiss) ? 4 : 2) | i) & 0x13) == 18 && startingComposer.getSkipping()) {
            // With i = 16 and onDismiss unchanged, 2|16 = 18 and 18 & 0x13 = 18, so the group is
            // skipped. If onDismiss changed, 4|16 = 20 and 20 & 0x13 = 16, so it renders.
            startingComposer.skipToGroupEnd();
        } else {
            Object localResult = startingComposer.rememberedValue();
            EmptyMarker marker = ComposerConstants.empty;
            EmptyMarker empty = EmptyMarker.structural;
            if (localResult == marker) {
                // Two separate remember calls each start an empty-string state in its own slot.
                // Their order must stay fixed so each state comes back from the same slot on
                // recomposition.
                localResult = ComposeUtils.createState("", empty);
                startingComposer.updateRememberedValue(localResult);
            }
            MutableState myResult = (MutableState) localResult;
            Object secondValue = startingComposer.rememberedValue();
            if (secondValue == marker) {
                secondValue = ComposeUtils.createState("", empty);
                startingComposer.updateRememberedValue(secondValue);
            }
            MutableState myResult2 = (MutableState) secondValue;
            AppScaffold.render(null, null,
                    ComposableLambdas.rememberLambda(414597982, startingComposer, new ProfileActionLambda(onDismiss, 0)),
                    null, null, null, null, 0, 0L, 0L, null,
                    ComposableLambdas.rememberLambda(-1183673055, startingComposer,
                            new SheetContentLambda(14, onConfirm, myResult, myResult2, false)),
                    startingComposer, 384, 2043);
        }
        // endRestartGroup may return null, in which case no restart block is attached.
        RecomposeScope scope = startingComposer.endRestartGroup();
        if (scope != null) {
            scope.block = new RestartLambda(i, 2, onDismiss, onConfirm);
        }
    }

    /**
     * Builds the delete-account dialog. onConfirm and onDismiss each drive one ButtonLambda, and
     * onDismiss also goes to DialogHost directly. The static codeLabel, deleteTitle and
     * deleteMessage lambdas fill the remaining slots.
     */
    public static final void deleteAccountDialog(Function0 onConfirm, Function0 onDismiss, Composer composer, int i) {
        ComposerImpl startingComposer = (ComposerImpl) composer;
        startingComposer.startRestartGroup(-387891607);
        // Skip when nothing relevant changed and the composer is skipping.
        if (((i | (startingComposer.changed(onConfirm) ? 4 : 2)) & 0x13) == 18 && startingComposer.getSkipping()) {
            // Only onConfirm's change is tested, as a 4 or 2 ORed into i. For example, i = 16 with
            // it unchanged gives 18, which can skip.
            startingComposer.skipToGroupEnd();
        } else {
            DialogHost.render(onDismiss,
                    ComposableLambdas.rememberLambda(-542159183, startingComposer, new ButtonLambda(onConfirm, 7)), null,
                    ComposableLambdas.rememberLambda(-115604685, startingComposer, new ButtonLambda(onDismiss, 8)),
                    codeLabelLambda, deleteTitleLambda, deleteMessageLambda, null, 0L, 0L, 0L, 0L, 0.0f, null,
                    startingComposer, 1797174, 0, 16260);
        }
        RecomposeScope scope = startingComposer.endRestartGroup();
        if (scope != null) {
            scope.block = new RestartLambda(i, 1, onConfirm, onDismiss);
        }
    }
}
