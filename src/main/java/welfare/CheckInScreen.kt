/*
 * Shows a daily check-in screen whose state lives in remembered MutableStates created in Content
 * and passed down to ScreenBody, which draws the header, the day grid and a reward overlay.
 * Tapping an unchecked day raises the overlay, and when its animation ends the overlay closes and
 * 40 points are added. Long-pressing spends the make-up cost when make-up is on and the balance
 * covers it. advanceOffsetPublic applies the same close-and-add step for any caller that holds the
 * two states.
 */
package welfare

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui2.AppBarComponents.AppBar
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ExperimentalMaterial3Api
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.core.screen.ScreenKey
import cafe.adriel.voyager.core.screen.uniqueScreenKey
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.tiegoo.xyy1.R
import app.components.AppScaffold

@OptIn(ExperimentalMaterial3Api::class)
class CheckInScreen : Screen {

    companion object {
        /**
         * The reward animation's end, as community2.ThreadErrorLambda (kind 1) calls it: closes the overlay and
         * adds 40 to the header's points, as ScreenBody's PulseAnimation callback does.
         */
        @JvmStatic
        fun advanceOffsetPublic(rewardShown: MutableState<Boolean>, points: MutableState<Int>): Any {
            // The overlay flag is cleared before the points change, and the result is Unit typed
            // as Any, so callers get no value back.
            rewardShown.value = false
            points.value += 40
            return Unit
        }
    }

    @Composable
    override fun Content() {
        // currentOrThrow throws when no Voyager Navigator is provided above this screen.
        val navigator = LocalNavigator.currentOrThrow
        // The point balance shown in the header, starting at 1580.
        val pointsState = remember { mutableStateOf(1580) }
        // Only the header reads this, and nothing here changes it.
        val streakState = remember { mutableStateOf(20) }
        val scrollSpeedState = remember { mutableStateOf(3) }
        // There are seven days, remembered once: days 1 to 3 start checked and the last entry is
        // the special one, which never gets make-up. The list is not state, so tapping a day does
        // not change its isChecked.
        val checkInDays = remember {
            listOf(
                CheckInDay("第1天", 10, true, false),
                CheckInDay("第2天", 20, true, false),
                CheckInDay("第3天", 30, true, false),
                CheckInDay("第4天", 40, false, false),
                CheckInDay("第5天", 50, false, false),
                CheckInDay("第6天", 60, false, false),
                CheckInDay("神秘大礼", 0, false, true)
            )
        }
        // Set by tapping an unchecked day and cleared when the overlay's animation finishes.
        val rewardShownState = remember { mutableStateOf(false) }
        val makeUpEnabledState = remember { mutableStateOf(true) }
        // The points taken per make-up long-press, read both by the deduction and by every
        // DayItem.
        val makeUpCostState = remember { mutableStateOf(100) }
        AppScaffold(
            topBar = { scrollBehavior -> TopBarContent(navigator, scrollBehavior) },
        ) { paddingValues ->
            ScreenBody(
                list = checkInDays,
                points = pointsState,
                streak = streakState,
                rewardShown = rewardShownState,
                makeUpEnabled = makeUpEnabledState,
                makeUpCost = makeUpCostState,
                paddingValues = paddingValues
            )
        }
    }

    /**
     * uniqueScreenKey gives each instance its own key, so two CheckInScreens on the stack are kept
     * apart.
     */
    override val key: ScreenKey = uniqueScreenKey
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TopBarContent(
    navigator: Navigator,
    scrollBehavior: TopAppBarScrollBehavior
) {
    // The navigation icon pops this screen, and the text action pushes TaskScreen onto the same
    // navigator.
    AppBar(
        title = stringResource(R.string.daily_check_in),
        color = MaterialTheme.colorScheme.primary,
        onClickNavigation = { navigator.pop() },
        action = {
            IconButton(onClick = { navigator.push(TaskScreen) }) {
                Text(
                    "记时Screen",
                    color = MaterialTheme.colorScheme.onSurface,
                    softWrap = false,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
        },
        scrollBehavior = scrollBehavior,
    )
}

@Composable
private fun ScreenBody(
    list: List<CheckInDay>,
    points: MutableState<Int>,
    streak: MutableState<Int>,
    rewardShown: MutableState<Boolean>,
    makeUpEnabled: MutableState<Boolean>,
    makeUpCost: MutableState<Int>,
    paddingValues: PaddingValues,
) {
    // The background is applied before the padding, so the gradient also fills the area under the
    // scaffold's bars while the content is inset.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    listOf(MaterialTheme.colorScheme.primary, MaterialTheme.colorScheme.surfaceVariant)
                )
            )
            .padding(paddingValues)
    ) {
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
        ) {
            // Reading .value during composition makes the header recompose whenever points or
            // streak change.
            CheckInHeader(points.value, streak.value)
            Spacer(modifier = Modifier.height(20.dp))
            ShowTaskList(
                days = list,
                onItemClick = { index ->
                    if (!list[index].isChecked) {
                        // For example, index 0 (day 1, already checked) does nothing, while index
                        // 3 (day 4) opens the overlay.
                        rewardShown.value = true
                    }
                },
                onItemLongClick = { _ ->
                    // 开关打开且当前值不低于阈值时扣减
                    if (makeUpEnabled.value && points.value >= makeUpCost.value) {
                        // With the starting 1580 points and a cost of 100, a long-press leaves
                        // 1480; below 100 points the press does nothing. The pressed index is
                        // ignored.
                        points.value -= makeUpCost.value
                    }
                },
                makeUpEnabled = makeUpEnabled.value,
                makeUpCost = makeUpCost.value,
            )
            Spacer(modifier = Modifier.height(20.dp))
            HorizontalDivider()
            Spacer(modifier = Modifier.height(32.dp))
        }

        // Because it is drawn after the Column in the same Box, the overlay sits on top of the
        // scrolling content.
        if (rewardShown.value) {
            // 关闭弹窗并加 40
            PulseAnimation {
                // These are the same two steps as advanceOffsetPublic, in the same order.
                rewardShown.value = false
                points.value += 40
            }
        }
    }
}
