/*
 * Shows the welfare rules page as a back button and title bar over a gradient background, followed
 * by either a spinner or a scrollable list of rule sections. The screen model is remembered for
 * this screen. loadRules runs once when the content enters composition. The collected state then
 * decides which branch is drawn. If loading ends with an error and no rules, the area below the
 * title stays empty.
 */
package welfare

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import androidx.compose.material3.MaterialTheme

object WelfareRuleScreen : Screen {
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // rememberScreenModel keeps a single WelfareRuleModel for this screen, so the loaded state
        // survives recomposition.
        val model = rememberScreenModel { WelfareRuleModel() }
        val uiState by model.state.collectAsState()

        // Because the key is Unit, the load starts once per entry into composition rather than on
        // every recomposition. It is cancelled if the content leaves composition.
        LaunchedEffect(Unit) {
            model.loadRules()
        }

        val colors = MaterialTheme.colorScheme

        // The gradient runs top to bottom, from the theme's primaryContainer color to its surface
        // color.
        Box(
            modifier =
                Modifier.fillMaxSize()
                    .background(
                        Brush.verticalGradient(
                            colors = listOf(colors.primaryContainer, colors.surface),
                        ),
                    ),
        ) {
            // statusBarsPadding keeps the title bar below the system status bar.
            Column(
                modifier =
                    Modifier.fillMaxSize()
                        .statusBarsPadding(),
            ) {
                Box(
                    modifier =
                        Modifier.fillMaxWidth()
                            .height(44.dp),
                ) {
                    // Popping the navigator returns to the screen that pushed this one.
                    IconButton(
                        onClick = { navigator.pop() },
                        modifier =
                            Modifier.align(Alignment.CenterStart)
                                .padding(start = 16.dp),
                    ) {
                        // The null content description leaves this icon without an accessibility
                        // label.
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, null)
                    }
                    Text(
                        text = "福利规则",
                        modifier = Modifier.align(Alignment.Center),
                        color = colors.onSurface,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }

                // isLoading starts true, and the model sets it to false on success, on a failed
                // result and on an exception, so the spinner is replaced in each case.
                if (uiState.isLoading) {
                    Box(Modifier.fillMaxSize(), Alignment.Center) {
                        CircularProgressIndicator()
                    }
                } else {
                    Column(
                        modifier =
                            Modifier.fillMaxSize()
                                .verticalScroll(rememberScrollState())
                                .padding(bottom = 30.dp),
                    ) {
                        // Each section, together with its 50 dp spacer above it, appears only when
                        // its list is non-empty. When both lists are empty, the column holds only
                        // the bottom spacer.
                        if (uiState.signinRules.isNotEmpty()) {
                            Spacer(Modifier.height(50.dp))
                            SectionHeader(title = "签到规则说明", rules = uiState.signinRules)
                        }

                        if (uiState.fillRules.isNotEmpty()) {
                            Spacer(Modifier.height(50.dp))
                            SectionHeader(title = "补签规则说明", rules = uiState.fillRules)
                        }
                        // The spacer's height equals the navigation bar inset, so the last rules
                        // can scroll clear of that bar.
                        Spacer(Modifier.navigationBarsPadding())
                    }
                }
            }
        }
    }
}
