/*
 * Captures up to six arguments plus flags and defaultFlags, and invoke switches on kind to one of
 * six targets. Typed constructors fix kinds 1, 2 and 4; the general constructor, whose first slot
 * is typed Serializable, supplies the rest. Branches 0 to 4 derive changed bits from flags | 1
 * through e_2.M, pass defaultFlags through and return Unit. The default branch forwards
 * changedValue, flags and defaultFlags to GoldCoinWalletScreen.tabSectionWrapper and returns its
 * result.
 */
package app.community.ui;

import c3.r0_2;

import i0.d0_2;

import i1.Composer;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import q1.m_2;

import scaffold.AppScaffold;

import u1.Modifier;

import app.wallet.CoinWalletUiState;
import app.wallet.GoldCoinWalletScreen;

// Restart lambda shared by several composables that capture up to six arguments; kind selects the target
public final class SixArgRestartLambda implements Function2 {
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object fifthArg;
    public final Object sixthArg;
    public final int flags;
    /**
     * Passed on unchanged; the branches never modify it, unlike flags.
     */
    public final int defaultFlags;
    public final int kind;

    /**
     * Slot order differs from parameter order: TabbedScaffold receives thirdArg, firstArg,
     * secondArg, fifthArg, fourthArg, sixthArg.
     */
    public SixArgRestartLambda(Function0 thirdArg, ok.ItemList firstArg, Modifier secondArg, m_2 fifthArg, l0.e_2 fourthArg, m_2 sixthArg, int flags, int defaultFlags) {
        this.kind = 1;
        this.thirdArg = thirdArg;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.fifthArg = fifthArg;
        this.fourthArg = fourthArg;
        this.sixthArg = sixthArg;
        this.flags = flags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Kind 2: secondArg holds the AppScaffold on which invoke calls Content, and fourthArg is
     * passed as a plain Object with no cast.
     */
    public SixArgRestartLambda(AppScaffold secondArg, Object fourthArg, Modifier fifthArg, String firstArg, o0.a_2 sixthArg, Function0 thirdArg, int flags, int defaultFlags) {
        this.kind = 2;
        this.secondArg = secondArg;
        this.fourthArg = fourthArg;
        this.fifthArg = fifthArg;
        this.firstArg = firstArg;
        this.sixthArg = sixthArg;
        this.thirdArg = thirdArg;
        this.flags = flags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Kind 4: ScreenLayout receives secondArg, firstArg, fifthArg, sixthArg, thirdArg, then
     * fourthArg as its bottom content.
     */
    public SixArgRestartLambda(Modifier secondArg, String firstArg, m_2 fifthArg, m_2 sixthArg, Function0 thirdArg, m_2 fourthArg, int flags, int defaultFlags) {
        this.kind = 4;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
        this.fifthArg = fifthArg;
        this.sixthArg = sixthArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.flags = flags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Kinds 0, 3 and 5 and up come only from here; the Serializable first slot accepts the String
     * title those kinds 0 and 3 cast to.
     */
    public SixArgRestartLambda(Serializable firstArg, Object secondArg, Object thirdArg, Object fourthArg, Object fifthArg, Object sixthArg, int flags, int defaultFlags, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.fifthArg = fifthArg;
        this.sixthArg = sixthArg;
        this.flags = flags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                // For example, flags 0 gives e_2.M(1) and flags 4 gives e_2.M(5); changedValue is
                // only type-checked.
                int changed = i1.e_2.M(flags | 1);
                String title = (String) firstArg;
                m_2 trailing = (m_2) sixthArg;
                int defaults = defaultFlags;
                FeedbackStates.PageScaffold(title, (u1.n_2) secondArg, (Function0) thirdArg, (h2.f_2) fourthArg, (m_2) fifthArg, trailing, composer, changed, defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                int changed = i1.e_2.M(flags | 1);
                m_2 trailing = (m_2) sixthArg;
                int defaults = defaultFlags;
                app.ui2.AppBarComponents.TabbedScaffold((Function0) thirdArg, (ok.ItemList) firstArg, (Modifier) secondArg, (m_2) fifthArg, (l0.e_2) fourthArg, trailing, composer, changed, defaults);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                int changed = i1.e_2.M(flags | 1);
                int defaults = defaultFlags;
                Function0 action = (Function0) thirdArg;
                Object value = fourthArg;
                Modifier modifier = (Modifier) fifthArg;
                String label = (String) firstArg;
                o0.a_2 option = (o0.a_2) sixthArg;
                ((AppScaffold) secondArg).Content(value, modifier, label, option, action, composer, changed, defaults);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                int changed = i1.e_2.M(flags | 1);
                m_2 trailing = (m_2) sixthArg;
                int defaults = defaultFlags;
                text.TextComposer.HeaderSection((String) firstArg, (header.HeaderData) secondArg, (r0_2) thirdArg, (app.compose.ComposeState) fourthArg, (m_2) fifthArg, trailing, composer, changed, defaults);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                int changed = i1.e_2.M(flags | 1);
                m_2 bottomContent = (m_2) fourthArg;
                int defaults = defaultFlags;
                layout.ContentLayout.ScreenLayout((Modifier) secondArg, (String) firstArg, (m_2) fifthArg, (m_2) sixthArg, (Function0) thirdArg, bottomContent, composer, changed, defaults);
                return Unit.INSTANCE;
            }
            // Reached by kind 5 or any kind other than 0 to 4; changedValue is unboxed, so null
            // throws NullPointerException.
            default: {
                Composer composer = (Composer) composerValue;
                int changed = (Integer) changedValue;
                GoldCoinWalletScreen screen = (GoldCoinWalletScreen) firstArg;
                int flagsValue = flags;
                int defaults = defaultFlags;
                return GoldCoinWalletScreen.tabSectionWrapper(screen, (CoinWalletUiState) secondArg, (app.ui.CommunityColors) thirdArg, (Function1) fourthArg, (d0_2) fifthArg, (Modifier) sixthArg, flagsValue, defaults, composer, changed);
            }
        }
    }
}
