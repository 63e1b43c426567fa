/*
 * Lets a screen report, through getTitle, a title that only becomes available while the screen is
 * shown; a null result is allowed.
 */
package app.navigation

/** A screen whose title is known once it is shown (a web page's). */
interface ScreenTitle {
    fun getTitle(): String?
}
