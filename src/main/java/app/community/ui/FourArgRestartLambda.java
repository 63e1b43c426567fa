/*
 * Stores up to four captured arguments plus an int flags, and invoke switches on kind to one of
 * fourteen composable or render calls, casting each slot back to the type that target needs. The
 * typed constructors fix kinds 0, 3, 4, 7 and 8; the general constructor takes kind directly and
 * is needed for every other kind. Most branches ignore changedValue and pass flags | 1 through
 * e_2.M. Kinds 5, 6 and 9 instead forward changedValue and flags and return their callee's result
 * rather than Unit.
 */
package app.community.ui;

import board.BoardModel;
import app.navigation2.FlowHelpers;

import c3.r0_2;

import h0.z1_2;

import i1.Composer;

import java.time.YearMonth;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.feature.modules.PurchaseAction;

import q1.m_2;

import u1.Modifier;

// Restart lambda shared by several composables that capture up to four arguments; kind selects the target
public final class FourArgRestartLambda implements Function2 {
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    /**
     * For most kinds these are changed bits. Kind 3 passes them to SelectableList as its leading
     * value, and kinds 5, 6, 8 and 9 forward them as a separate argument.
     */
    public final int flags;
    public final int kind;

    /**
     * Nothing checks that the objects match what kind's branch casts to; a mismatch shows up as a
     * ClassCastException in invoke, not here.
     */
    public FourArgRestartLambda(int flags, int kind, Object firstArg, Object secondArg, Object thirdArg, Object fourthArg) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.flags = flags;
    }

    /**
     * Kind 3: the trailing changed parameter is not stored, and flags keeps the leading int.
     */
    public FourArgRestartLambda(int flags, Function1 firstArg, Iterable secondArg, Function0 thirdArg, Function0 fourthArg, int changed) {
        this.kind = 3;
        this.flags = flags;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }

    /**
     * Parameter names follow the slot filled, not the call order: invoke passes firstArg,
     * fourthArg, secondArg, thirdArg to ButtonWithIcon.
     */
    public FourArgRestartLambda(String firstArg, h2.f_2 fourthArg, Function0 secondArg, Modifier thirdArg, int flags) {
        this.kind = 7;
        this.firstArg = firstArg;
        this.fourthArg = fourthArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.flags = flags;
    }

    /**
     * Kind 8: the fifth int is not stored; only the last one becomes flags.
     */
    public FourArgRestartLambda(String firstArg, header.HeaderData secondArg, r0_2 thirdArg, app.errors.ResourceType fourthArg, int unused, int flags) {
        this.kind = 8;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.flags = flags;
    }

    /**
     * Kind 0: the Modifier goes in thirdArg and the message in secondArg, and invoke passes them
     * as title, modifier, message, graphic.
     */
    public FourArgRestartLambda(String firstArg, Modifier thirdArg, String secondArg, h2.f_2 fourthArg, int flags) {
        this.kind = 0;
        this.firstArg = firstArg;
        this.thirdArg = thirdArg;
        this.secondArg = secondArg;
        this.fourthArg = fourthArg;
        this.flags = flags;
    }

    /**
     * Kind 4: the second action goes in fourthArg and the Modifier in thirdArg.
     */
    public FourArgRestartLambda(YearMonth firstArg, Function0 secondArg, Function0 fourthArg, Modifier thirdArg, int flags) {
        this.kind = 4;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.fourthArg = fourthArg;
        this.thirdArg = thirdArg;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                // Bit 0 is set on the captured flags before e_2.M, for example 6 becomes 7;
                // changedValue is used only for its type check.
                int changed = i1.e_2.M(flags | 1);
                String title = (String) firstArg;
                String message = (String) secondArg;
                h2.f_2 graphic = (h2.f_2) fourthArg;
                Modifier modifier = (Modifier) thirdArg;
                FeedbackStates.MessageCard(title, modifier, message, graphic, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                int changed = i1.e_2.M(flags | 1);
                // Reachable only through the general constructor: firstArg must be a List,
                // secondArg an l0.e_2, and the third and fourth slots Function1 values.
                l0.e_2 pagerState = (l0.e_2) secondArg;
                Function1 firstCallback = (Function1) thirdArg;
                Function1 secondCallback = (Function1) fourthArg;
                app.book.ui.ComposeFactory.PagedList((List) firstArg, pagerState, firstCallback, secondCallback, composer, changed);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                int changed = i1.e_2.M(flags | 1);
                String label = (String) firstArg;
                m_2 content = (m_2) secondArg;
                Function0 firstAction = (Function0) thirdArg;
                Function0 secondAction = (Function0) fourthArg;
                app.manga.ui.ComposedModifierFactory.LabeledContent(label, content, firstAction, secondAction, composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                // e_2.M always gets 1 here, because flags goes to SelectableList as its own first
                // argument rather than as changed bits.
                int changed = i1.e_2.M(1);
                Function0 firstAction = (Function0) thirdArg;
                Function0 secondAction = (Function0) fourthArg;
                app.manga.ui.ComposedModifierFactory.SelectableList(flags, (Function1) firstArg, (Iterable) secondArg, firstAction, secondAction, composer, changed);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                int changed = i1.e_2.M(flags | 1);
                YearMonth month = (YearMonth) firstArg;
                Function0 firstAction = (Function0) secondArg;
                Function0 secondAction = (Function0) fourthArg;
                Modifier modifier = (Modifier) thirdArg;
                calendar.Updater.MonthHeader(month, firstAction, secondAction, modifier, composer, changed);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerValue;
                // Kinds 5, 6 and 9 unbox changedValue, so a null value throws
                // NullPointerException, and return the render call's result directly.
                int changed = (Integer) changedValue;
                BoardModel model = (BoardModel) firstArg;
                Function0 fallback = (Function0) fourthArg;
                int flagsValue = flags;
                return BoardModel.renderContent(model, (app.backup.ExportOptions) secondArg, (Function1) thirdArg, fallback, flagsValue, composer, changed);
            }
            case 6: {
                Composer composer = (Composer) composerValue;
                int changed = (Integer) changedValue;
                FlowHelpers helpers = (FlowHelpers) firstArg;
                Function0 fallback = (Function0) fourthArg;
                int flagsValue = flags;
                return FlowHelpers.renderContent(helpers, (PurchaseAction) secondArg, (dialogs.Dialog) thirdArg, fallback, flagsValue, composer, changed);
            }
            case 7: {
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                int changed = i1.e_2.M(flags | 1);
                app.ui5.ComponentsKt.ButtonWithIcon((String) firstArg, (h2.f_2) fourthArg, (Function0) secondArg, (Modifier) thirdArg, composer, changed);
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                // As in kind 3, e_2.M gets 1, while flags travels as HeaderText's final argument.
                int changed = i1.e_2.M(1);
                app.errors.ResourceType resourceType = (app.errors.ResourceType) fourthArg;
                int flagsValue = flags;
                app.ui.compose.AppThemeApplier.HeaderText((String) firstArg, (header.HeaderData) secondArg, (r0_2) thirdArg, resourceType, composer, changed, flagsValue);
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) composerValue;
                int changed = (Integer) changedValue;
                listscreen.ListScreen screen = (listscreen.ListScreen) firstArg;
                app.lazylist.ListScreenModel model = (app.lazylist.ListScreenModel) fourthArg;
                int flagsValue = flags;
                return listscreen.ListScreen.renderContent(screen, (ok.ItemList) secondArg, (listscreen.ListItemBuilder) thirdArg, model, flagsValue, composer, changed);
            }
            case 10: {
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                int changed = i1.e_2.M(flags | 1);
                sections.SectionScreens.PrimarySection((z1_2) firstArg, (bg.ScreenState) secondArg, (Function1) thirdArg, (Function1) fourthArg, composer, changed);
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                int changed = i1.e_2.M(flags | 1);
                sections.SectionScreens.SecondarySection((z1_2) firstArg, (app.ui.config.PageState) secondArg, (Function1) thirdArg, (Function1) fourthArg, composer, changed);
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                int changed = i1.e_2.M(flags | 1);
                String message = (String) secondArg;
                Function0 action = (Function0) thirdArg;
                u1.n_2 uiOption = (u1.n_2) fourthArg;
                info.InfoRows.TextRow((String) firstArg, message, action, uiOption, composer, changed);
                return Unit.INSTANCE;
            }
            // Kind 13 and any value outside 0 to 12 from the general constructor land here and
            // cast firstArg to info.InfoItem.
            default: {
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                int changed = i1.e_2.M(flags | 1);
                Function0 action = (Function0) thirdArg;
                u1.n_2 uiOption = (u1.n_2) fourthArg;
                info.InfoRows.ItemRow((info.InfoItem) firstArg, (Function0) secondArg, action, uiOption, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
