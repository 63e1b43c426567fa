/*
 * Packs the arguments of four different composable calls into one Function2 that takes a composer
 * and a changed mask. The mode field, fixed by whichever constructor ran, picks the call in
 * invoke. The untyped fields hold different things per mode and are cast back to the types that
 * the matching constructor took, so a field's meaning has to be read together with mode. Modes 1,
 * 2 and 3 hand the stored values to a single render call. Mode 0 first decides whether to emit
 * anything at all.
 */
package app.library.nav;

import app.lazy.BrowseComposables;

import community2.PageContentLambda;

import composition.ComposableLambdas;

import domain.Manga;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.internal.ContextScope;

import layout.Arrangement;
import layout.ButtonColors;
import layout.ButtonShape;
import layout.ColumnLayout;
import layout.Spacing;

import profile.AccountUiState;

import rows.RowModel;

import runtime.ComposeUtils;
import runtime.Composer;
import runtime.ComposerImpl;

import search.SearchOptions;

import snapshots.BlockList;

import sources.ChapterSource;

import app.ui6.BackgroundModifier;
import app.ui6.PaddingModifier;

import app.lazylist2.Badge;
import app.lazylist2.ItemRow;

public final class NavigationContentLambda implements Function2 {
    public final Object actions;
    public final Object callbacks;
    /**
     * Holds a Manga in mode 0, a Function0 in mode 1, a ComposeContentLambda in mode 2 and a
     * ChapterSource in mode 3.
     */
    public final Object groups;
    public final Object items;
    public final Function0 navigator;
    /**
     * Holds a ContextScope in mode 0, a RowModel in mode 1, a Function1 in mode 2 and the query
     * String in mode 3.
     */
    public final Object scope;
    public final Object screenModel;
    public final Object sections;
    public final Object state;
    /**
     * Only the constructors set this, to 0 through 3. In invoke, any value other than 0, 1 or 2
     * falls to the SearchTopBar branch.
     */
    public final int mode;

