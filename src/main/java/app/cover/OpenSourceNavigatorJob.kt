/*
 * Holds a navigator, source key and reload flag, and hands them to the screen's openSource when
 * run is called.
 */
package app.cover

import cafe.adriel.voyager.navigator.Navigator

internal class OpenSourceNavigatorJob(
  private val presenter: MangaDetailScreen,
  private val navigator: Navigator,
  private val sourceKey: String,
  private val reload: Boolean,
) {
  suspend fun run() {
    presenter.openSource(navigator, sourceKey, reload)
  }
}
