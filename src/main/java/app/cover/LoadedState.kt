/*
 * Holds one loaded run of comment items, with the cursor and flags used to page in more.
 */
package app.cover

data class LoadedState(
  val items: List<MangaCommentItem>,
  val nextCursor: String?,
  val hasMore: Boolean,
  val isLoadingMore: Boolean,
) : ScanlatorSelection {

  /**
   * The text labels this value Loaded, not LoadedState.
   */
  override fun toString(): String =
    "Loaded(items=$items, nextCursor=$nextCursor, hasMore=$hasMore, isLoadingMore=$isLoadingMore)"
}
