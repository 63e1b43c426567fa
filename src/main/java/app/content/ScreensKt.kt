/*
 * Builds a repository list screen and its dialogs as composables that mostly hand prebuilt content
 * lambdas to Material3 AlertDialog, ElevatedCard, LazyColumn and the app's AppScaffold. Title and
 * label objects are created once as top-level values and reused on every composition.
 * CreateRepoDialog is the stateful one. It remembers the typed URL and a FocusRequester,
 * recomputes whether repos already contains that URL on each change, and feeds that flag to both
 * the confirm button and the ContentUpdater field. It also launches an effect that focuses the
 * field after a short delay. RepoListScreen keeps one LazyListState that the floating button and
 * the list content both receive.
 */
package app.content

import app.ui.ScreenContentLambda
import app.flow.SwitchLambda
import account.ComposeContentLambda2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ElevatedCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import app.screens.DismissButtonLambda
import app.screens.ScreenContent
import hl.ProxyRequest
import app.book.ui.InviteStats
import app.invite.ComposeActionLambda
import ok.ItemList
import app.ui5.ScreenLambda
import sd.FeedbackState
import app.ui6.AppScaffold
import app.ui6.PaddingModifier
import repo.RepoListState

/**
 * These are created once at class initialisation rather than per composition. Several are passed
 * straight in as dialog titles or field labels, for example createConfirmTitle,
 * migrateDialogTitle, deleteDialogTitle and repoUrlLabel.
 */
val feedbackContent12 = FeedbackState(12)
val feedbackContent13 = FeedbackState(13)
val feedbackContent14 = FeedbackState(14)
val screenContent3 = ScreenLambda(3)
val screenContent8 = ScreenLambda(8)
val createRepoDialogTitle = FeedbackState(17)
val repoUrlLabel = FeedbackState(18)
val screenContent9 = ScreenLambda(9)
val screenContent10 = ScreenLambda(10)
val deleteDialogTitle = FeedbackState(19)
val screenContent4 = ScreenLambda(4)
val screenContent5 = ScreenLambda(5)
val migrateDialogTitle = FeedbackState(15)
val screenContent6 = ScreenLambda(6)
val screenContent7 = ScreenLambda(7)
val createConfirmTitle = FeedbackState(16)
val feedbackContent20 = FeedbackState(20)

@Composable
fun CreateConfirmDialog(
    onDismissRequest: () -> Unit,
    onCreate: () -> Unit,
    text: String?,
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = ScreenContent(onCreate, onDismissRequest, 14),
        dismissButton = ContentLambda2(onDismissRequest, 0),
        title = createConfirmTitle,
        text = ComposeContentLambda2(text, 29),
    )
}

@Composable
fun MigrateRepoDialog(
    oldRepo: ProxyRequest?,
    newRepo: ProxyRequest,
    onDismissRequest: () -> Unit,
    onMigrate: () -> Unit,
) {
    // oldRepo may be null and goes unchanged into the text content alongside the non-null newRepo.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = ScreenContent(onMigrate, onDismissRequest, 13),
        dismissButton = DismissButtonLambda(onDismissRequest, 27),
        title = migrateDialogTitle,
        text = ComposeActionLambda(16, newRepo, oldRepo),
    )
}

@Composable
fun CreateRepoDialog(
    onDismissRequest: () -> Unit,
    onCreate: (String) -> Unit,
    repos: ItemList,
) {
    // remember keeps the typed text and the requester across recompositions. Without it each
    // recomposition would reset the field to empty and build a new requester that the effect below
    // never focuses.
    val url = remember { mutableStateOf("") }
    val focusRequester = remember { FocusRequester() }
    // Whether the entered text is already present in the list
    val alreadyExists =
        remember(
            url.value,
        ) { repos.contains(url.value) }
    // The confirm content receives the same alreadyExists flag and url state as the field, so both
    // react together when the typed text changes.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = ToggleLambda(
            alreadyExists,
            onCreate,
            onDismissRequest,
            url,
            0,
        ),
        dismissButton = DismissButtonLambda(onDismissRequest, 29),
        title = createRepoDialogTitle,
        text = { ContentUpdater(focusRequester, alreadyExists, url, 0)() },
    )

    // The key is the remembered requester, which never changes. The effect therefore runs once
    // when the dialog enters composition, waits 0.1 seconds, then focuses the field. It is
    // cancelled if the dialog leaves composition first.
    LaunchedEffect(focusRequester) {
        DelayedCallback(focusRequester)
    }
}

@Composable
fun DeleteRepoDialog(
    onDismissRequest: () -> Unit,
    onDelete: () -> Unit,
    confirmationMessage: String?,
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = ScreenContent(onDelete, onDismissRequest, 12),
        dismissButton = DismissButtonLambda(onDismissRequest, 28),
        title = deleteDialogTitle,
        text = StringContentLambda(confirmationMessage, 0),
    )
}

@Composable
fun RepoCard(
    activeListRepo: ProxyRequest,
    onClickReturn: () -> Unit,
    onClickReadWithHuffman: () -> Unit,
    modifier: Modifier,
) {
    // The Android context can only be read during composition, so it is captured here and passed
    // into the card's content lambda.
    val localContext =
        LocalContext.current
    ElevatedCard(
        modifier = modifier,
        content = ScreenContentLambda(28, activeListRepo, onClickReturn, localContext, onClickReadWithHuffman),
    )
}

@Composable
fun RepoList(
    repos: ItemList,
    lazyListState: LazyListState,
    contentPadding: PaddingValues,
    onOpenWebsite: (String) -> Unit,
    onClickDelete: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The vertical gap between list items comes from the itemSpacing value of a PaddingModifier
    // built during composition.
    val paddingAll = Arrangement.spacedBy(PaddingModifier().itemSpacing)
    LazyColumn(
        modifier = modifier,
        state = lazyListState,
        contentPadding = contentPadding,
        verticalArrangement = paddingAll,
        content = SwitchLambda(
            repos,
            onOpenWebsite,
            onClickDelete,
            25,
        ),
    )
}

@Composable
fun RepoListScreen(
    remoteListRepos: RepoListState,
    onClickCreate: () -> Unit,
    onOpenWebsite: (String) -> Unit,
    onClickDelete: (String) -> Unit,
    onClickRefresh: () -> Unit,
    navigateUp: () -> Unit,
) {
    // rememberLazyListState keeps the scroll position across recompositions. The same instance
    // goes to both the floating button content and the screen content, so they observe one scroll
    // state.
    val lazyListState = rememberLazyListState()
    AppScaffold(
        topBar = InviteStats(navigateUp, onClickRefresh, 6),
        floatingActionButton = StatefulContentLambda(
            lazyListState,
            onClickCreate,
            0,
        ),
        content = ScreenContentLambda(29, remoteListRepos, lazyListState, onOpenWebsite, onClickDelete),
    )
}
