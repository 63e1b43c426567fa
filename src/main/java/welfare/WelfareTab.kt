/*
 * Defines the welfare bottom tab. It renders WelfareCenterScreen's content directly, and its
 * onEnter does nothing.
 */
package welfare

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.tab.LocalTabNavigator
import cafe.adriel.voyager.navigator.tab.TabOptions
import com.tiegoo.xyy1.R
import app.navigation.AppTab
import welfare2.WelfareCenterScreen

data object WelfareTab : AppTab {
    @Composable
    override fun Content() {
        WelfareCenterScreen.Content()
    }

    override suspend fun onEnter(navigator: Navigator) {
    }

    override val options: TabOptions
        @Composable
        get() {
            // Compares the tab navigator's current tab key with this object's key to choose
            // between the highlighted and plain icon.
            val isSelected = LocalTabNavigator.current.current.key == key
            return TabOptions(
                index = 2u,
                title = "福利",
                icon = painterResource(if (isSelected) R.drawable.tab_3_on else R.drawable.tab_3),
            )
        }
}
