/*
 * Declares a single status, so every stored value resolves to ALWAYS.
 */
package status

/** A tracking status stored by name (app.track.update.EnumNameConverter); an unknown name reads as [ALWAYS]. */
enum class TrackingStatus {
    ALWAYS,
}
