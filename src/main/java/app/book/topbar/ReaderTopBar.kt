/*
 * Passes the title, the optional back action and the scroll behaviour straight to the shared
 * AppBar, so this bar scrolls and navigates like the app's other bars.
 */
package app.book.topbar

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import app.ui2.AppBarComponents.AppBar

/** A top bar with [title]; with [onNavigationClick] it has a back arrow. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ReaderTopBar(title: String?, onNavigationClick: (() -> Unit)?, scrollBehavior: TopAppBarScrollBehavior) {
    AppBar(title, navigateUp = onNavigationClick, scrollBehavior = scrollBehavior)
}
