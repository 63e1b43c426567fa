/*
 * Shows the push notification settings page: it builds a LaunchArgs screen model through Injekt,
 * collects its state, and reloads the notification status on first composition and on each resume.
 * A label mirrors the enabled flag and opens the system notification page for this app. Only while
 * enabled does a settings card appear, wired to four launchers built from the shared scope, the
 * model and the indexes 0 to 3. The companion functions each start one subscribe job in a
 * caller-given scope.
 */
package app.jobs

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import app.components.AppScaffold
import app.ui2.AppBarComponents.AppBar
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

class NotificationSettingsScreen : Screen {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        // rememberScreenModel keeps one model across recompositions, so the Injekt lookup runs
        // only when the model is first created.
        val screenModel = rememberScreenModel { LaunchArgs(Injekt.get()) }
        val uiState by screenModel.state.collectAsState()
        val navigator = LocalNavigator.currentOrThrow
        val context = LocalContext.current
        // Coroutines launched here, such as the resume reload and the launchers' work, are
        // cancelled when Content leaves composition.
        val scope = rememberCoroutineScope()

        // 初始加载通知状态
        LaunchedEffect(Unit) {
            // Runs once each time the screen enters composition. The ON_RESUME effect below can
            // also fire on that first resume, so the status may load twice at start.
            screenModel.loadStatus(context)
        }

        // Reload the status whenever the screen resumes, e.g. after returning from system settings.
        LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { scope.launch { screenModel.loadStatus(context) } }

        // The scaffold's padding is applied before the extra 16dp horizontal padding, so content
        // clears both the top bar and the screen edges.
        AppScaffold(
            topBar = { scrollBehavior ->
                AppBar(
                    title = "推送设置",
                    navigateUp = { navigator.pop() },
                    scrollBehavior = scrollBehavior
                )
            },
            containerColor = MaterialTheme.colorScheme.surface
        ) { padding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The spacer's 16dp plus the column's 16dp spacing puts the label 32dp below the
                // top bar.
                Spacer(modifier = Modifier.height(16.dp))

                // Tapping leaves the app for system settings. The ON_RESUME reload then refreshes
                // enabled when the user comes back.
                NoticeLabel(
                    selected = uiState.enabled,
                    onClick = { context.openNotificationSettings() }
                )

                // When notifications are off, only the label and the placeholder render.
                if (uiState.enabled) {
                    NoticeSettingsContent(
                        uiState.settings,
                        uiState.isLoading,
                        JobLauncher(scope, screenModel, 0) as () -> Unit,
                        JobLauncher(scope, screenModel, 1) as () -> Unit,
                        JobLauncher(scope, screenModel, 2) as () -> Unit,
                        JobLauncher(scope, screenModel, 3) as () -> Unit
                    )
                }

                // Rendered in both states, always last in the column.
                NoticePlaceholder()
            }
        }

        uiState.errorMessage?.let { errorMessage ->
            LaunchedEffect(errorMessage) {
            }
        }
    }

    /**
     * EXTRA_APP_PACKAGE is set to this app's own package name, so the system opens this app's
     * notification page rather than a general list.
     */
    private fun Context.openNotificationSettings() {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS).apply {
            putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        }
        startActivity(intent)
    }

    companion object {
        /** The four switches of the settings card (JobLauncher 0..3): each runs its category's subscribe job. */
        @JvmStatic
        fun toggleNewChapter(scope: CoroutineScope, model: LaunchArgs): Any = scope.launch { NewChapterSubscribeJob(model).run() }

        @JvmStatic
        fun toggleRecommend(scope: CoroutineScope, model: LaunchArgs): Any = scope.launch { RecommendSubscribeJob(model).run() }

        @JvmStatic
        fun toggleActivity(scope: CoroutineScope, model: LaunchArgs): Any = scope.launch { ActivitySubscribeJob(model).run() }

        @JvmStatic
        fun toggleSystem(scope: CoroutineScope, model: LaunchArgs): Any = scope.launch { SystemSubscribeJob(model).run() }
    }
}
