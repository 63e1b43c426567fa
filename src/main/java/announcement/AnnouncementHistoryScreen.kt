package announcement

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.announcement.AnnouncementCard
import app.dto.AnnouncementPublicDto
import app.error.ErrorAction
import app.error.ErrorCard
import app.icons.AppIcons
import app.navigation.BaseScreen
import app.resources.StringResources
import app.ui2.AppBarComponents
import app.ui6.ModalBottomSheet
import app.util.StableList
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

object AnnouncementHistoryScreen : BaseScreen() {

    @Composable
    override fun Content() {
        val nav = LocalNavigator.currentOrThrow
        val context = LocalContext.current

        var isLoading by remember { mutableStateOf(true) }
        var errorMessage by remember { mutableStateOf<String?>(null) }
        var announcements by remember { mutableStateOf<List<AnnouncementPublicDto>>(emptyList()) }
        var retryToken by remember { mutableStateOf(0) }

        // Keyed on retryToken, so the load runs once on entry and again each time the retry action
        // increments the token.
        LaunchedEffect(retryToken) {
            // Reset before the request so a retry shows the progress indicator instead of the
            // previous error.
            isLoading = true
            errorMessage = null
            // runCatching turns a thrown exception into AppResult.Err, so the flags below are
            // always updated; the exception message is used when present, otherwise the fixed
            // fallback text.
            when (val r = runCatching { ApiClient.getAnnouncementsPublic(context) }.getOrElse { e ->
                AppResult.Err(e.message ?: "请求失败", cause = e)
            }) {
                is AppResult.Ok -> announcements = r.data.orEmpty()
                is AppResult.Err -> errorMessage = r.message
            }
            // Cleared only after either branch has set its result, so the screen never renders an
            // empty list before data arrives.
            isLoading = false
        }

        ModalBottomSheet.show(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                Column {
                    AppBarComponents.TopBar(
                        title = "公告历史",
                        onBack = { nav.pop() },
                    )
                    HorizontalDivider()
                }
            },
            content = { innerPadding: PaddingValues ->
                when {
                    isLoading -> {
                        Column(
                            modifier = Modifier.fillMaxSize().padding(innerPadding),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) { LinearProgressIndicator() }
                    }

                    errorMessage != null -> {
                        ErrorCard(
                            message = errorMessage!!,
                            modifier = Modifier.fillMaxSize().padding(innerPadding),
                            actions = StableList.of(
                                listOf(
                                    ErrorAction(
                                        StringResources.retryButton,
                                        AppIcons.retry,
                                        onClick = { retryToken++ },
                                    ),
                                ),
                            ),
                        )
                    }

                    announcements.isEmpty() -> {
                        Text(
                            text = "暂无公告",
                            modifier = Modifier
                                .padding(innerPadding)
                                .padding(24.dp),
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodyLarge,
                        )
                    }

                    else -> {
                        LazyColumn(
                            modifier = Modifier.fillMaxSize().padding(innerPadding),
                            contentPadding = PaddingValues(16.dp),
                            verticalArrangement = Arrangement.spacedBy(12.dp),
                        ) {
                            announcementList(announcements)
                        }
                    }
                }
            },
        )
    }

    /**
     * All instances compare equal by type, so navigation treats every reference as the same
     * screen.
     */
    override fun equals(other: Any?): Boolean = other is AnnouncementHistoryScreen

    /**
     * Fixed hash consistent with the type-only equals above.
     */
    override fun hashCode(): Int = 1947628961

    override fun toString(): String = "AnnouncementHistoryScreen"
}

private fun LazyListScope.announcementList(
    announcements: List<AnnouncementPublicDto>
) {
    items(
        announcements,
        key = { it.id },
    ) { announcement ->
        AnnouncementCard(
            announcement = announcement,
        )
    }
}
