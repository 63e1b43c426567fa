/*
 * Receives each value a flow emits and, depending on the index fixed at construction, hands it
 * with the screen model to one of two suspend blocks through StringResources.runSuspend, passing
 * the caller's continuation along.
 */
package app.cover;

import model.FlowValue;

import common.StringResources;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

public final class ChangeCollector implements FlowCollector {
    public final MangaScreenModel2 model;
    /**
     * Selects the branch in emit: 0 picks ApplyCommentLambda, any other value picks OtherLambda.
     */
    public final int index;

    public ChangeCollector(MangaScreenModel2 mangaScreenModel2, int i) {
        this.index = i;
        this.model = mangaScreenModel2;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit;
        MangaScreenModel2 mangaScreenModel2 = this.model;
        Unit instance = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                // The cast assumes every emitted value is a FlowValue; anything else throws
                // ClassCastException here.
                Object firstResult = StringResources.runSuspend(new ApplyCommentLambda(mangaScreenModel2, (FlowValue) obj, null), continuation);
                unit = Unit.INSTANCE;
                // A COROUTINE_SUSPENDED marker must go back unchanged so the caller suspends; any
                // finished result is replaced by Unit.
                if (firstResult != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    firstResult = unit;
                }
                return firstResult;
            default:
                Object secondResult = StringResources.runSuspend(new OtherLambda(mangaScreenModel2, (FlowValue) obj, null), continuation);
                return secondResult == CoroutineSingletons.COROUTINE_SUSPENDED ? secondResult : instance;
        }
    }
}
