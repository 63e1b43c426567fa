package community2

import cafe.adriel.voyager.core.model.screenModelScope
import app.community2.ThreadDetailModel
import kotlinx.coroutines.launch

public class ScreenModelActionLambda(
    public val screenModel: ThreadDetailModel,
    public val lambdaKind: Int,
) : Function1<String, Unit> {
    /**
     * Each call launches a new coroutine in screenModelScope. Kind 0 toggles the thread's like,
     * and any other kind its favourite.
     */
    override fun invoke(id: String) {
        when (lambdaKind) {
            0 -> screenModel.screenModelScope.launch { screenModel.toggleLike(id) }
            else -> screenModel.screenModelScope.launch { screenModel.toggleFavorite(id) }
        }
    }
}
