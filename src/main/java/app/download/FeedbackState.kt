/*
 * Holds static actions that the download screen's callbacks run, each given the model or navigator
 * it acts on.
 */
package app.download

import cafe.adriel.voyager.navigator.Navigator

/** What the download pieces (BooleanAction) run. */
object FeedbackState {
    /** Runs the download queue, or pauses it. */
    @JvmStatic
    fun onCheckedChange(model: DownloadScreenModel, checked: Boolean): Any =
        if (checked) model.downloadManager.startDownloads() else model.downloadManager.pauseDownloads()

    /** Whether new chapters of favourites, found when the library is checked for updates, download by themselves. */
    @JvmStatic
    fun onSwitchChange(model: DownloadScreenModel, checked: Boolean): Any = model.autoDownload.set(checked)

    /**
     * Pushes a new DownloadQueueScreen each call, so repeated calls stack separate screens.
     */
    @JvmStatic
    fun openDownloadQueue(navigator: Navigator): Any = navigator.push(DownloadQueueScreen())
}
