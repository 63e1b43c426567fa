/*
 * Lazy list keys must be unique among the shown entries, and contentType groups entries of one
 * layout for reuse.
 */
package item

/** An entry of the welfare centre's lazy list: its stable [key] and its [contentType]. */
abstract class BaseItem {
    abstract val key: String
    abstract val contentType: String
}
