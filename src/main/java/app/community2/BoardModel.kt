package app.community2

import app.dto.CommunityApi
import app.dto.PostTemplateField
import app.prefs.AccountUserPreferences
import cafe.adriel.voyager.core.model.StateScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

class BoardModel(private val boardId: String) : StateScreenModel<BoardState>(BoardState()) {
    private val repository: CommunityApi = ErrorMessages.getApiService()
    private val settingsSource: AccountUserPreferences = Injekt.get()

    companion object {
        /** A blank template field of type "text". */
        fun newEmptyItem(): PostTemplateField = PostTemplateField("", "", "text", false, null, emptyList(), null)
    }

    /**
     * An index outside the list changes nothing, because no element matches it.
     */
    fun updateItem(index: Int, transform: (PostTemplateField) -> PostTemplateField) {
        mutableState.update { s ->
            s.copy(templateFields = s.templateFields.mapIndexed { i, item -> if (i == index) transform(item) else item })
        }
    }

    init {
        screenModelScope.launch {
            // Use the cached forum access and board kind when present; otherwise fetch them.
            val cached = loadBoardCache(boardId)
            // The cache holds forum access and board kind as a pair.
            if (cached != null) {
                mutableState.update { it.copy(forumAccess = cached.first, threadKind = cached.second) }
            } else {
                // Each lookup fails on its own, so one may succeed while the other stays null.
                val access = runCatching { repository.getForumUserAccessMe() }.getOrNull()
                val kind = runCatching { repository.getBoard(boardId).kindValue() }.getOrNull()
                mutableState.update { it.copy(forumAccess = access, threadKind = kind) }
                // Only a complete pair is cached; a partial result is fetched again next time.
                if (access != null && kind != null) saveBoardCache(boardId, access, kind)
            }
        }
    }
}
