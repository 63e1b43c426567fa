/*
 * Rebuilds the screen's source state from the presenter's success manga and source, passing null
 * for each when successState() is null.
 */
package app.cover

internal class RefreshMangaSourceJob(
  private val owner: MangaDetailScreen,
  private val presenter: MangaScreenModel2,
) {
  fun run() {
    owner.updateSourceState(owner.createSourceState(presenter.successState()?.manga, presenter.successState()?.source))
  }
}
