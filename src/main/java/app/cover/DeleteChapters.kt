/*
 * A DialogState variant that carries a list of ChapterList values.
 */
package app.cover

data class DeleteChapters(
    val chapters: List<ChapterList>,
) : DialogState
