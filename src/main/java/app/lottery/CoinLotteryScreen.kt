/*
 * Shows a lottery wheel screen driven by a screen model. On entry it starts the model's data load,
 * then renders from the model's state flow a back button over a background and either a spinner or
 * the prize content. The content's three callbacks call the model's draw, auto-change and reset
 * methods, and the static helpers below expose those same three calls to Java callers.
 */
package app.lottery

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import coil3.compose.AsyncImage
import com.tiegoo.xyy1.R

data object CoinLotteryScreen : Screen {
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // Voyager keeps this model for the screen's lifetime, so the lambda runs only when no
        // model exists yet and recomposition reuses it.
        val model = rememberScreenModel { WelfareScreenModel2() }
        val state by model.state.collectAsState()

        // The Unit key never changes, so loading starts once each time this content enters
        // composition, not on every recomposition.
        LaunchedEffect(Unit) {
            model.loadData()
        }

        // Full-screen background, wrapped by two padding modifiers of the layout library
        Box(modifier = Modifier.fillMaxSize().background(Color(0xFF5E4AF6)).statusBarsPadding().navigationBarsPadding()) {
            // Drawn first so it lies behind the column; ContentScale.None keeps the image at its
            // own size instead of stretching it to the box.
            AsyncImage(R.drawable.choujiang1_bg_turntable, null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.None)

            Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    IconButton(onClick = { navigator.pop() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                    // Takes the rest of the row's width, leaving the back button at the start.
                    Spacer(modifier = Modifier.weight(1f))
                }

                when {
                    // Loading is checked first, so a prize list already held stays hidden while a
                    // new load runs.
                    state.isLoading -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator(color = Color.White)
                    }
                    // The lambdas go by position in the order draw, auto change, reset; an empty
                    // list after loading falls through to the same spinner.
                    state.prizeList.isNotEmpty() -> LotteryContent(state, { model.startDraw() }, { model.autoChange() }, { model.resetState() })
                    else -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator(color = Color.White)
                    }
                }
            }
        }
    }

    // The wheel's callbacks as ItemProvider hands them over: kind 0 the prize's claim, 1 a draw, else closing the result.
    @JvmStatic
    fun onAutoDraw(model: WelfareScreenModel2): Any = model.autoChange()

    @JvmStatic
    fun onStartClick(model: WelfareScreenModel2): Any = model.startDraw()

    @JvmStatic
    fun onResetClick(model: WelfareScreenModel2): Any = model.resetState()
}
