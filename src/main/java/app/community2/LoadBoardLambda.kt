/*
 * Loads a board and its optional template, then updates the filter state's template, field values
 * and linking permission.
 */
package app.community2


internal class LoadBoardLambda(
    private val model: SourceFilterData
) {

    /**
     * Field values are rebuilt from the template's empty keys, keeping any typed text per key, so
     * keys the template lacks are dropped.
     */
    suspend fun invoke() {
        val boardId = model.boardId
        val api = model.repository

        // ===== LOAD BOARD REQUIRED =====
        val (postTemplate, canLink) = try {
            val board = api.getBoard(boardId)

            // ===== LOAD TEMPLATE OPTIONAL =====
            val boardTemplate = try {
                api.getBoardTemplate(boardId)
            } catch (_: Throwable) {
                // If the template fails to load, the board's own template is used instead.
                null // ❌ template fail → TIDAK ngaruh ke board
            }

            // ===== RESOLVE =====
            val postTemplate =
                boardTemplate ?: board.postTemplate

            // Only an explicit false disables linking; null from both sources counts as allowed.
            val allowLinkedManga =
                boardTemplate?.component3()
                    ?: board.allowLinkedManga

            postTemplate to (allowLinkedManga != false)
        } catch (_: Throwable) {
            // A board failure skips the update and leaves the earlier state untouched.
            return // kalau board utama gagal → stop
        }

        // ===== UPDATE STATE =====
        model.updateState { state ->
            state.copy(
                allowLinkedManga = canLink,

                templateFieldValues = SourceFilterData
                    .emptyFieldValues(postTemplate)
                    .mapValues { (key, _) ->
                        state.templateFieldValues[key] ?: ""
                    },

                postTemplate = postTemplate,

                linkedMangas = if (canLink) state.linkedMangas else emptyList()
            )
        }
    }

}
