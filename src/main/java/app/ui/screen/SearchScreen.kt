/*
 * A Voyager screen that holds a query string and a keyword list. A search appends a keyword only
 * when it is new and not blank. Content gets a hot-search model from Injekt and observes its
 * state.
 */
package app.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import cafe.adriel.voyager.core.model.rememberScreenModel
import app.navigation.BaseScreen
import hotsearch.HotSearchModel
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

class SearchScreen : BaseScreen() {

    var query: String = ""

    var keywords: List<String> = listOf("s")

    private fun onQueryChange(text: String) {
        query = text
    }

    /**
     * Thêm từ khóa vào danh sách nếu nó không rỗng và chưa có.
     */
    private fun onSearch(query: String) {
        // The match is exact and case-sensitive. With keywords [s], searching s or only spaces
        // changes nothing, while abc gives [s, abc].
        if (!query.isBlank() && !keywords.contains(query)) {
            keywords = keywords + listOf(query)
        }
    }

    @Composable
    override fun Content() {
        val screenModel = rememberScreenModel { HotSearchModel(Injekt.get()) }
        val state by screenModel.state.collectAsState()
        state
    }
}
