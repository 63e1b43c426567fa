/*
 * Compose dialogs and controls for creating, deleting, renaming and selecting categories, plus a
 * list button and an item menu card. Title, text and icon slots come from top-level values built
 * with dialogSlotButton, dialogSlotText and dialogSlotIcon. The create and rename dialogs keep the
 * entered name in remembered state and recheck it against categories whenever it changes. They
 * pass that result to both the field content and the confirm button. Each of those two dialogs
 * also launches one delayed focus request on the field's FocusRequester.
 */
package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.ui.screens.dialogSlotText
import kotlinx.collections.immutable.ImmutableList
import categoryui.CreateCategoryFields
import categoryui.CreatePositive
import categoryui.Negative
import categoryui.StringFormContent
import app.ui.library.Category
import app.ui.screens.dialogSlotButton
import dialogbuttons.Positive
import dialogbuttons.SelectionContent
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.foundation.lazy.LazyListState
import menus.MenuItemsLambda
import androidx.compose.ui.Modifier
import renamefields.RenameCategoryFields
import renaming.RenamePositive
import androidx.compose.foundation.lazy.LazyItemScope
import app.ui.screens.dialogSlotIcon
import scrollstate.rememberBooleanState
import selection.SelectionPositive

/**
 * These are top-level vals, so each slot value is created once when the class is initialized and
 * reused by every call of these composables.
 */
val dialogSlot01 = dialogSlotButton(11)
val dialogSlot02 = dialogSlotButton(20)
val dialogSlot03 = dialogSlotText(19)
val dialogSlot04 = dialogSlotText(20)
val dialogSlot05 = dialogSlotButton(12)
val dialogSlot06 = dialogSlotButton(13)
val dialogSlot07 = dialogSlotText(21)
val dialogSlot08 = dialogSlotText(22)
val dialogSlot09 = dialogSlotButton(14)
val dialogSlot10 = dialogSlotButton(15)
val dialogSlot11 = dialogSlotText(23)
val dialogSlot12 = dialogSlotButton(16)
val dialogSlot13 = dialogSlotText(24)
val dialogSlot14 = dialogSlotText(25)
val dialogSlot15 = dialogSlotButton(17)
val dialogSlot16 = dialogSlotButton(18)
val dialogSlot17 = dialogSlotButton(19)
val dialogSlot18 = dialogSlotText(26)
val dialogSlot19 = dialogSlotText(27)
val dialogSlot20 = dialogSlotText(28)
val dialogSlot21 = dialogSlotText(29)
val dialogSlot22 = dialogSlotIcon(0)

@Composable
fun CreateCategoryDialog(
    onDismissRequest: () -> Unit,
    onCreate: (String) -> Unit,
    categories: ImmutableList<String>,
) {
    // Starts empty and survives recomposition; the same state object goes to both CreatePositive
    // and CreateCategoryFields.
    val newCategory = remember { mutableStateOf("") }
    val focusRequester = remember { FocusRequester() }
    // Keyed on the text, so the contains check reruns only when the text changes; entering a name
    // already in categories makes it true.
    val nameExists = remember(newCategory.value) { categories.contains(newCategory.value) }
    AlertDialog(
        onDismissRequest = onDismissRequest,
        dismissButton = Negative(onDismissRequest, 19),
        confirmButton = CreatePositive(nameExists, onCreate, onDismissRequest, newCategory, 1),
        title = dialogSlot03,
        text = CreateCategoryFields(focusRequester, nameExists, newCategory, 1),
    )
    // The key is a remembered FocusRequester that stays the same, so this runs once each time the
    // dialog enters composition: it waits 0.1 s, then requests focus.
    LaunchedEffect(focusRequester) {
        DebouncedRefresh(focusRequester).invoke()
    }
}

@Composable
fun DeleteCategoryDialog(
    onDismissRequest: () -> Unit,
    onDelete: () -> Unit,
    category: String,
) {
    AlertDialog(
        confirmButton = Positive(onDelete, onDismissRequest, 19),
        dismissButton = Negative(onDismissRequest, 20),
        onDismissRequest = onDismissRequest,
        title = dialogSlot11,
        text = StringFormContent(category, 15),
    )
}

@Composable
fun CategoryList(
    lazyListState: LazyListState,
    onCreate: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // expanded comes from rememberBooleanState on the list state, so the button shows or hides its
    // text as that value changes.
    ExtendedFloatingActionButton(
        onClick = onCreate,
        icon = dialogSlot20,
        text = dialogSlot19,
        expanded = lazyListState.rememberBooleanState(),
        modifier = modifier,
    )
}

@Composable
fun LazyItemScope.CategoryItemMenu(
    chapter: Category,
    onRename: () -> Unit,
    onDelete: () -> Unit,
    modifier: Modifier,
) {
    // The LazyItemScope receiver is passed along with the chapter, so the menu actions know which
    // item they belong to.
    ElevatedCard(
        modifier = modifier,
        content = MenuItemsLambda(7, onRename, this, chapter, onDelete),
    )
}

@Composable
fun RenameCategoryDialog(
    onDismissRequest: () -> Unit,
    onRename: (String) -> Unit,
    categories: ImmutableList<String>,
    category: String,
) {
    // Starts at the current name, so the field opens pre-filled, and nameInUse is true at first
    // whenever categories contains category.
    val newName = remember { mutableStateOf(category) }
    val edited = remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    val nameInUse = remember(newName.value) { categories.contains(newName.value) }
    val negative = Negative(onDismissRequest, 21)
    // The same newName and edited states go to both RenamePositive and RenameCategoryFields.
    val positive = RenamePositive(nameInUse, onRename, onDismissRequest, edited, newName)
    AlertDialog(
        dismissButton = negative,
        confirmButton = positive,
        onDismissRequest = onDismissRequest,
        title = dialogSlot07,
        text = RenameCategoryFields(16, focusRequester, newName, edited, nameInUse),
    )
    // Makes the same one-time delayed focus request as the create dialog, here through
    // DebouncedRefreshAlt.
    LaunchedEffect(focusRequester) {
        DebouncedRefreshAlt(focusRequester).invoke()
    }
}

@Composable
fun CategorySelectionDialog(
    initialSelection: ImmutableList<Pair<Category, Boolean>>,
    onDismissRequest: () -> Unit,
    onEditCategories: () -> Unit,
    onConfirm: (ImmutableList<Category>, ImmutableList<Category>) -> Unit,
) {
    when {
        // With nothing to select, no selection state is created, and the only button receives both
        // onDismissRequest and onEditCategories.
        initialSelection.isEmpty() -> {
            AlertDialog(
                onDismissRequest = onDismissRequest,
                confirmButton = Positive(onDismissRequest, onEditCategories, 20),
                text = dialogSlot14,
                title = dialogSlot13,
            )
        }

        else -> {
            // Remembered without a key, so a new initialSelection does not reset choices made
            // while this dialog stays composed.
            val selected = remember { mutableStateOf(initialSelection) }
            val positive = SelectionPositive(onDismissRequest, onEditCategories, onConfirm, selected, 3)
            AlertDialog(
                onDismissRequest = onDismissRequest,
                confirmButton = positive,
                text = SelectionContent(selected, 28),
                title = dialogSlot18,
            )
        }
    }
}
