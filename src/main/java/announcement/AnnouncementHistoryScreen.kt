/*
 * Shows the announcement history as a full screen. A launched effect fetches announcements from
 * the injected API into remembered state. The scaffold body then shows one of four views from that
 * state: a progress bar, an error screen with retry, an empty message or a lazy list of cards.
 * Retry bumps a counter that keys the effect, which reruns the fetch.
 */
package announcement

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.ui.unit.dp
import app.announcement.AnnouncementCard
import app.ui2.AppBarComponents.AppBar
import app.components.AppScaffold
import app.components.EmptyScreen
import app.components.EmptyScreenAction
import app.dto.AnnouncementApi
import app.dto.AnnouncementPublicDto
import app.i18n.MR
import app.navigation.BaseScreen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.collections.immutable.persistentListOf
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

object AnnouncementHistoryScreen : BaseScreen() {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        val nav = LocalNavigator.currentOrThrow

        var isLoading by remember { mutableStateOf(true) }
        var errorMessage by remember { mutableStateOf<String?>(null) }
        var announcements by remember { mutableStateOf<List<AnnouncementPublicDto>>(emptyList()) }
        // Its value matters only in that it changes; each increment keys a fresh run of the effect
        // below.
        var retryToken by remember { mutableStateOf(0) }

        // When the key changes, any running fetch is cancelled and a new one starts. On first
        // composition the effect runs once with key 0.
        LaunchedEffect(retryToken) {
            // Both flags are reset first, so a retry after an error shows the progress bar instead
            // of the old message.
            isLoading = true
            errorMessage = null
            // runCatching turns a thrown exception into the error, so the flags below are always
            // updated; the exception message is used when present, otherwise the fixed fallback text.
            runCatching { Injekt.get<AnnouncementApi>().getAnnouncements() }
                .onSuccess { announcements = it.items.orEmpty() }
                .onFailure { errorMessage = it.message ?: "请求失败" }
            // This runs after either outcome. Because isLoading is checked first in the when
            // below, an error or the list appears only once this is false.
            isLoading = false
        }

        AppScaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = { scrollBehavior ->
                Column {
                    AppBar(
                        title = "公告历史",
                        navigateUp = { nav.pop() },
                        scrollBehavior = scrollBehavior,
                    )
                    HorizontalDivider()
                }
            },
            content = { innerPadding: PaddingValues ->
                when {
                    // Branch order sets precedence: loading beats error, and error beats the empty
                    // and list views, so a reload hides earlier results behind the progress bar.
                    isLoading -> {
                        Column(
                            modifier = Modifier.fillMaxSize().padding(innerPadding),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) { LinearProgressIndicator() }
                    }

                    // Delegated state cannot be smart-cast, so the next read uses !!, which this
                    // check guards.
                    errorMessage != null -> {
                        // The retry action increments retryToken, which restarts the
                        // LaunchedEffect above.
                        EmptyScreen(
                            message = errorMessage!!,
                            modifier = Modifier.fillMaxSize().padding(innerPadding),
                            actions = persistentListOf(
                                EmptyScreenAction(
                                    MR.strings.action_retry,
                                    Icons.Outlined.Refresh,
                                    onClick = { retryToken++ },
                                ),
                            ),
                        )
                    }

                    // A successful response with null or empty items lands here, since orEmpty
                    // maps null to an empty list.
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

    override fun equals(other: Any?): Boolean = other is AnnouncementHistoryScreen

    /**
     * A fixed constant keeps hashCode consistent with equals, which treats every instance of this
     * type as equal.
     */
    override fun hashCode(): Int = 1947628961

    override fun toString(): String = "AnnouncementHistoryScreen"
}

private fun LazyListScope.announcementList(
    announcements: List<AnnouncementPublicDto>
) {
    // Keying by id lets scroll position and item state follow an announcement when the list
    // changes. Duplicate ids would make the lazy list throw.
    items(
        announcements,
        key = { it.id },
    ) { announcement ->
        AnnouncementCard(
            announcement = announcement,
        )
    }
}
