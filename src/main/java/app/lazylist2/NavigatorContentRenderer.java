/*
 * Draws one of three bodies inside the padded area, chosen by the settings state. A loading
 * indicator shows while isLoading is set. An empty-state message with two actions shows when
 * isEmpty is set. Otherwise the full screen content is drawn with its eight callbacks. In the
 * empty case, whether the title is empty picks both the message and the code given to the
 * navigator action. Each branch brackets its work between composer1.X with its own integer key and
 * composer1.q(false).
 */
package app.lazylist2;

import cafe.adriel.voyager.navigator.Navigator;

import common.BaseItem;

import emptystate.ActionItem;
import emptystate.EmptyStateText;

import h0.z1_2;

import i1.f1_2;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.collections.Defaults;

import navigation.NavigatorAction;

import resources.StringIds;

import app.style.SettingsState;

public final class NavigatorContentRenderer
  implements Function2 {
    public final SettingsState owner;
    public final z1_2 contentState;
    public final String title;
    public final Function0 onClose;
    public final Navigator navigator;
    public final Function1 onFirst;
    public final Function1 onSecond;
    public final Function1 onThird;
    public final Function1 onFourth;
    public final Function1 onFifth;
    public final Function1 onSixth;
    public final Function1 onSeventh;
    public final Function0 onEighth;

    public NavigatorContentRenderer(SettingsState settings, z1_2 padding, String title, Function0 onClose, Navigator navigator, Function1 onFirst, Function1 onSecond, Function1 onThird, Function1 onFourth, Function1 onFifth, Function1 onSixth, Function1 onSeventh, Function0 onEighth) {
        this.owner = settings;
        this.contentState = padding;
        this.title = title;
        this.onClose = onClose;
        this.navigator = navigator;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.onFourth = onFourth;
        this.onFifth = onFifth;
        this.onSixth = onSixth;
        this.onSeventh = onSeventh;
        this.onEighth = onEighth;
    }

    /**
     * The first argument is cast to the composer type. The second argument carries the change bits
     * and is read only for the skip check.
     */
    @Override
    public final Object invoke(Object composer, Object index) {
        i1.n_2 composer0 = (i1.n_2)composer;
        i1.r_2 composerImpl;
        // Skips the group when nothing changed since the last composition.
        if ((((Integer)index).intValue() & 3) == 2 && (composerImpl = (i1.r_2)composer0).D()) {
            composerImpl.Q();
        } else {
            SettingsState state = this.owner;
            boolean loading = state.isLoading;
            u1.n_2 modifier = u1.n_2.e;
            z1_2 padding = this.contentState;
            // Loading takes precedence: the isEmpty flag is consulted only when isLoading is
            // false.
            if (loading) {
                i1.r_2 composer1 = (i1.r_2)composer0;
                composer1.X(-534366824);
                BaseItem.LoadingIndicator(0, 0, composer1, androidx.compose.foundation.layout.a_2.m(modifier, padding));
                composer1.q(false);
            } else if (state.isEmpty) {
                i1.r_2 composer1 = (i1.r_2)composer0;
                composer1.X(614608405);
                String s = this.title;
                // A non-null, non-empty title selects the no-matches message; a null or
                // zero-length title selects the plain empty message.
                ra.a_2 message = s != null && s.length() != 0 ? StringIds.noMatchesMessage : StringIds.emptyMessage;
                f1_2 emptyMarker = i1.m_2.a;
                ra.a_2 secondaryLabel = StringIds.secondaryActionLabel;
                ra.a_2 primaryLabel = StringIds.primaryActionLabel;
                Navigator navigator = this.navigator;
                Defaults defaults = Defaults.INSTANCE;
                Function0 onClose = this.onClose;
                ok.f_2 actions;
                // The secondary action is remembered per navigator instance.
                if (s != null && s.length() != 0) {
                    composer1.X(615283027);
                    ActionItem primary = new ActionItem(primaryLabel, l2.c_2.f(), onClose);
                    h2.f_2 icon = b1.b_2.B();
                    boolean changed = composer1.i(navigator);
                    Object remembered = composer1.M();
                    // A new NavigatorAction is built when composer1.i(navigator) is true or
                    // composer1.M() returns the emptyMarker object, and is then handed to
                    // composer1.h0. Otherwise the value returned by M is reused as the click
                    // handler.
                    if (changed || remembered == emptyMarker) {
                        // Code 14 is used on the non-empty-title path and 13 on the empty-title
                        // path; apart from this code and the group key, both branches build the
                        // same list.
                        remembered = new NavigatorAction(navigator, 14);
                        composer1.h0(remembered);
                    }
                    // The list always holds two actions in this order: first the primary action
                    // that calls onClose, then the secondary action bound to the navigator.
                    ActionItem[] items = new ActionItem[2];
                    items[0] = primary;
                    Function0 onClick = (Function0)remembered;
                    items[1] = new ActionItem(secondaryLabel, icon, onClick);
                    actions = defaults.toImmutable(ArraysKt.asList(items));
                    composer1.q(false);
                } else {
                    composer1.X(614794963);
                    ActionItem primary = new ActionItem(primaryLabel, l2.c_2.f(), onClose);
                    h2.f_2 icon = b1.b_2.B();
                    boolean changed = composer1.i(navigator);
                    Object remembered = composer1.M();
                    if (changed || remembered == emptyMarker) {
                        remembered = new NavigatorAction(navigator, 13);
                        composer1.h0(remembered);
                    }
                    ActionItem[] items = new ActionItem[2];
                    items[0] = primary;
                    Function0 onClick = (Function0)remembered;
                    items[1] = new ActionItem(secondaryLabel, icon, onClick);
                    actions = defaults.toImmutable(ArraysKt.asList(items));
                    composer1.q(false);
                }
                // Both title cases meet here. The chosen message and two-action list are drawn
                // inside the same padded modifier that the loading indicator uses.
                EmptyStateText.Content(message, androidx.compose.foundation.layout.a_2.m(modifier, padding), actions, composer1, 512, 0);
                composer1.q(false);
            } else {
                i1.r_2 composer1 = (i1.r_2)composer0;
                composer1.X(615935050);
                Function1 onSeventh = this.onSeventh;
                Function0 onEighth = this.onEighth;
                // This branch forwards the state, the padding and all eight callbacks. The title,
                // onClose and navigator are used only on the empty-state path.
                BrowseContent.ScreenContent(state, padding, this.onFirst, this.onSecond, this.onThird, this.onFourth, this.onFifth, this.onSixth, onSeventh, onEighth, composer1, 0);
                composer1.q(false);
            }
        }
        return Unit.INSTANCE;
    }
}
