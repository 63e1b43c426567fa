package app.gift

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.community.ui.FeedbackStates.PageScaffold
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.coroutines.launch

/** The two kinds of gift records: tickets given, and coins spent on gifts. */
enum class GiftCategory { TICKET, COIN }

/** What the gift records page shows; [GiftRecordsViewModel] holds it, [GiftRecordsLoader] fills it. */
data class GiftRecordsState(
    val records: List<GiftRecord> = emptyList(),
    val selectedTab: GiftCategory = GiftCategory.TICKET,
    val currentPage: Int = 1,
    val hasMorePages: Boolean = false,
    val isLoading: Boolean = false,
    val isLoadingMore: Boolean = false,
    val error: String? = null,
)

/** The colours the gift rows use, taken from the app theme. */
data class AppColors(val primary: Color, val secondary: Color, val divider: Color, val background: Color)

val LocalAppColors = staticCompositionLocalOf { AppColors(Color.Black, Color.Gray, Color.LightGray, Color.White) }

/** The text style of the page's messages. */
object AppTheme {
    val textStyle: TextStyle = TextStyle.Default
}

/** The loading placeholder of the list. */
@Composable
fun ShimmerBox() {
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        repeat(6) {
            Box(Modifier.fillMaxWidth().height(48.dp).padding(vertical = 4.dp).background(LocalAppColors.current.divider))
        }
    }
}

/** A centred line of text for an empty list. */
@Composable
fun EmptyStateText(text: String, modifier: Modifier = Modifier) {
    Box(modifier, contentAlignment = Alignment.Center) {
        androidx.compose.material3.Text(text, style = AppTheme.textStyle, color = LocalAppColors.current.secondary)
    }
}

/**
 * 打赏记录: the ticket and coin tabs ([selectTab] on a page change, [callRepository] on a tab
 * click) over [GiftRecordsViewModel], the list drawn by [TipList].
 */
class GiftRecordsScreen : Screen {
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val viewModel = rememberScreenModel { GiftRecordsViewModel() }
        val state = viewModel.uiState.collectAsState()
        val pagerState = rememberPagerState { GiftCategory.entries.size }
        val scope = rememberCoroutineScope()
        val colors = MaterialTheme.colorScheme
        LaunchedEffect(pagerState.currentPage) {
            selectTab(pagerState, viewModel, androidx.compose.runtime.mutableStateOf(state.value))
        }
        androidx.compose.runtime.CompositionLocalProvider(
            LocalAppColors provides AppColors(colors.onSurface, colors.onSurfaceVariant, colors.outlineVariant, colors.background),
        ) {
            PageScaffold("打赏记录", onBack = { navigator.pop() }) { padding ->
                Column(Modifier.fillMaxSize().padding(padding)) {
                    TabRow(pagerState.currentPage) {
                        listOf("月票", "礼物").forEachIndexed { index, title ->
                            Tab(pagerState.currentPage == index, { scope.launch { callRepository(pagerState, index) } }, text = { androidx.compose.material3.Text(title) })
                        }
                    }
                    HorizontalPager(pagerState, Modifier.fillMaxSize()) {
                        TipList(state.value, { viewModel.loadRecords(true) }, { viewModel.loadRecords(false) }, {})
                    }
                }
            }
        }
    }
}
