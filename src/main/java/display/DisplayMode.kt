/*
 * Lists the four layouts a manga listing can take.
 */
package display

/** How a manga listing is laid out: a grid with the title under or over the cover, covers only, or a list. */
enum class DisplayMode {
    ComfortableGrid,
    CompactGrid,
    CoverOnlyGrid,
    List,
}
