/*
 * Defers one of five actions until invoked, holding up to five captured values whose meaning
 * depends on mode. Modes 0 and 4 launch a coroutine in a captured CoroutineScope and return Unit
 * without waiting for it. Modes 1, 2 and 3 pass the captured values to TabActions,
 * LibraryScreenActions or PlayerActions and return their result. The two typed constructors store
 * their arguments in a shuffled slot order that invoke undoes, so any change to the slots must be
 * matched in the casts in invoke.
 */
package app.book.ui

import android.content.Context
import cafe.adriel.voyager.navigator.Navigator
import chapters.ChapterListModel
import chapters.ChapterListUpdateJob
import dialogs.DialogCoordinator
import app.lambdas.mc_2
import i1.e1_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import libraryscreen.LibraryScreenActions
import libraryscreen.LibraryScreenModel
import navigation.TabActions
import player.PlayerActions
import player.SkipIntroTimerData
import player.VideoChaptersViewModel

/**
 * No-argument callback whose captured values and behaviour are chosen by [mode].
 */
class DeferredAction : () -> Any? {
    val mode: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        mode: Int,
    ) {
        this.mode = mode
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
    }

    constructor(
        onSelect: Function1<Any?, Boolean>,
        indexProvider: Function0<Int>,
        firstState: e1_2,
        secondState: e1_2,
        thirdState: e1_2,
    ) {
        // Invoke reads the slots back as first, third, fifth, second, fourth, which restores this
        // constructor's parameter order.
        this.mode = 1
        this.first = onSelect
        this.third = indexProvider
        this.fifth = firstState
        this.second = secondState
        this.fourth = thirdState
    }

    constructor(scope: CoroutineScope, model: ChapterListModel, firstState: e1_2, secondState: e1_2, thirdState: e1_2) {
        // The else branch reads fifth, second and third as the three states, matching firstState,
        // secondState and thirdState here.
        this.mode = 4
        this.fourth = scope
        this.first = model
        this.fifth = firstState
        this.second = secondState
        this.third = thirdState
    }

    override fun invoke(): Any? {
        when (this.mode) {
            0 -> {
                // The provider is asked for the index on every call, so the chosen item follows
                // its current value. An index outside the list throws IndexOutOfBoundsException.
                val index = ((this.third as Function0<*>).invoke() as Number).toInt()
                val item = (this.second as List<*>)[index]
                val unit: Unit
                // The job is launched only when the predicate returns true. A result that is not a
                // Boolean fails the cast.
                if (!((this.first as Function1<Any?, *>).invoke(item) as Boolean)) {
                    unit = Unit
                } else {
                    val state = this.fifth as e1_2
                    val job = StateUpdateJob(state, null)
                    (this.fourth as CoroutineScope).launch(block = job as suspend CoroutineScope.() -> Unit)
                    unit = Unit
                }
                return unit
            }
            1 -> {
                return TabActions.onTabAction(
                    this.first as Function1<*, *>,
                    this.third as Function0<*>,
                    this.fifth as e1_2,
                    this.second as e1_2,
                    this.fourth as e1_2,
                )
            }
            2 -> {
                return LibraryScreenActions.handleAction(
                    this.first as CoroutineScope,
                    this.second as LibraryScreenModel,
                    this.third as Navigator,
                    this.fourth as mc_2,
                    this.fifth as Context,
                )
            }
            3 -> {
                return PlayerActions.handleAction(
                    this.first as DialogCoordinator,
                    this.second as VideoChaptersViewModel,
                    this.third as SkipIntroTimerData,
                    this.fourth as j2.a_2,
                    this.fifth as Navigator,
                )
            }
            else -> {
                // This branch is reached for mode 4 and for any mode outside 0 to 3.
                val model = this.first as ChapterListModel
                val secondState = this.second as e1_2
                val thirdState = this.third as e1_2
                val firstState = this.fifth as e1_2
                val job = ChapterListUpdateJob(model, firstState, secondState, thirdState, null)
                (this.fourth as CoroutineScope).launch(block = job as suspend CoroutineScope.() -> Unit)
                return Unit
            }
        }
    }
}
