/*
 * Calls the model's fetchMessages with a null first argument and both flags false.
 */
package app.community2

internal class RetryContinuation(private val model: ThreadScreenModel) {
  suspend fun run() {
    model.fetchMessages(null, false, false)
  }
}
