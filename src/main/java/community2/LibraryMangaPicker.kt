package community2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import bookshelf.MangaData

// The shelf picker of the new-thread sheet, moved out of TagChips.kt: it needs the manga part's
// library entries (bookshelf.MangaData), which are not in the build yet.
@Composable
fun MangaSearchList(items: List<MangaData>, selectedMangaIdsInOrder: List<String>, onToggle: (String) -> Unit, modifier: Modifier = Modifier) {
    var query by remember { mutableStateOf("") }
    // Keyed on both items and query, so a new shelf list refilters without the user retyping.
    // Matching is case-sensitive and only on the title, so "one" does not match "One Piece".
    val filtered = remember(items, query) {
        val normalized = query.trim()
        // A query of only spaces trims to empty and shows the full list instead of matching titles
        // that contain spaces.
        if (normalized.isEmpty()) items
        else items.filter { it.manga.title.contains(normalized) }
    }
    // Built once per composition so each row's checked state is a set lookup instead of a scan of
    // the ordered id list.
    val selectedSet = selectedMangaIdsInOrder.toSet()
    Column(modifier = modifier.fillMaxWidth()) {
        // The 6 here is display only; nothing in this list stops onToggle from selecting a seventh
        // item, so any limit must be enforced by the caller.
        Text("已选 ${selectedMangaIdsInOrder.size}/6", modifier = Modifier.padding(bottom = 8.dp), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelMedium)
        OutlinedTextField(
            value = query,
            onValueChange = { query = it },
            modifier = Modifier.fillMaxWidth().padding(bottom = 10.dp),
            placeholder = { Text("搜索") },
            leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
            singleLine = true,
            shape = fieldShape(),
            colors = OutlinedTextFieldDefaults.colors(
                focusedContainerColor = MaterialTheme.colorScheme.surface,
                unfocusedContainerColor = MaterialTheme.colorScheme.surface
            )
        )
        // An empty shelf and a query with no hits are told apart so the user knows whether typing
        // anything else can help.
        if (filtered.isEmpty()) {
            val hint = if (items.isEmpty()) "书架暂无漫画" else "没有匹配的漫画"
            Text(hint, modifier = Modifier.padding(vertical = 16.dp), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
        } else {
            // Height is capped at 280dp so the list scrolls inside the form instead of pushing
            // later fields off screen.
            LazyColumn(modifier = Modifier.fillMaxWidth().heightIn(max = 280.dp)) {
                items(filtered) { item ->
                    val mangaId = item.manga.id
                    Row(
                        modifier = Modifier.fillMaxWidth().clickable { onToggle(mangaId) },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Checkbox(checked = mangaId in selectedSet, onCheckedChange = { onToggle(mangaId) })
                        Text(item.manga.title)
                    }
                }
            }
        }
    }
}

