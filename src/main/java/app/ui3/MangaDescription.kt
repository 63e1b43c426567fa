/*
 * Builds the Compose pieces of a description editing screen. The main piece is a rich-text field
 * that loads markdown from a DescriptionState, sends markdown back through onUpdate, and offers
 * bold, italic and underline toggles plus a remaining-character counter. One RichTextState ties
 * the field together: the effects fill and observe it, the toolbar changes its span style, and the
 * counter reads its plain-text length. The other pieces are a small toggle button used by the
 * toolbar, row-content lambdas for a cover and for a source, and a factory for app bar actions.
 */
package app.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.FormatBold
import androidx.compose.material.icons.outlined.FormatItalic
import androidx.compose.material.icons.outlined.FormatUnderlined
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.components.AppBarActions
import community2.ComposeLambda
import app.components.OptionsDialog
import app.i18n.AppStrings
import app.model.Manga
import app.modifier.secondaryAlpha
import app.source.Source
import app.state.DescriptionState
import app.theme.activeColor
import app.ui.compose.StringResources
import app.ui6.PaddingModifier
import com.mohamedrejeb.richeditor.model.rememberRichTextState
import com.mohamedrejeb.richeditor.ui.material3.RichTextEditor
import com.mohamedrejeb.richeditor.ui.material3.RichTextEditorDefaults
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.launch

/**
 * state.description is read only once, when the field enters composition, so later changes to
 * state do not reset text the user is editing.
 */
@Composable
fun DescriptionField(
    state: DescriptionState,
    onUpdate: (String) -> Unit,
    modifier: Modifier
) {
    val scope = rememberCoroutineScope()
    val richTextState = rememberRichTextState()
    val primaryColor = MaterialTheme.colorScheme.primary

    // Reports every edit back to the caller
    DisposableEffect(scope, richTextState) {
        // snapshotFlow emits the current value when collection starts and again after each change.
        // So onUpdate also fires at startup and after setMarkdown loads the initial text, not only
        // on user edits. Cancelling the job in onDispose stops the collection when the field
        // leaves composition or a key changes.
        val job = scope.launch {
            snapshotFlow { richTextState.annotatedString }
                .collect { onUpdate(richTextState.toMarkdown()) }
        }
        onDispose { job.cancel() }
    }

    // The Unit key makes this run once per entry into composition, so recompositions do not
    // overwrite the user's text with the stored description.
    LaunchedEffect(Unit) {
        richTextState.setMarkdown(state.description)
    }

    // Keyed on the color, so links are recolored whenever the theme's primary color changes, for
    // example after a light or dark switch.
    LaunchedEffect(primaryColor) {
        richTextState.config.linkColor = primaryColor
    }

    // The requester is remembered so that the same instance is attached by the modifier below. The
    // effect is keyed on it, so it runs once, after the first composition has attached it.
    val focusRequester = remember { FocusRequester() }
    LaunchedEffect(focusRequester) {
        focusRequester.requestFocus()
    }

    // This is recomputed only when the annotated text changes. It counts the plain text, so style
    // markers do not count toward the limit.
    val textLength = remember(richTextState.annotatedString) {
        richTextState.toText().length
    }

    Column(
        modifier = modifier
            .padding(horizontal = PaddingModifier().small)
            .fillMaxSize()
    ) {
        // weight(1f) gives the editor all the height the toolbar row leaves free. maxLength
        // matches the 250 used by the counter below.
        RichTextEditor(
            state = richTextState,
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .focusRequester(focusRequester),
            textStyle = MaterialTheme.typography.bodyLarge,
            placeholder = { Text(text = StringResources.get(AppStrings.descriptionPlaceholder)) },
            maxLength = 250,
            colors = RichTextEditorDefaults.richTextEditorColors(
                containerColor = Color.Transparent,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
            ),
            contentPadding = PaddingValues(horizontal = PaddingModifier().medium),
        )
        Row(
            modifier = Modifier
                .padding(vertical = PaddingModifier().small)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            LazyRow(
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Each toggle adds or removes its style at the current selection or cursor.
                // selected reads currentSpanStyle, so the button shows whether that style is
                // active there.
                item {
                    ClickableItem(
                        onClick = { richTextState.toggleSpanStyle(SpanStyle(fontWeight = FontWeight.Bold)) },
                        icon = Icons.Outlined.FormatBold,
                        selected = richTextState.currentSpanStyle.fontWeight == FontWeight.Bold,
                    )
                }
                item {
                    ClickableItem(
                        onClick = { richTextState.toggleSpanStyle(SpanStyle(fontStyle = FontStyle.Italic)) },
                        icon = Icons.Outlined.FormatItalic,
                        selected = richTextState.currentSpanStyle.fontStyle == FontStyle.Italic,
                    )
                }
                // A decoration can combine several lines, such as underline with line-through, so
                // contains is used instead of equality. A null decoration compares as false.
                item {
                    ClickableItem(
                        onClick = {
                            richTextState.toggleSpanStyle(SpanStyle(textDecoration = TextDecoration.Underline))
                        },
                        icon = Icons.Outlined.FormatUnderlined,
                        selected = richTextState.currentSpanStyle.textDecoration
                            ?.contains(TextDecoration.Underline) == true,
                    )
                }
            }
            // Remaining characters, highlighted near the limit
            Box(contentAlignment = Alignment.Center) {
                // Worked example: a textLength of 230 shows 20 in the error color because 230 >
                // 225. A textLength of 225 shows 25 in the default color, since Color.Unspecified
                // lets Text fall back to its style.
                Text(
                    text = (250 - textLength).toString(),
                    modifier = Modifier.padding(PaddingModifier().extraSmall),
                    color = if (textLength > 225) MaterialTheme.colorScheme.error else Color.Unspecified,
                )
            }
        }
    }
}

