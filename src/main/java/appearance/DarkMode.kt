/*
 * Declared order gives the ordinals LIGHT 0, DARK 1 and SYSTEM 2.
 */
package appearance

/** Whether the app is light, dark, or follows the system setting. */
enum class DarkMode {
    LIGHT,
    DARK,
    SYSTEM,
}
