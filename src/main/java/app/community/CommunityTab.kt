/*
 * Community tab for the app's tab navigator. Its content is CommunityBoardListScreen, and its
 * options switch to the "on" icon while this tab is the selected one.
 */
package app.community

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.tab.LocalTabNavigator
import cafe.adriel.voyager.navigator.tab.TabOptions
import app.navigation.AppTab
import com.tiegoo.xyy1.R
import community2.CommunityBoardListScreen

data object CommunityTab : AppTab {
    @Composable
    override fun Content() {
        CommunityBoardListScreen.Content()
    }

    override val options: TabOptions
        @Composable
        get() {
            // The navigator's current tab key is compared with this object's key inside a
            // composable getter, so the icon is re-chosen whenever the selection changes.
            val isSelected = LocalTabNavigator.current.current.key == key
            val icon: Painter =
                painterResource(id = if (isSelected) R.drawable.tab_4_on else R.drawable.tab_4)
            return TabOptions(
                index = 3u, title = "社区", icon = icon
            )
        }

    /**
     * The body is empty, so reselecting the tab does nothing.
     */
    override suspend fun onReselect(navigator: Navigator) {}
}
