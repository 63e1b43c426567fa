/*
 * Converts between enums and their names, depending on kind. Kind 0 turns any enum into its name
 * string. Any other kind parses a string into a TrackingStatus. CONVERTER is the shared instance
 * that writes names.
 */
package app.track.update

import status.TrackingStatus

class EnumNameConverter(val kind: Int) : (Any) -> Any {
    override fun invoke(objeck: Any): Any {
        return when (kind) {
            0 ->
                {
                    (objeck as Enum<*>).name
                }
            else ->
                {
                    // Unknown names fall back to ALWAYS.
                    try {
                        TrackingStatus.valueOf(objeck as String)
                    } catch (iae: IllegalArgumentException) {
                        TrackingStatus.ALWAYS
                    }
                }
        }
    }

    companion object {
        val CONVERTER = EnumNameConverter(0)
    }
}
