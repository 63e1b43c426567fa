/*
 * Keeps comic list results as untyped state that starts as null. When the model is built, launchIO
 * in screenModelScope calls getComicList with initialPage and writes each emitted value into the
 * state.
 */
package comics

import cafe.adriel.voyager.core.model.StateScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import util.launchIO
import uy.kohesive.injekt.Injekt

class ComicListScreenModel(
    private val initialPage: Int,
    private val getComicList: GetComicList = Injekt.getInstance(GetComicListTypeRef().type),
) : StateScreenModel<Any?>(null) {
    init {
        screenModelScope.launchIO {
            getComicList(initialPage).collect { mutableState.value = it }
        }
    }
}
