package community2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.DeleteSweep
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.community.ui.FeedbackStates
import app.community2.CommunityReplyInboxScreenModel
import app.dto.CommunityReplyInboxItemDto
import app.navigation.BaseScreen
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow

/**
 * Replies to the user's threads and replies, newest first. Opening it loads page 1 and marks all
 * read (MarkLoadedAction); the next page loads at the list's end (DeferredStateLauncher); a reply
 * is marked read and opens its thread scrolled to it; the action clears the inbox.
 */
object CommunityReplyInboxScreen : BaseScreen() {
    private fun readResolve(): Any = CommunityReplyInboxScreen

    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val model = rememberScreenModel { CommunityReplyInboxScreenModel() }
        val state by model.state.collectAsState()
        var confirmClear by rememberSaveable { mutableStateOf(false) }

        val listState = rememberLazyListState()
        val atEnd by remember { derivedStateOf(ListStateReader(listState, 0)) }

        LaunchedEffect(Unit) { MarkLoadedAction(model).invoke() }
        LaunchedEffect(atEnd) { if (atEnd) DeferredStateLauncher(model)(this) }

        FeedbackStates.PageScaffold(
            title = "回复我的",
            onBack = { navigator.pop() },
            actions = {
                if (state.items.isNotEmpty()) {
                    IconButton(onClick = { confirmClear = true }) { Icon(Icons.Outlined.DeleteSweep, contentDescription = "清空") }
                }
            },
        ) { padding ->
            val modifier = Modifier.padding(padding).fillMaxSize()
            when {
                state.loading && state.items.isEmpty() -> FeedbackStates.LoadingState(modifier = modifier)
                state.error != null && state.items.isEmpty() ->
                    FeedbackStates.ErrorState(state.error!!, onRetry = ReleaseThunk(model, 0) as () -> Unit, modifier = modifier)
                state.items.isEmpty() -> FeedbackStates.EmptyState("暂无回复", modifier)
                else -> LazyColumn(modifier, listState, contentPadding = PaddingValues(vertical = 8.dp)) {
                    itemsIndexed(state.items, key = { index, item -> item.id ?: "inbox_$index" }) { index, item ->
                        if (index > 0) HorizontalDivider()
                        InboxRow(item) {
                            model.markRead(item)
                            item.threadId?.takeIf { it.isNotBlank() }?.let { navigator.push(CommunityThreadDetailScreen(it, highlightReplyId = item.replyId)) }
                        }
                    }
                    if (state.loadingMore) {
                        item { FeedbackStates.LoadingState(modifier = Modifier.fillMaxWidth().padding(8.dp)) }
                    }
                }
            }
        }

        if (confirmClear) {
            AlertDialog(
                onDismissRequest = { confirmClear = false },
                title = { Text("清空回复") },
                text = { Text("确定要清空所有回复通知吗？") },
                confirmButton = { TextButton(onClick = { confirmClear = false; model.clearAll() }) { Text("清空") } },
                dismissButton = { TextButton(onClick = { confirmClear = false }) { Text("取消") } },
            )
        }
    }

    @Composable
    private fun InboxRow(item: CommunityReplyInboxItemDto, onClick: () -> Unit) {
        Column(
            Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text(
                (item.replyAuthor?.username ?: "匿名用户") + " 回复了你",
                style = MaterialTheme.typography.titleSmall,
                fontWeight = if (item.isRead == true) FontWeight.Normal else FontWeight.Bold,
            )
            Text(item.replyContent.orEmpty(), style = MaterialTheme.typography.bodyMedium, maxLines = 3, overflow = TextOverflow.Ellipsis)
            Text(
                listOfNotNull(item.threadTitle, item.createdAt?.take(16)?.replace('T', ' ')).joinToString(" · "),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}
