/*
 * Builds the calendar screen in Compose. CalendarScreen wraps its content in an AppScaffold whose
 * top bar pops the Voyager navigator. It also remembers one LazyListState and a scroll callback
 * that drives it, and passes both to CalendarScreenContent. The two layouts take the same entries,
 * month info and callbacks. CalendarPaneLayout sets a month header beside the entry list, while
 * CalendarListLayout emits everything into a single LazyColumn through calendarItems. DateCell
 * renders one date next to a count badge.
 */
package app.calendar

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Badge
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.common.TopBar
import app.common.formatDate
import app.layout.TwoPaneLayout
import app.model.CalendarEntries
import app.model.CalendarMonthInfo
import app.resources.Res
import app.resources.calendar
import app.ui.AppScaffold
import app.ui.Spacing
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import java.time.LocalDate
import java.time.YearMonth
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource

@Composable
fun DateCell(date: LocalDate, count: Int) {
    // Centering vertically lines the badge up with the middle of the date text.
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // Padding is applied twice, so the start inset is two medium spacings and the other sides
        // are one.
        Text(
            text = formatDate(date),
            modifier = Modifier.padding(Spacing().medium).padding(start = Spacing().medium),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontWeight = FontWeight.ExtraBold,
            style = MaterialTheme.typography.bodyMedium
        )
        // The count is shown as its plain decimal string, including zero.
        Badge(
            containerColor = MaterialTheme.colorScheme.primary,
            contentColor = MaterialTheme.colorScheme.onPrimary
        ) {
            Text(text = count.toString())
        }
    }
}

@Composable
fun CalendarScreen(
        state: AccountSettingsState,
        setSelectedYearMonth: (YearMonth?) -> Unit,
        onClickUpcoming: (LocalDate?) -> Unit,
        modifier: Modifier = Modifier
) {
    // The scope is bound to this composition, so scroll animations launched from it are cancelled
    // when the screen leaves composition.
    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    // The lambda is rebuilt only when state, scope or listState change, and each call launches its
    // own animated scroll so callers need no coroutine; scrollToItem(3, 0) animates until item 3
    // sits at the top with no offset.
    val scrollToItem: (Int, Int) -> Unit = remember(state, scope, listState) {
        { index, offset -> scope.launch { listState.animateScrollToItem(index, offset) } }
    }
    AppScaffold(
        modifier = modifier,
        topBar = { NavigationBackButton() },
        content = { paddingValues ->
            CalendarScreenContent(listState, state, setSelectedYearMonth, scrollToItem, onClickUpcoming, paddingValues)
        }
    )
}

@Composable
fun CalendarPaneLayout(
        listState: LazyListState,
        entries: CalendarEntries,
        monthInfo: CalendarMonthInfo,
        contentPadding: PaddingValues,
        month: YearMonth,
        setSelectedYearMonth: (YearMonth?) -> Unit,
        onClickUpcoming: (LocalDate?) -> Unit,
        onClickDate: (LocalDate?) -> Unit
) {
    // The month header goes in the first pane and the entry list in the second; the scaffold
    // padding wraps the whole two-pane layout.
    TwoPaneLayout(
        { MonthHeader(month, monthInfo, setSelectedYearMonth, onClickUpcoming) },
        { CalendarEntryList(listState, entries, onClickDate) },
        Modifier.padding(contentPadding)
    )
}

@Composable
fun CalendarListLayout(
        listState: LazyListState,
        entries: CalendarEntries,
        monthInfo: CalendarMonthInfo,
        contentPadding: PaddingValues,
        month: YearMonth,
        setSelectedYearMonth: (YearMonth?) -> Unit,
        onClickUpcoming: (LocalDate?) -> Unit,
        onClickDate: (LocalDate?) -> Unit
) {
    // Here the scaffold padding becomes list content padding, and the passed-in listState lets
    // animateScrollToItem move this list.
    LazyColumn(state = listState, contentPadding = contentPadding) {
        calendarItems(entries, month, monthInfo, setSelectedYearMonth, onClickUpcoming, onClickDate)
    }
}

@Composable
fun NavigationBackButton() {
    // currentOrThrow throws unless a Voyager Navigator is provided above this composable.
    val navigator = LocalNavigator.currentOrThrow
    val title = stringResource(Res.string.calendar)
    // Remembering the pop reference per navigator gives TopBar a stable callback across
    // recompositions.
    val onBack: () -> Unit = remember(navigator) { navigator::pop }
    TopBar(title = title, onBack = onBack)
}
