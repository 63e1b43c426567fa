/*
 * Holds the three states of a filter, such as the downloaded-chapters filter read from a manga's
 * flags.
 */
package injection

/** A three-way filter: off, only the items that have the property, or only those that don't. */
enum class DownloadRef {
    DISABLED,
    ENABLED_IS,
    ENABLED_NOT,
}
