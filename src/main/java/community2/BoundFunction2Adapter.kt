/*
 * Turns a two-argument callback into a one-argument function by fixing its first argument to
 * boundValue. Modes 0 through 4 cast the incoming value to String, and any other mode casts it to
 * Boolean.
 */
package community2

// Class Name: BoundFunction2Adapter
class BoundFunction2Adapter(
    private val function: (Int, Any?) -> Unit,
    private val boundValue: Int,
    private val mode: Int,
) : Function1<Any?, Unit> {

    /**
     * A value of the wrong type for the mode fails the cast and throws before the callback runs.
     */
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                function(boundValue, p1 as String)
            }
            1 -> {
                function(boundValue, p1 as String)
            }
            2 -> {
                function(boundValue, p1 as String)
            }
            3 -> {
                function(boundValue, p1 as String)
            }
            4 -> {
                function(boundValue, p1 as String)
            }
            else -> {
                function(boundValue, p1 as Boolean)
            }
        }
    }
}
