/*
 * Renders a results screen for a query inside a Banner, building one entry per tab in defaultTabs
 * and feeding the entries and the query to a ResultsProducer. showResults first derives a dirty
 * mask from the changed argument and may skip its body. On every path it registers a
 * ComposableInvoker2 so the same call can be replayed. An empty query stops before any tab work.
 */
package app.navigation2;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui.ScreenContentLambda;

import banner.Banner;

import i1.Composer;
import i1.ComposerImpl;

import o3.LayoutDirection;

import resources.StringResources;

public abstract class ResultsScreen {
    /**
     * Built once when the class loads; its order is the order of the entries built in showResults.
     */
    public static final List defaultTabs;

    static {
        defaultTabs = CollectionsKt.listOf(new ResultTab[]{
        BoardState.INSTANCE,
        DismissCoverAction.INSTANCE,
        AboutScreen.INSTANCE,
        ListsTab.INSTANCE,
        FlowHelpers.INSTANCE,
        BoxDefaults.INSTANCE,
        BoardModel.INSTANCE,
        CommentListKt.INSTANCE,
        AccountActionLambda.INSTANCE});
    }

    public static final void showResults(String query, u1.n_2 modifier, i0.d0_2 navigation, h0.z1_2 tabState, Function1 onResult, Composer composer, final int changed) {
        // Parameter i owns a three-bit slot at bits 3i+1 to 3i+3. Where changed leaves a slot
        // empty, the slot gets its 4-flag when the composer check returns true and its 2-flag
        // otherwise.
        int dirty = 0;

        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.Z(2115392825);
        if ((changed & 6) == 0) {
            if (composerImpl.g(query)) {
                dirty = 4;
            }
            else {
                dirty = 2;
            }

            dirty |= changed;
        }
        else {
            dirty = changed;
        }

        // Modifier's slot is always set to 48, so its low flag (16) is always present for the skip
        // test.
        dirty |= 48;

        if ((changed & 384) == 0) {
            if (composerImpl.g(navigation)) {
                dirty |= 256;
            }
            else {
                dirty |= 128;
            }
        }

        if ((changed & 3072) == 0) {
            if (composerImpl.g(tabState)) {
                dirty |= 2048;
            }
            else {
                dirty |= 1024;
            }
        }

        if ((changed & 24576) == 0) {
            if (composerImpl.i(onResult)) {
                dirty |= 16384;
            }
            else {
                dirty |= 8192;
            }
        }

        // 0x2493 keeps bit 0 plus the low flag of each slot, and equality with 9362 needs every
        // low flag set and bit 0 clear. With changed 0 and every check false, dirty is
        // 2|48|128|1024|8192 = 9394, and 9394 & 0x2493 = 9362, so the body is skipped via Q() when
        // D() is true. A true query check puts 4 in its slot instead, the masked value becomes
        // 9360, and the body runs.
        if ((dirty & 0x2493) == 9362 && composerImpl.D()) {
            composerImpl.Q();
        }
        else {
            composerImpl.S();
            if ((changed & 1) != 0 && !composerImpl.B()) {
                composerImpl.Q();
            }
            else {
                // Unless bit 0 of changed is set and B() is false, the modifier argument is
                // replaced by u1.n_2.e, and the invokers registered later capture that
                // replacement.
                modifier = u1.n_2.e;
            }
            composerImpl.r();
            // An empty query registers a mode-0 replay and returns here, skipping the Banner and
            // the mode-1 registration at the end.
            if (query.length() == 0) {
                i1.u1_2 scope = composerImpl.v();
                if (scope != null) {
                    scope.d = new ComposableInvoker2(query, modifier, navigation, tabState, onResult, changed, 0);
                }

                return;
            }

            Object direction = composerImpl.l(u2.h1_2.l);
            boolean isLtr;
            if (direction == LayoutDirection.Ltr) {
                isLtr = true;
            }
            else {
                isLtr = false;
            }

            composerImpl.X(-532806568);
            Iterable tabs = defaultTabs;
            // Sized to the tab count and kept in defaultTabs order. Each entry pairs the resolved
            // label string, the tab and its content.
            ArrayList entries = new ArrayList(CollectionsKt.p(tabs));
            for (ResultTab tab : (Iterable<ResultTab>) tabs) {
                entries.add(new ResultTabEntry(StringResources.getString(tab.labelRes(composerImpl, 0), composerImpl), tab, tab.content(composerImpl, 0)));
            }

            composerImpl.q(false);

            // Non-short-circuit | makes all three composer checks run every time. (dirty & 14) ==
            // 4 is true when query's slot holds 4.
            boolean shouldReset = composerImpl.i(entries) | ((dirty & 14) == 4) | composerImpl.h(isLtr);
            Object producer = composerImpl.M();
            // A new producer is built and stored via h0 when any input check fires or M() returns
            // the i1.m_2.a marker; otherwise the stored producer is reused.
            if (shouldReset || producer == i1.m_2.a) {
                producer = new ResultsProducer(entries, query, isLtr, null);
                composerImpl.h0(producer);
            }

            // dirty << 3 & 0x70 moves query's slot from bits 1-3 to bits 4-6, and | 6 fills the
            // slot below it. Together they form the mask for the i1.e_2.C call, whose List value
            // goes to Banner.
            Banner.show((List) i1.e_2.C(null, query, (Function2) producer, composerImpl, dirty << 3 & 0x70 | 6).getValue(), null, null, "results",
                    q1.n_2.c(-484825138, composerImpl, new ScreenContentLambda(23, modifier, navigation, tabState, onResult)), composerImpl, 27648, 6);
        }

        // Reached both after a skip and after a full run, so a mode-1 replay is registered in
        // either case.
        i1.u1_2 scope = composerImpl.v();
        if (scope != null) {
            scope.d = new ComposableInvoker2(query, modifier, navigation, tabState, onResult, changed, 1);
        }
    }
}
