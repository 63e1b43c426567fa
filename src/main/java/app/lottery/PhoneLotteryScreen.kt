/*
 * Shows the phone-credit lottery screen on a full-screen background. It shows a spinner while
 * loading, the lottery page once prizes exist, or a no-data text otherwise, plus a back button.
 * State comes from a WelfareScreenModel remembered for this screen and collected as Compose state.
 * The initial load starts once on entry. The page's three callbacks pass that same screen model
 * through static wrappers to top-level functions.
 */
package app.lottery

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import coil3.compose.AsyncImage
import com.tiegoo.xyy1.R

/*
1.话费大转盘大转盘抽奖
 */
data object PhoneLotteryScreen : Screen {
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // rememberScreenModel keeps one WelfareScreenModel across recompositions, so the launcher
        // and every callback act on the same state.
        val screenModel = rememberScreenModel { WelfareScreenModel() }
        val state by screenModel.state.collectAsState()
        // Keyed on Unit, the initial load starts only when the content first enters composition,
        // not on each recomposition.
        LaunchedEffect(Unit) {
            InitLotteryLauncher(screenModel).start()
        }
        Box(modifier = Modifier.fillMaxSize().background(Color(0xFFE3194B))) {
            // 背景
            AsyncImage(
                model = R.drawable.choujiang2_bg,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
            // Loading is checked first, so the spinner shows until a response clears isLoading.
            // Only after that does an empty prizeList show the no-data text.
            if (state.isLoading) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center), color = Color.White)
            } else if (state.prizeList.isNotEmpty()) {
                // The ad, close and draw callbacks each receive this screen's model.
                LotteryPage(
                    state = state,
                    onAdClick = { loadLottery(screenModel) },
                    onClose = {
                        resetLottery(screenModel)
                    },
                    onDraw = {
                        tryDraw(screenModel)
                    }
                )
            } else {
                Text(
                    "暂无数据",
                    modifier = Modifier.align(Alignment.Center),
                    color = Color.White,
                    fontSize = 16.sp
                )
            }
            // 返回按钮
            IconButton(
                onClick = { navigator.pop() },
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .statusBarsPadding()
                    .padding(16.dp),
            ) {}
        }
    }
    /**
     * Backs the ad button by calling fetchLotteryData; the Any result is not used by the caller.
     */
    @JvmStatic fun loadLottery(screenModel: WelfareScreenModel): Any = run {
        fetchLotteryData(screenModel)
    }

    /**
     * Backs closing the page's dialog by calling resetLotteryState.
     */
    @JvmStatic fun resetLottery(screenModel: WelfareScreenModel): Any = run {
        resetLotteryState(screenModel)
    }

    /**
     * Backs the draw button by calling drawIfAvailable with the same screen model.
     */
    @JvmStatic fun tryDraw(screenModel: WelfareScreenModel): Any = run {
        drawIfAvailable(screenModel)
    }
}
