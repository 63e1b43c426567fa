/*
 * Provides shared top-level composables that Java reaches as ComponentsKt methods. Several take
 * colours and text sizes packed into Longs: textUnit decodes a size from its unit byte and float
 * bits, and a colour of 0L means none or the theme default. ExpandableCard puts a vertical grid
 * inside LazyGridScrollbar with the same LazyGridState, so the thumb follows the grid.
 * ScrollableBox and ActionCard are thin wrappers over LazyColumn and OutlinedTextField.
 */
package app.ui5

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// The shared rows and cards that the screens' lambdas draw (Java calls them as ComponentsKt.X).

/** A row with a checkbox and [title]; a tap anywhere on it (while [enabled]) calls [onCheckedChange] with the flipped [checked]. */
@Composable
fun CheckboxRow(title: String, enabled: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier = Modifier, checked: Boolean) {
    // A tap anywhere on the row sends the flipped value, so the row acts like the checkbox.
    Row(
        modifier.fillMaxWidth().clickable(enabled = enabled) { onCheckedChange(!checked) }.padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The Checkbox reports its new state to the same callback, so tapping the box or the row
        // gives the same value.
        Checkbox(checked = checked, onCheckedChange = onCheckedChange, enabled = enabled)
        Text(title)
    }
}

/** A TextUnit from its packed bits, as Java hands it (the unit type above the float's bits). */
private fun textUnit(bits: Long): TextUnit = when (bits and 0xFF00000000L) {
    // The mask keeps only the byte above the 32 float bits. For example, 14.sp comes as
    // 0x141600000: the mask gives 0x100000000 and the low bits 0x41600000 give 14f. Any other tag,
    // including the default 0L, gives Unspecified, so Text falls back to its style's size.
    0x100000000L -> Float.fromBits(bits.toInt()).sp
    // A tag of 0x200000000 makes an em size, which scales with the inherited font size.
    0x200000000L -> Float.fromBits(bits.toInt()).em
    else -> TextUnit.Unspecified
}

/** [text] on a [shape] filled with [color] (Color bits; 0 = none), in the font size [size] (TextUnit bits). */
@Composable
fun TextLabel(text: String, modifier: Modifier = Modifier, color: Long = 0L, size: Long = 0L, shape: Shape = RectangleShape) {
    // A colour of 0L means a transparent background. maxLines = 1 with the default overflow clips
    // long text rather than wrapping it.
    Text(
        text, modifier.background(if (color == 0L) Color.Transparent else Color(color.toULong()), shape).padding(horizontal = 4.dp),
        fontSize = textUnit(size), maxLines = 1,
    )
}

/** [icon] on a [shape] filled with [color] (Color bits; 0 = none), [size] (TextUnit bits) high. */
@Composable
fun IconLabel(icon: ImageVector, modifier: Modifier = Modifier, color: Long = 0L, size: Long = 0L, shape: Shape = RectangleShape) {
    // The decoded size sets the icon only when it is in sp, and its number is read as dp.
    val unit = textUnit(size)
    // Padding comes before size, so the icon itself takes the size and the background box is 4dp
    // larger. For example, 20.sp gives a 20dp icon in a 24dp box, while em or unspecified sizes
    // give a 16dp icon.
    Icon(
        icon, null,
        modifier.background(if (color == 0L) Color.Transparent else Color(color.toULong()), shape).padding(2.dp)
            .size(if (unit.isSp) unit.value.dp else 16.dp),
    )
}

/** A vertical grid with a scroll bar (ScrollbarWithState) drawn while [thumbAllowed], in [thumbColor] (Color bits). */
@Composable
fun ExpandableCard(
    columns: GridCells, modifier: Modifier = Modifier, state: LazyGridState = rememberLazyGridState(),
    thumbAllowed: () -> Boolean = { true }, thumbColor: Long = 0L, contentPadding: PaddingValues = PaddingValues(),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start, userScrollEnabled: Boolean = true,
    content: LazyGridScope.() -> Unit,
) {
    // The caller's modifier goes to the scrollbar wrapper and not the grid. A thumb colour of 0L
    // falls back to the theme's primary.
    LazyGridScrollbar(
        state, columns, horizontalArrangement, contentPadding, modifier, thumbAllowed,
        if (thumbColor == 0L) MaterialTheme.colorScheme.primary else Color(thumbColor.toULong()),
    ) {
        // The grid gets a plain Modifier, reverseLayout false and the same state as the scrollbar,
        // so both track one scroll position.
        LazyVerticalGrid(columns, Modifier, state, contentPadding, false, verticalArrangement, horizontalArrangement,
            userScrollEnabled = userScrollEnabled, content = content)
    }
}

/** A search field card: [text] typed into it goes to [onChange]; the search key or button calls [onSearch]. */
@Composable
fun ActionCard(contentPadding: PaddingValues, text: String, onSearch: () -> Unit, modifier: Modifier, enabled: Boolean, onChange: (String) -> Unit) {
    // The search key on the keyboard and the trailing search button both call onSearch.
    // enabled=false disables the field and the button together.
    OutlinedTextField(
        text, onChange, modifier.fillMaxWidth().padding(contentPadding), enabled = enabled, singleLine = true,
        trailingIcon = { IconButton(onSearch, enabled = enabled) { Icon(Icons.Outlined.Search, null) } },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search), keyboardActions = KeyboardActions(onSearch = { onSearch() }),
    )
}

/** A section's subtitle: [text] in the primary colour, a small title's size. */
@Composable
fun Subtitle(text: String, modifier: Modifier) {
    // Subtitles take the primary colour and 16dp side insets, so they line up with the heading in
    // ContentScreen.
    Text(text, modifier.padding(horizontal = 16.dp, vertical = 8.dp), color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.titleSmall)
}

/** A list in [state] with [contentPadding], [verticalArrangement] and [horizontalAlignment]; it scrolls while [userScrollEnabled]. */
@Composable
fun ScrollableBox(
    modifier: Modifier = Modifier, state: LazyListState = rememberLazyListState(), contentPadding: PaddingValues = PaddingValues(),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top, horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    userScrollEnabled: Boolean = true, content: LazyListScope.() -> Unit,
) {
    // The arguments are passed by position with reverseLayout false. The modifier and state go
    // straight to the LazyColumn.
    LazyColumn(modifier, state, contentPadding, false, verticalArrangement, horizontalAlignment, userScrollEnabled = userScrollEnabled, content = content)
}
