/*
 * The Updater result for a failed update check, carrying a message for the user.
 */
package state

data class Failed(
    val userMessage: String,
) : Updater()