    /**
     * Mode 2, feeding Badge.render. The ComposeContentLambda goes into groups, the Long into state
     * and the AccountUiState into screenModel.
     */
    public NavigationContentLambda(AccountUiState accountUiState, Long state, Function0 navigator, Function1 scope, Function1 actions, ComposeContentLambda composeContentLambda, Function1 sections, Function1 items, Function1 callbacks, int changed) {
        this.mode = 2;
        this.screenModel = accountUiState;
        this.state = state;
        this.navigator = navigator;
        this.scope = scope;
        this.actions = actions;
        this.groups = composeContentLambda;
        this.sections = sections;
        this.items = items;
        this.callbacks = callbacks;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerValue, Object changedValue) {
        // These are copied into locals before the switch, and each branch casts them to its own
        // mode's types. If a field's content does not match the mode, the cast throws
        // ClassCastException.
        Object screenModelValue = this.screenModel;
        Object itemsValue = this.items;
        Object sectionsValue = this.sections;
        Object groupsValue = this.groups;
        Object actionsValue = this.actions;
        Object scopeValue = this.scope;
        Object callbacksValue = this.callbacks;
        Object stateValue = this.state;
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerValue;
                int intValue = ((Integer) changedValue).intValue();
                // Emits unless the low two bits of the mask equal 2 and the composer is skipping.
                // For example, mask 6 gives 6 & 3 = 2, so the branch skips to the group end while
                // skipping. Mask 1 gives 1, so it always emits.
                if ((intValue & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    ButtonColors buttonColors = Arrangement.defaultColors;
                    ButtonShape buttonShape = BackgroundModifier.defaultShape;
                    Spacing spacing = Arrangement.spacedBy(new PaddingModifier().spacing);
                    ContextScope coroutineScope = (ContextScope) scopeValue;
                    Function0 stateAction = (Function0) stateValue;
                    BlockList blockList = (BlockList) callbacksValue;
                    Function0 navigator = this.navigator;
                    // Mode 0's values are passed on, in the order its constructor took them, to a
                    // PageContentLambda whose last argument is 2. That lambda is wrapped by
                    // ComposableLambdas.remember under a fixed integer key and becomes the
                    // column's content.
                    ColumnLayout.column(null, spacing, null, 0, 0, null, ComposableLambdas.remember(1596422768, composer, new PageContentLambda(navigator, (Function0) screenModelValue, coroutineScope, (LockState) actionsValue, (Manga) groupsValue, (Manga) sectionsValue, (List) itemsValue, stateAction, blockList, 2)), composer, 1572864, 61);
                } else {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                // The incoming mask is only unboxed. The flags passed on are computed from the
                // constant 1, not from the caller's mask.
                int updateChangedFlags = ComposeUtils.updateChangedFlags(1);
                Function1 items = (Function1) itemsValue;
                Function1 callbacks = (Function1) callbacksValue;
                ItemRow.render(this.navigator, (RowModel) scopeValue, (Function1) actionsValue, (Function0) screenModelValue, (Function0) stateValue, (Function0) groupsValue, (Function0) sectionsValue, items, callbacks, composer2, updateChangedFlags);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                int updateChangedFlags2 = ComposeUtils.updateChangedFlags(1);
                // In this mode, groups carries the content lambda and sections carries a
                // Function1.
                ComposeContentLambda content = (ComposeContentLambda) groupsValue;
                Function1 items2 = (Function1) itemsValue;
                Function1 callbacks2 = (Function1) callbacksValue;
                Badge.render((AccountUiState) screenModelValue, (Long) stateValue, this.navigator, (Function1) scopeValue, (Function1) actionsValue, content, (Function1) sectionsValue, items2, callbacks2, composer3, updateChangedFlags2);
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) composerValue;
                ((Integer) changedValue).getClass();
                // Mode 3 feeds 1572865 rather than 1 into the flag computation.
                int updateChangedFlags3 = ComposeUtils.updateChangedFlags(1572865);
                Function0 stateAction2 = (Function0) stateValue;
                Function1 callbacksFn = (Function1) callbacksValue;
                BrowseComposables.SearchTopBar((String) scopeValue, (Function1) actionsValue, (ChapterSource) groupsValue, (SearchOptions) sectionsValue, (Function1) itemsValue, this.navigator, (Function0) screenModelValue, stateAction2, callbacksFn, composer4, updateChangedFlags3);
                return Unit.INSTANCE;
        }
    }

    /**
     * Mode 3, feeding SearchTopBar. The query goes into scope, and the chapter source and search
     * options go into groups and sections.
     */
    public NavigationContentLambda(String query, Function1 actions, ChapterSource chapterSource, SearchOptions searchOptions, Function1 items, Function0 navigator, Function0 screenModel, Function0 state, Function1 callbacks, int changed) {
        this.mode = 3;
        this.scope = query;
        this.actions = actions;
        this.groups = chapterSource;
        this.sections = searchOptions;
        this.items = items;
        this.navigator = navigator;
        this.screenModel = screenModel;
        this.state = state;
        this.callbacks = callbacks;
    }

    /**
     * Mode 0 takes no changed parameter. The two Manga values go into groups and sections, and the
     * BlockList goes into callbacks.
     */
    public NavigationContentLambda(Function0 navigator, Function0 screenModel, ContextScope coroutineScope, LockState lockState, Manga groups, Manga sections, List items, Function0 state, BlockList blockList) {
        this.mode = 0;
        this.navigator = navigator;
        this.screenModel = screenModel;
        this.scope = coroutineScope;
        this.actions = lockState;
        this.groups = groups;
        this.sections = sections;
        this.items = items;
        this.state = state;
        this.callbacks = blockList;
    }

    /**
     * Mode 1, feeding ItemRow.render. The RowModel is kept in scope and five Function0 values fill
     * navigator, screenModel, state, groups and sections.
     */
    public NavigationContentLambda(Function0 navigator, RowModel rowModel, Function1 actions, Function0 screenModel, Function0 state, Function0 groups, Function0 sections, Function1 items, Function1 callbacks, int changed) {
        this.mode = 1;
        this.navigator = navigator;
        this.scope = rowModel;
        this.actions = actions;
        this.screenModel = screenModel;
        this.state = state;
        this.groups = groups;
        this.sections = sections;
        this.items = items;
        this.callbacks = callbacks;
    }
}
