/*
 * Shows a source in a bottom sheet whose body hosts an Android fragment inside Compose. When
 * isEnabled is false, Content draws ShowFilledBox instead. Otherwise the sheet shows
 * SectionContent, titled with the string form of the source looked up by sourceId, and the body
 * embeds a FragmentContainerView through AndroidView. FragmentContainer keeps the container id and
 * an initialized flag across recomposition and restored state. It adds the fragment once, passes
 * the view to attachContainer on later updates, and removes the fragment once the screen is no
 * longer in the navigator's stack.
 */
package app.reader.bind

import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.commit
import app.navigation.BaseScreen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get
import app.ui6.ModalBottomSheet
import app.ui.compose.ShowFilledBox
import app.notify.isEnabled
import app.source.SourceManager
import app.details.SectionContent

class SourceScreen(val sourceId: Long) : BaseScreen() {

    @Composable
    override fun Content() {
        // When disabled, only the placeholder is drawn and no fragment is created or added.
        if (!isEnabled()) {
            ShowFilledBox()
            return
        }

        val context = LocalContext.current
        val navigator = LocalNavigator.currentOrThrow
        ModalBottomSheet(
            sheetContent = {
                SectionContent(
                    title = Injekt.get<SourceManager>().get(sourceId).toString(),
                    navigateUp = navigator::pop,
                    scrollBehavior = it,
                )
            },
            content = { contentPadding ->
                FragmentContainer(
                    fragmentManager = (context as FragmentActivity).supportFragmentManager,
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(contentPadding),
                    transaction = { containerId ->
                        add(containerId, SourceFragment.newInstance(sourceId))
                    },
                )
            },
        )
    }

    @Composable
    private fun FragmentContainer(
        fragmentManager: FragmentManager,
        modifier: Modifier = Modifier,
        transaction: FragmentTransaction.(containerId: Int) -> Unit,
    ) {
        // The id is generated once and saved, so a recreated FragmentContainerView gets the same
        // id and findFragmentById in onDispose still finds the fragment.
        val containerId by rememberSaveable { mutableIntStateOf(View.generateViewId()) }
        // Saved together with the id so the add transaction runs only once across recompositions
        // and restored state; committing again would add another SourceFragment instance.
        var initialized by rememberSaveable { mutableStateOf(false) }
        val navigator = LocalNavigator.currentOrThrow
        // The fragment stays while this screen is on the stack (a pushed screen covers it), and is
        // removed once the screen is popped.
        DisposableEffect(Unit) {
            onDispose {
                // Disposal also runs when a pushed screen covers this one; checking the stack
                // tells that case apart from a pop.
                if (this@SourceScreen !in navigator.items) {
                    fragmentManager.findFragmentById(containerId)?.let { fragmentManager.commit { remove(it) } }
                }
            }
        }
        AndroidView(
            factory = { context ->
                FragmentContainerView(context).apply { id = containerId }
            },
            modifier = modifier,
            update = { view ->
                if (!initialized) {
                    // The view's id equals containerId, which factory assigned.
                    fragmentManager.commit { transaction(view.id) }
                    initialized = true
                } else {
                    // On later update passes, the current view goes to attachContainer instead of
                    // a second add.
                    fragmentManager.attachContainer(view)
                }
            },
        )
    }

    // Calls the fragment manager's non-public method "N" with the recreated container view
    private fun FragmentManager.attachContainer(view: FragmentContainerView) {
        // The lookup repeats on every call, and getDeclaredMethod throws NoSuchMethodException if
        // no such method exists.
        val method = FragmentManager::class.java.getDeclaredMethod("N", FragmentContainerView::class.java)
        method.isAccessible = true
        method.invoke(this, view)
    }
}
