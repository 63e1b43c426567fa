/*
 * Draws a full-screen single choice: an app bar whose back arrow pops without confirming, a
 * scrolling list of radio rows, and a confirm button below. The chosen value lives in the caller's
 * selection state. Tapping a row or its radio button writes that row's value there. Confirming
 * only calls onConfirm, which does any saving and navigation.
 */
package eu.kanade.tachiyomi.ui.manga.track

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components.AppScaffold
import app.ui2.AppBarComponents.AppBar
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

/** A choice of one value among [options] (value to text) in [selection], confirmed by 确定. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TrackSelector(title: String, options: List<Pair<Long, String>>, selection: MutableState<Long>, onConfirm: () -> Any?) {
    val navigator = LocalNavigator.currentOrThrow
    AppScaffold(topBar = { AppBar(title, navigateUp = navigator::pop, scrollBehavior = it) }) { padding ->
        Column(Modifier.padding(padding)) {
            // weight(1f) gives the list the height left over, so the button stays on screen below
            // a long list.
            LazyColumn(Modifier.weight(1f)) {
                // Values double as the list's item keys, so they must be distinct within options.
                items(options, key = { it.first }) { (value, text) ->
                    Row(Modifier.fillMaxWidth().clickable { selection.value = value }.padding(16.dp, 4.dp), verticalAlignment = Alignment.CenterVertically) {
                        // When the selection matches no option, no row shows as chosen.
                        RadioButton(selected = selection.value == value, onClick = { selection.value = value })
                        Text(text)
                    }
                }
            }
            // onConfirm's result is discarded.
            Button(onClick = { onConfirm() }, modifier = Modifier.fillMaxWidth().padding(16.dp)) { Text("确定") }
        }
    }
}