/**
 * The Box is clipped before it is made clickable, so the ripple stays inside the small shape. When
 * selected, the icon is tinted onPrimary over an onBackground fill; otherwise it is primary on a
 * transparent fill.
 */
@Composable
fun ClickableItem(
    onClick: () -> Unit,
    icon: ImageVector,
    selected: Boolean,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .clip(MaterialTheme.shapes.small)
            .clickable(role = Role.Button, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        val tint = if (selected) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.primary
        val background = if (selected) MaterialTheme.colorScheme.onBackground else Color.Transparent
        // background is applied before padding, so the fill also covers the padded area around the
        // glyph. contentDescription reuses the vector's name.
        Icon(
            imageVector = icon,
            contentDescription = icon.name,
            modifier = Modifier
                .background(background)
                .padding(PaddingModifier().extraSmall),
            tint = tint,
        )
    }
}

/**
 * The cover fills the row's height, minus a small vertical padding, and forwards clicks to
 * onClick.
 */
val MangaCoverItem: @Composable RowScope.(Manga, () -> Unit) -> Unit = { manga, onClick ->
    MangaCover.Square(
        manga,
        Modifier
            .padding(vertical = PaddingModifier().small)
            .fillMaxHeight(),
        onClick = onClick,
    )
}

/**
 * weight(1f) lets the text column take the row width left by sibling items. Each line is cut to
 * one line with an ellipsis, and a null subtitle shows only the source name.
 */
val SourceItemContent: @Composable RowScope.(Source, String?) -> Unit = { source, subtitle ->
    Column(
        modifier = Modifier
            .padding(horizontal = PaddingModifier().medium)
            .weight(1f)
    ) {
        Text(
            text = source.name,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodyMedium,
        )
        if (subtitle != null) {
            Text(
                text = subtitle,
                modifier = Modifier.secondaryAlpha(),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodySmall,
            )
        }
    }
}

/**
 * Returns the actions as a lambda. displayMenu is remembered inside it, so the state lives
 * wherever the lambda is composed. Three outcomes: showMore gives the two actions, primary and
 * secondary; otherwise a non-null onClose gives a single action that opens the dialog; otherwise
 * the list is empty.
 */
fun AppBarContent(
    onClose: ((Boolean) -> Unit)?,
    showTitle: Boolean,
    showMore: Boolean,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit
): @Composable RowScope.() -> Unit = {
    var displayMenu by remember { mutableStateOf(false) }
    if (onClose != null) {
        // The dialog is composed only when onClose exists. It is shown only while displayMenu is
        // true, and dismissing it resets the flag.
        OptionsDialog(displayMenu, { displayMenu = false }, onClose)
    }

    val iconTint = if (showTitle) MaterialTheme.colorScheme.activeColor else LocalContentColor.current

    AppBarActions(
        persistentListOf<ComposeLambda>().builder().apply {
            // Actions are collected in a persistent-list builder, and build() hands AppBarActions
            // an immutable list. The order of the add calls is the order of the actions.
            if (showMore) {
                add(
                    ComposeLambda(
                        title = StringResources.get(AppStrings.actionPrimary),
                        icon = b1.a_2.x(),
                        onClick = onPrimary,
                    )
                )
                add(
                    ComposeLambda(
                        title = StringResources.get(AppStrings.actionSecondary),
                        icon = a.a_2.o(),
                        onClick = onSecondary,
                    )
                )
            } else if (onClose != null) {
                // This is reached only when showMore is false. Its click sets displayMenu, which
                // shows the OptionsDialog composed above.
                add(
                    ComposeLambda(
                        title = StringResources.get(AppStrings.actionMore),
                        icon = l2.c_2.f(),
                        onClick = { displayMenu = true },
                    )
                )
            }
        }.build()
    )
}
