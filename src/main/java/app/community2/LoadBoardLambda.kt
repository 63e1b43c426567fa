package app.community2

import kotlinx.coroutines.flow.update

class LoadBoardLambda(
    private val model: AppScaffold
) : SuspendFunction {

    override suspend fun invoke() {
        val boardId = model.boardId
        val api = model.api

        // ===== LOAD BOARD REQUIRED =====
        val (postTemplate, canLink) = try {
            val board = api.getBoard(boardId)

            // ===== LOAD TEMPLATE OPTIONAL =====
            val boardTemplate = try {
                api.getBoardTemplate(boardId)
            } catch (_: Throwable) {
                null // ❌ template fail → TIDAK ngaruh ke board
            }

            // ===== RESOLVE =====
            val postTemplate =
                boardTemplate ?: board.getPostTemplateValue()

            // The template's third component takes precedence over the board's own flag.
            val allowLinkedManga =
                boardTemplate?.component3()
                    ?: board.getAllowLinkedMangaValue()

            // Only an explicit false disables linking; null counts as allowed.
            postTemplate to (allowLinkedManga != false)
        } catch (_: Throwable) {
            return // kalau board utama gagal → stop
        }

        // ===== UPDATE STATE =====
        model.mutableState.update { state ->
            state.copy(
                allowLinkedManga = canLink,

                templateFieldValues = AppScaffold
                    .templateFieldMap(postTemplate)
                    .mapValues { (key, _) ->
                        state.templateFieldValues[key] ?: ""
                    },

                postTemplate = postTemplate,

                linkedMangas = if (canLink) state.linkedMangas else emptyList()
            )
        }
    }

}
