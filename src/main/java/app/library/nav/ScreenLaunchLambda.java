/*
 * A deferred action for three cases chosen by mode. Modes 0 and 1 read the screen model as a
 * LockState, build a NodeSetter or a ComposeUiNode from the stored Manga pair, BlockList, list and
 * Function0, and launch it on the stored ContextScope through StringResources.launch, returning
 * Unit. Any other mode calls CommunityThreadFeedScreen.submitPost with every stored value and
 * returns its result. The untyped slots change meaning by mode, so callers must place values to
 * match.
 */
package app.library.nav;

import cafe.adriel.voyager.core.model.StateScreenModel;
import cafe.adriel.voyager.navigator.Navigator;

import community2.CommunityThreadFeedScreen;

import domain.Manga;

import runtime.MutableState;
import runtime.State;

import app.community2.CommunityBoardListModel;
import app.community2.SourceFilterData;

import java.io.Serializable;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.internal.ContextScope;

import resources.StringResources;

import snapshots.BlockList;

public final class ScreenLaunchLambda implements Function0 {
    public final int mode;
    public final StateScreenModel screenModel;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object scope;
    public final Object navigator;
    public final Serializable extra;

    /**
     * Argument order differs from how invoke reads the values: first, second and third come last.
     * In modes 0 and 1, navigator carries one Manga and extra carries the other.
     */
    public ScreenLaunchLambda(Object scope, StateScreenModel stateScreenModel, Object navigator, Serializable serializable, Object first, Object second, Object third, int mode) {
        this.mode = mode;
        this.scope = scope;
        this.screenModel = stateScreenModel;
        this.navigator = navigator;
        this.extra = serializable;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                ContextScope coroutineScope = (ContextScope) this.scope;
                StateScreenModel stateScreenModel = this.screenModel;
                // This cast fails unless the screen model given for modes 0 and 1 is a LockState.
                LockState lockState = (LockState) stateScreenModel;
                List groups = (List) this.second;
                Function0 state = (Function0) this.third;
                Manga initialSection = (Manga) this.extra;
                BlockList callbacks = (BlockList) this.first;
                // The arguments go in this order with a trailing null, and mode 1 builds a
                // ComposeUiNode from exactly the same arguments.
                NodeSetter nodeSetter = new NodeSetter(lockState, (Manga) this.navigator, initialSection, callbacks, groups, state, null);
                StringResources.launch(coroutineScope, nodeSetter);
                return Unit.INSTANCE;
            case 1:
                ContextScope coroutineScope2 = (ContextScope) this.scope;
                StateScreenModel stateScreenModel2 = this.screenModel;
                LockState lockState2 = (LockState) stateScreenModel2;
                List groups2 = (List) this.second;
                Function0 state2 = (Function0) this.third;
                Manga initialSection2 = (Manga) this.extra;
                BlockList callbacks2 = (BlockList) this.first;
                ComposeUiNode composeUiNode = new ComposeUiNode(lockState2, (Manga) this.navigator, initialSection2, callbacks2, groups2, state2, null);
                StringResources.launch(coroutineScope2, composeUiNode);
                return Unit.INSTANCE;
            default:
                return CommunityThreadFeedScreen.submitPost((SourceFilterData) this.scope, (CommunityBoardListModel) this.screenModel, (Navigator) this.navigator, (CommunityThreadFeedScreen) this.extra, (MutableState) this.first, (MutableState) this.second, (State) this.third);
        }
    }
}
