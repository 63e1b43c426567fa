/*
 * Draws a placeholder icon for a source: the first character of its name, centred in a 40dp circle
 * in the secondary container colour. An empty name leaves the circle blank.
 */
package icon

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import eu.kanade.tachiyomi.source.Source

/** A source's icon: its name's first letter in a circle (sources here bring no icon of their own). */
@Composable
fun SourceIcon(source: Source, modifier: Modifier = Modifier) {
    // The caller's modifier comes first, so a size it already sets takes precedence over the 40dp
    // here.
    Box(modifier.size(40.dp).background(MaterialTheme.colorScheme.secondaryContainer, CircleShape), contentAlignment = Alignment.Center) {
        Text(source.name.take(1), color = MaterialTheme.colorScheme.onSecondaryContainer)
    }
}
