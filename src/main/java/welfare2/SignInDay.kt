/*
 * Immutable record of one sign-in day's reward coins and status flags.
 */
package welfare2

data class SignInDay(
    val day: Int,
    val name: String,
    val coins: Int,
    val isSignedIn: Boolean,
    val isToday: Boolean,
    val canMakeUp: Boolean,
    val isFill: Boolean
)
