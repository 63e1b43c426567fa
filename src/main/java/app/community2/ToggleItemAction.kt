/*
 * Toggles the user's like on one feed thread. It looks the thread up by id and calls unlikeThread
 * or likeThread depending on likedByMe. A non-null result rewrites that thread's like flag and
 * count. Failure launches DetailsErrorNotifier in the screen scope and stores the error message in
 * state.
 */
package app.community2

import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.launch

internal class ToggleItemAction(private val model: ThreadDetailModel, private val itemId: String) {
  suspend fun run() {
    val state = model.state.value
    // A missing id ends the action with no request and no state change.
    val thread = state.threads.firstOrNull { it.id == itemId } ?: return
    // A null likedByMe counts as not liked, so the like call is made.
    val liked = thread.likedByMe == true
    val outcome = runCatching {
          if (liked) model.repository.unlikeThread(itemId) else model.repository.likeThread(itemId)
        }
    val result = outcome.getOrNull()
    val exceptionOrNull = outcome.exceptionOrNull()
    if (result != null) {
      val mutableState = model.mutableState
      var value: CommunityThreadFeedState
      do {
        value = mutableState.value
        val list =
            value.threads.map { thread2 ->
              if (thread2.id == itemId) {
                // A null active falls back to the flip. For example, liked false with likeCount 3
                // and a null count gives true and 4. Liked true with a null likeCount gives -1,
                // which is clamped to 0.
                val likedByMeValue = result.active ?: !liked
                thread2.copy(
                    likedByMe = likedByMeValue,
                    // Server count wins; otherwise adjust locally, never below zero.
                    likeCount =
                        result.count
                            ?: (((thread2.likeCount
                                        ?: 0) + if (likedByMeValue) 1 else -1)
                                    .takeIf { it >= 0 }
                                ?: 0),
                )
              } else {
                thread2
              }
            }
      } while (!mutableState.compareAndSet(
          value,
          value.copy(threads = list),
      ))
    }
    if (exceptionOrNull != null) {
      model.screenModelScope.launch { DetailsErrorNotifier(exceptionOrNull, model).run() }
      val mutableState = model.mutableState
      var value: CommunityThreadFeedState
      do {
        value = mutableState.value
      } while (!mutableState.compareAndSet(
          value,
          value.copy(
              error = exceptionOrNull.toErrorMessage(),
          ),
      ))
    }
  }
}
