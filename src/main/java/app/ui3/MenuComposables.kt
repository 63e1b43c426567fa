/*
 * Composables for a weighted row item and two collapsible menus. WeightedItem grows its share of
 * the row while selected and shows a label beside its icon. CategoryMenu and ActionSheet wrap
 * AnimatedVisibility around ComposeSlot or SourceListLambda and pass their callbacks through in
 * the order given.
 */
package app.ui3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.vector.ImageVector
import app.screens.WidgetContentLambda
import app.ui.ComposeSlot
import community2.SourceListLambda

/**
 * Needs a RowScope because it applies weight. Clicks and long clicks go to the caller's lambdas,
 * and the optional content is drawn after the icon and label.
 */
@Composable
fun RowScope.WeightedItem(
    label: String,
    icon: ImageVector,
    isSelected: Boolean,
    onLongClick: () -> Unit,
    onClick: () -> Unit,
    content: (@Composable () -> Unit)? = null,
) {
    // Animating the weight makes selection change the split smoothly. With two items and one
    // selected, weights 2 and 1 give the selected item two thirds of the width.
    val weight by animateFloatAsState(
        targetValue = if (isSelected) 2f else 1f,
        label = "weight",
    )

    androidx.compose.foundation.layout.d_2.p(Modifier, 48)
        .weight(weight)
        .combinedClickable(
            interactionSource = null,
            indication = e1.da_2.b(0f, 6),
            onLongClick = onLongClick,
            onClick = onClick,
        )
        .run {
            // The modifier chain built above becomes this Row's modifier through run, so the
            // weight and click handling cover the whole item.
            Row(
                modifier = this,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(icon, contentDescription = label)
                // The label is composed only while the item is selected. It expands and fades in
                // from the top, then collapses back toward the top when the item is deselected.
                AnimatedVisibility(
                    visible = isSelected,
                    enter = expandVertically(expandFrom = Alignment.Top) + fadeIn(),
                    exit = shrinkVertically(shrinkTowards = Alignment.Top) + fadeOut(),
                ) {
                    WidgetContentLambda(label, 3)
                }
                content?.invoke()
            }
        }
}

@Composable
fun CategoryMenu(
    visible: Boolean,
    onChangeCategoryClicked: () -> Unit,
    onMarkAsReadClicked: () -> Unit,
    onMarkAsUnreadClicked: () -> Unit,
    onToggleClicked: (Boolean) -> Unit,
    onDeleteClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Entering waits 300 ms before it expands, while exiting shrinks at once with the default
    // tween.
    AnimatedVisibility(
        visible = visible,
        enter = expandVertically(animationSpec = tween(delayMillis = 300)),
        exit = shrinkVertically(animationSpec = tween()),
        content = {
            ComposeSlot(
                onChangeCategoryClicked,
                onMarkAsReadClicked,
                onMarkAsUnreadClicked,
                onToggleClicked,
                onDeleteClicked,
            )
        },
    )
}

@Composable
fun ActionSheet(
    visible: Boolean,
    modifier: Modifier,
    onBackClick: () -> Unit,
    onSortFeedsClick: () -> Unit,
    onDateSortClick: () -> Unit,
    onPinsSortClick: () -> Unit,
    onCategorizeFeedClick: (() -> Unit)? = null,
    onCloseMultiplePanelsClick: () -> Unit,
    onCloseOtherPanelsClick: () -> Unit,
) {
    // Expands upward from the bottom edge and shrinks back toward it, using the default animation
    // specs.
    AnimatedVisibility(
        visible = visible,
        enter = expandVertically(
            expandFrom = Alignment.Bottom,
        ),
        exit = shrinkVertically(
            shrinkTowards = Alignment.Bottom,
        ),
    ) {
        SourceListLambda(
            modifier,
            onBackClick,
            onSortFeedsClick,
            onDateSortClick,
            onPinsSortClick,
            onCategorizeFeedClick,
            onCloseMultiplePanelsClick,
            onCloseOtherPanelsClick,
            3,
        )
    }
}
