/*
 * Bundles the arguments of one of six composable calls into a single two-argument function, and
 * kind chooses which call invoke replays. Each constructor stores three object slots and two ints.
 * Invoke casts the slots back to the types the chosen call needs, so a slot holding the wrong type
 * fails with ClassCastException only when the function is invoked. The first invoke argument
 * supplies the Composer, and the second is ignored.
 */
package app.lambdas

import android.content.Context
import android.view.View
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.compose.ImageDrawer
import composables.ComposableLambda
import dialog.Dialogs
import images.ImageOwner
import imagesource.ImageSource
import modifier.Modifier
import runtime.ComposeUtils
import runtime.Composer
import ui.lazylist.LazyItemsOwner
import ui.lazylist.LazyListItems
import ui.lazylist.LazyListState
import window.DialogProperties

class ComposableDispatchLambda : Function2<Any?, Any?, Any?> {
    /**
     * Values 0 to 4 select their own branch, and any other value falls through to Dialogs.show.
     */
    @JvmField val kind: Int
    @JvmField val firstArg: Any?
    @JvmField val firstIntArg: Int
    @JvmField val secondArg: Any?
    @JvmField val thirdArg: Any?
    @JvmField val secondIntArg: Int

    /**
     * Builds the pinnableItem case (kind 2), where firstIntArg is passed as a plain argument and
     * secondIntArg becomes the changed flags.
     */
    constructor(firstArg: Any?, firstIntArg: Int, itemsOwner: LazyItemsOwner?, content: ComposableLambda?, secondIntArg: Int) {
        kind = 2
        this.firstArg = firstArg
        this.firstIntArg = firstIntArg
        secondArg = itemsOwner
        thirdArg = content
        this.secondIntArg = secondIntArg
    }

    /**
     * General constructor for the remaining kinds, where firstIntArg carries the flags and
     * secondIntArg is passed through unchanged.
     */
    constructor(firstArg: Any?, secondArg: Any?, thirdArg: Function<*>?, firstIntArg: Int, secondIntArg: Int, kind: Int) {
        this.kind = kind
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
        this.firstIntArg = firstIntArg
        this.secondIntArg = secondIntArg
    }

    /**
     * Builds the skippableItem case (kind 1), with the same int roles as the pinnableItem
     * constructor.
     */
    constructor(state: LazyListState?, secondArg: Any?, firstIntArg: Int, thirdArg: Any?, secondIntArg: Int) {
        kind = 1
        firstArg = state
        this.secondArg = secondArg
        this.firstIntArg = firstIntArg
        this.thirdArg = thirdArg
        this.secondIntArg = secondIntArg
    }

    /**
     * Each branch ORs 1 into its flag int before passing it on.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when(kind) {
            0 -> {
                Surfaces.Surface(
                    firstArg as SnackbarHostState,
                    secondArg as Modifier,
                    thirdArg as ComposableLambda,
                    p1 as Composer?,
                    ComposeUtils.updateChangedFlags(firstIntArg or 1),
                    secondIntArg
                )
            }
            1 -> {
                LazyListItems.skippableItem(firstArg as LazyListState, secondArg, firstIntArg, thirdArg, p1 as Composer?, ComposeUtils.updateChangedFlags(secondIntArg or 1))
            }
            2 -> {
                LazyListItems.pinnableItem(firstArg, firstIntArg, secondArg as LazyItemsOwner, thirdArg as ComposableLambda, p1 as Composer?, ComposeUtils.updateChangedFlags(secondIntArg or 1))
            }
            // Only this branch passes the flags on without going through updateChangedFlags.
            3 -> {
                ImageDrawer.draw(firstArg as ImageOwner, secondArg as ImageSource, thirdArg as ComposableLambda, p1 as Composer?, firstIntArg or 1, secondIntArg)
            }
            4 -> {
                AndroidView(
                    firstArg as (Context) -> View,
                    secondArg as Modifier,
                    thirdArg as (View) -> Unit,
                    p1 as Composer?, ComposeUtils.updateChangedFlags(firstIntArg or 1), secondIntArg)
            }
            else -> {
                Dialogs.show(firstArg as () -> Unit, secondArg as DialogProperties, thirdArg as ComposableLambda, p1 as Composer?, ComposeUtils.updateChangedFlags(firstIntArg or 1), secondIntArg)
            }
        }
        return Unit
    }


}
