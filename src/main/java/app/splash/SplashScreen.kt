/*
 * Draws the splash screen: a logo, then either a progress bar with a checking message or a failure
 * message with a retry button, and a website hint at the bottom. Three remembered states are
 * handed to UpdateCheckCoroutine, which updates them and calls onComplete. The check effect is
 * keyed on retryCount, so a new value starts a fresh check. hasCompleted outlives these reruns, so
 * once the check has succeeded a rerun returns at once and onComplete is not called again.
 */
package app.splash

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.flow.SwitchCallable
import app.ui.content.ComposeContentLambda
import com.tiegoo.xyy1.R
import app.lambdas.ca_2
import eu.kanade.tachiyomi.util.system.SerializerProvider

/**
 * 启动页内容
 * 显示应用Logo，检查更新，检查失败时显示错误信息和重试按钮
 */
@Composable
fun SplashContent(
    onComplete: () -> Unit
) {
    val uriHandler = LocalUriHandler.current
    // Remembered across recompositions and effect restarts, so UpdateCheckCoroutine can tell that
    // completion already happened.
    val hasCompleted = remember { mutableStateOf(false) }

    // 拦截返回键
    BackHandler(onBack = remember { SerializerProvider(21) })

    // Starts as true so the progress bar shows on the first frame, before the coroutine has set
    // any state.
    val isLoading = remember { mutableStateOf(true) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    // Its value is the LaunchedEffect key. Changing it cancels a running check and starts a new
    // UpdateCheckCoroutine.
    val retryCount = remember { mutableIntStateOf(0) }

    // 检查更新
    LaunchedEffect(retryCount.intValue) {
        // A new UpdateCheckCoroutine is built on each run, but it shares the same remembered state
        // holders, so its writes recompose this screen.
        UpdateCheckCoroutine(
            hasCompleted = hasCompleted,
            isLoading = isLoading,
            errorMessage = errorMessage,
            onComplete = onComplete
        ).run()
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.splash))
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier
                    .padding(horizontal = 32.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // 应用Logo
                Image(
                    painter = painterResource(R.drawable.ic_launcher),
                    contentDescription = null,
                    modifier = Modifier
                        .size(120.dp)
                        .clip(RoundedCornerShape(8.dp))
                )

                // The coroutine sets isLoading to true and clears errorMessage at the start of
                // each run, and it sets isLoading to false only on failure. As a result, the
                // loading and error blocks show one at a time once a run has begun.
                if (isLoading.value) {
                    showProgress()
                    Text(
                        text = stringResource(R.string.splash_checking_for_updates),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium,
                        textAlign = TextAlign.Center
                    )
                }

                if (errorMessage.value != null) {
                    Text(
                        text = stringResource(R.string.splash_update_check_failed),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.bodyLarge,
                        textAlign = TextAlign.Center
                    )
                    // errorMessage.value was checked for non-null just above in the same
                    // composition pass.
                    Text(
                        text = errorMessage.value!!,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall,
                        textAlign = TextAlign.Center
                    )
                    // The click callback is remembered once around the retryCount state object, so
                    // recompositions reuse the same instance.
                    ca_2.r(
                        onClick = remember { SwitchCallable(retryCount, 25) },
                        content = retryButtonContent
                    )
                }
            }
        }

        // 底部官网提示
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(horizontal = 24.dp)
                .padding(bottom = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.splash_official_website_hint),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
                textAlign = TextAlign.Center
            )
            // Keyed on uriHandler, so the callback is rebuilt only if the composition's URI
            // handler changes.
            ca_2.r(
                onClick = remember(uriHandler) { SwitchCallable(uriHandler, 26) },
                content = websiteButtonContent
            )
        }
    }
}

/**
 * Draws a fixed 168 by 4 dp bar. The 2 dp corner radius is half the height, which rounds the ends
 * fully. No progress value is given, so the indicator is the indeterminate variant.
 */
@Composable
fun showProgress() {
    val modifier = Modifier
        .width(168.dp)
        .height(4.dp)
        .clip(RoundedCornerShape(2.dp))
    LinearProgressIndicator(
        color = MaterialTheme.colorScheme.primary,
        trackColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.58f),
        modifier = modifier
    )
}

/**
 * Created once at file level and shared by every composition as the retry button's content.
 */
val retryButtonContent = ComposeContentLambda(24)

/**
 * Created once at file level, like retryButtonContent, and used as the website button's content.
 */
val websiteButtonContent = ComposeContentLambda(25)
