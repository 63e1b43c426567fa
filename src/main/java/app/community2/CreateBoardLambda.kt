/*
 * Submits a new board for BoardScreenModel and shows progress in its state. It sets submitting and
 * sends a create request built from the given name, description and tag as slug, plus the icon,
 * sort and linked-manga values of the passed state. When a template is given, it is also applied
 * to the new board by id. Success clears submitting and calls onDone, while failure reports the
 * error in the background and stores a message.
 */
package app.community2

import app.dto.CommunityCreateBoardRequest
import app.dto.CommunityPostTemplateDto
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class CreateBoardLambda(
    private val screenModel: BoardScreenModel,
    private val name: String,
    private val description: String,
    private val tag: String,
    private val state: CommunityEditBoardState,
    private val parent: CommunityPostTemplateDto?,
    private val onDone: () -> Unit,
) : suspend () -> Unit {
    override suspend fun invoke() {
        with(screenModel) {
            // Clearing error here removes the message left by an earlier failed attempt.
            mutableState.update { it.copy(submitting = true, error = null) }
            runCatching {
                // A blank icon URL is sent as null, and a sort that is not a plain integer, such
                // as "abc" or " 5", is sent as 0.
                val created = api.createBoard(
                    CommunityCreateBoardRequest(
                        name = name,
                        description = description,
                        slug = tag,
                        iconUrl = this@CreateBoardLambda.state.iconUrl.trim().ifEmpty { null },
                        sort = this@CreateBoardLambda.state.sort.toIntOrNull() ?: 0,
                        allowLinkedManga = this@CreateBoardLambda.state.allowLinkedManga,
                        postTemplate = parent,
                    ),
                )
                val newId = created.id.orEmpty()
                // The template goes in the create request and is sent again by id; a response
                // without an id skips this second call.
                if (parent != null && newId.isNotEmpty()) {
                    api.updateBoardTemplate(newId, parent)
                }
            }.onSuccess {
                mutableState.update { s -> s.copy(submitting = false) }
                // onDone runs only after submitting has been cleared.
                onDone()
            }.onFailure { e ->
                screenModelScope.launch { ReportErrorOnOtherLambda(e, screenModel).invoke() }
                // The report is launched separately so it does not delay clearing submitting or
                // showing the message.
                mutableState.update { s ->
                    s.copy(submitting = false, error = e.toErrorMessage())
                }
            }
        }
    }
}
