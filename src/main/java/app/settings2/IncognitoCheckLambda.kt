/*
 * True when incognito mode is on or source is among incognitoExtensions.
 */
package app.settings2

fun incognitoCheck(incognitoMode: Boolean, incognitoExtensions: Set<String>, source: String): Boolean {
    return incognitoMode || source in incognitoExtensions
}
