/*
 * Starts two coroutines in the given scope, and both run for as long as that scope lives. The
 * first reacts to source-key events by running the callback and then selecting that source on
 * DetailScreenKt. The second turns each navigation event into a tab switch on tabNavigator, and
 * some events also push a screen onto navigator. Both use collectLatest, so a new event cancels
 * any unfinished handling of the previous one.
 */
package app.browse

import app.compose2.FeedQueries
import app.cover.MangaDetailScreen
import app.download.DownloadTab
import app.ui.callbacks.ScreenHandlers
import app.ui.library.DetailScreenKt
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.tab.TabNavigator
import extensions.Extensions
import home.UserHomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/** 分别收听 source 变化与导航事件。 */
private class NavigationLaunchLambda(
    private val callback: () -> Unit,
    private val tabNavigator: TabNavigator,
    private val navigator: Navigator,
) {
    operator fun invoke(scope: CoroutineScope) {
        scope.launch {
            // The callback always runs before selectSource for each received key.
            ProxyFilterMapper.sourceChannel().receiveAsFlow().collectLatest { sourceKey ->
                callback()
                DetailScreenKt.selectSource(sourceKey)
            }
        }
        scope.launch {
            ProxyFilterMapper.navigationChannel().receiveAsFlow().collectLatest { event ->
                when (event) {
                    is ScreenModelStateHolder -> {
                        // The tab switches even when the event has no id; a detail screen is
                        // pushed only when an id is present.
                        tabNavigator.current = DetailScreenKt
                        event.id?.let { mangaId -> navigator.push(MangaDetailScreen(mangaId)) }
                    }
                    AppScaffold -> {
                        tabNavigator.current = UserHomeViewModel
                    }
                    BoardState -> {
                        tabNavigator.current = DetailScreenKt
                        // Opens ScreenHandlers with 0 on top of the detail tab.
                        navigator.push(ScreenHandlers(0))
                    }
                    is Browse -> {
                        // Extensions is refreshed before the tab switch only when the event asks
                        // for it.
                        if (event.toExtensions) Extensions.refresh()
                        tabNavigator.current = Extensions
                    }
                    is More -> {
                        // The feed screen is pushed after the download tab becomes current.
                        tabNavigator.current = DownloadTab
                        navigator.push(FeedQueries.feedScreen)
                    }
                }
            }
        }
    }
}
