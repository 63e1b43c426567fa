/*
 * Builds screen content when invoked, or skips to the end of the current group. To build, it
 * shares one ComposableFactory composable with every item's builder and gives each item a
 * remembered SlotValues. It merges those values into one map entry per key, then hands the map and
 * the holder's continuation to ContentUpdater.content after the loop.
 */
package app.compose3

import i1.Composer
import i1.ComposerImpl
import w.ComposableFactory
import y.ScreenState
import y.SlotValues

class SlotTableLambda(
    val enabled: Boolean,
    val state: ScreenState
) : (Float, Float, Composer, Int) -> Unit {

    init {
        // Reads the shared content lambda; the value is not used here
        ContentUpdater.content
    }

    override fun invoke(screenWidth: Float, screenHeight: Float, composer: Composer, changed: Int) {
        // Skips only when bit 7 of changed is set, bit 0 is clear and the composer reports
        // skipping, so 0b10000000 can skip while 0b10000001 always rebuilds; the cast runs only
        // after the mask test passes.
        if ((changed and 0b10000001) == 0b10000000 && (composer as ComposerImpl).skipping)
            composer.skipToGroupEnd()

        else {
            val enabled = enabled
            val state = state

            val composable = ComposableFactory.create(
                enabled,
                state.holder.body,
                composer,
                0,
                0
            )

            val map = mutableMapOf<String, SlotValues>()

            val composerImpl = composer as ComposerImpl
            composerImpl.X(244959614)
            for (item in state.items) {
                val builder = item.builder

                composerImpl.X(-1031782262)
                val values = composerImpl.rememberedValue()

                // On the first pass a new SlotValues is saved with updateRememberedValue, so later
                // passes get the same instance back and take the cast branch.
                val slotValues = if (values == i1.m_2.a) {
                    SlotValues().also { composerImpl.updateRememberedValue(it) }
                } else {
                    values as SlotValues
                }

                builder.build(
                    composable = composable,
                    slots = slotValues,
                    config = state.config,
                    composer = composerImpl,
                    changed = 0b0
                )
                composerImpl.q(false)

                // Merge the non-null states into the entry already stored for this key
                val key = item.key

                // The first item with a key owns the map entry, and later items with that key
                // overwrite only its non-null states: if A1 has state1=x and A2 has state1=null
                // and state2=y, the entry ends with state1=x and state2=y.
                map[key]?.also {
                    slotValues.state1?.also { value -> it.state1 = value }
                    slotValues.state2?.also { value -> it.state2 = value }
                    slotValues.state3?.also { value -> it.state3 = value }
                    slotValues.state4?.also { value -> it.state4 = value }
                    slotValues.state5?.also { value -> it.state5 = value }
                    slotValues.state6?.also { value -> it.state6 = value }
                    slotValues.state7?.also { value -> it.state7 = value }
                    slotValues.state8?.also { value -> it.state8 = value }
                    slotValues.state9?.also { value -> it.state9 = value }
                    slotValues.state10?.also { value -> it.state10 = value }
                    slotValues.state11?.also { value -> it.state11 = value }
                    slotValues.state12?.also { value -> it.state12 = value }
                    slotValues.state13?.also { value -> it.state13 = value }
                    slotValues.state14?.also { value -> it.state14 = value }
                    slotValues.state15?.also { value -> it.state15 = value }
                    slotValues.state16?.also { value -> it.state16 = value }
                } ?: run { map[key] = slotValues }
            }
            composerImpl.q(false)

            val content = state.holder.continuation
            ContentUpdater.content(content, map, composerImpl, 0)
        }
    }
}
