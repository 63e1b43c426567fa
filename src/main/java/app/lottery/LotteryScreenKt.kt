/*
 * Compose screens for two lottery pages, both driven by state that the caller owns. LotteryContent
 * draws a coin wheel through LotteryWheel, which places each prize with WheelSlot. LotteryPage
 * draws a 3x3 prize grid through DrawGrid, which draws its cells with PrizeCard. Each page reads
 * counts, flags and indices from its state object and reports taps only through the onDraw,
 * onAdClick and onClose callbacks, so spinning, highlighting and rewards are handled by the
 * caller. While showDialog is set, each page lays a result dialog (PrizeDialog or ItemDialog) over
 * itself for the prize at the current index.
 */
@file:JvmName("LotteryScreenKt")

package app.lottery

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil3.compose.AsyncImage
import com.tiegoo.xyy1.R
import kotlin.math.cos
import kotlin.math.sin

/**
 * Coin wheel page. The result dialog is composed after the scrolling column, so it appears above
 * the page while state.showDialog is true.
 */
@Composable
fun LotteryContent(
    state: CoinLotteryState,
    onDraw: () -> Unit,
    onAdClick: () -> Unit,
    onClose: () -> Unit
) {
    // The page scrolls as one column, and unlike LotteryPage it adds no status-bar padding.
    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        // height(142) with a top padding of 40 leaves 102dp for the banner, which
        // ContentScale.None draws at its own size without scaling.
        AsyncImage(
            model = R.drawable.choujiang1_banner,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(142.dp)
                .padding(top = 40.dp),
            contentScale = ContentScale.None
        )
        // The label and the count sit side by side and centred, with the count in a heavier
        // weight; for example, remainingTimes 2 and dailyLimit 5 show as 2/5.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            horizontalArrangement = Arrangement.Center
        ) {
            Text(
                "今日剩余次数",
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Normal
            )
            Text(
                "${state.remainingTimes}/${state.dailyLimit}",
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium
            )
        }
        // All three conditions must hold. With 3 draws left, no spin running, 50 coins held and
        // 100 required, canDraw is false and the wheel shows the disabled start image.
        val canDraw = state.remainingTimes > 0 && !state.isRunning && state.userCoin >= state.requiredCoin
        // The pointer angle is taken directly from state.rotation, so the caller animates the spin
        // by changing that value.
        LotteryWheel(state.prizeList, state.rotation, state.isRunning, onDraw, canDraw, state.loadAnimating, state.winIndex, state.showDialog)
        RecentWinnerList(state.rules)
        Spacer(Modifier.height(30.dp))
        // This spacer has no size of its own, so it takes the navigation bar inset as its height
        // and lets the last content scroll clear of the bar.
        Spacer(Modifier.navigationBarsPadding())
    }
    if (state.showDialog) {
        // getOrNull turns an out-of-range winIndex, e.g. -1, into a null prize instead of
        // throwing. By argument position, onAdClick becomes the claim action, onClose the close
        // action, and showAdButton the flag that chooses between them.
        PrizeDialog(state.prizeList.getOrNull(state.winIndex), onAdClick, onClose, state.showAdButton, state.finalReward)
    }
}

/**
 * Result popup for a coin prize. While enabled is true, the only way out is the claim button,
 * which calls onDismiss. Otherwise back, a tap outside or the close button each call onAction.
 */
@Composable
fun PrizeDialog(
    prize: CoinPrize?,
    onDismiss: () -> Unit,
    onAction: () -> Unit,
    enabled: Boolean,
    message: String
) {
    // usePlatformDefaultWidth = false lets the inner Box fill the whole window. The check in
    // onDismissRequest matches the two dismiss flags, so while enabled is true a back press or an
    // outside tap does nothing.
    Dialog(
        onDismissRequest = { if (!enabled) onAction() },
        properties = DialogProperties(
            dismissOnBackPress = !enabled,
            dismissOnClickOutside = !enabled,
            usePlatformDefaultWidth = false
        )
    ) {
        Box(Modifier.fillMaxSize()) {
            Column(Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
            // The coin line appears only when a prize was found; the message is shown under it in
            // either case.
            prize?.let { Text("抽中${it.coin}金币", color = Color.White, fontSize = 20.sp) }
            Text(message)
            // The claim while the prize waits for it (enabled), else closing the result.
            if (enabled) TextButton(onClick = onDismiss) { Text("领取") } else TextButton(onClick = onAction) { Text("关闭") }
            }
        }
    }
}

/**
 * Board for the grid page: up to eight prize cells around a central draw button, over a 285x293dp
 * background. The cell whose index equals winIndex is highlighted, and enabled sets both the
 * button image and whether taps reach onDraw.
 */
@Composable
fun DrawGrid(
    list: List<Prize>,
    winIndex: Int,
    isRunning: Boolean,
    onDraw: () -> Unit,
    enabled: Boolean
) {
    Box(Modifier.fillMaxWidth().padding(top = 50.dp), contentAlignment = Alignment.Center) {
        Box(
            Modifier.size(285.dp, 293.dp).background(Color.Transparent, RectangleShape),
            contentAlignment = Alignment.Center
        ) {
            AsyncImage(
                model = R.drawable.choujiang2_bg_square,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit
            )
            Box(Modifier.fillMaxSize()) {
                // Entries from index 8 onward are not drawn.
                list.forEachIndexed { index, prize ->
                    if (index < 8) {
                        // Cells of the 3x3 grid around the centre button
                        val position = when (index) {
                            // Offsets are in dp from the board's top-left corner. Columns sit at
                            // 22, 107 and 192 and rows at 26, 111 and 196, each 85 apart, so 71dp
                            // cells leave 14dp gaps. Indices run left to right and top to bottom,
                            // skipping the centre at (107, 111); index 4, for example, is the
                            // middle-right cell.
                            0 -> (22f to 26f)
                            1 -> (107f to 26f)
                            2 -> (192f to 26f)
                            3 -> (22f to 111f)
                            4 -> (192f to 111f)
                            5 -> (22f to 196f)
                            6 -> (107f to 196f)
                            7 -> (192f to 196f)
                            else -> (0f to 0f)
                        }
                        // Size is set before the offset, so each cell stays 71dp and is only
                        // moved.
                        PrizeCard(prize, winIndex == index, Modifier.size(71.dp).offset(position.first.dp, position.second.dp))
                    }
                }
            }
            // The parent's contentAlignment centres this 75dp circular tap area on the empty
            // middle cell. indication = null removes the ripple, and the remembered interaction
            // source is kept across recompositions.
            Box(
                Modifier
                    .size(75.dp)
                    .clip(CircleShape)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        enabled = enabled,
                        onClick = { onDraw() }
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The go image and the disabled image swap on the same flag that enables the
                // click.
                AsyncImage(
                    model = if (enabled) R.drawable.choujiang2_go else R.drawable.choujiang2_icon_no_click,
                    contentDescription = null,
                    modifier = Modifier.size(60.dp)
                )
            }
        }
    }
}

/**
 * Result popup for the grid page. It follows the same dismiss rules as PrizeDialog, and also
 * announces a prize of type 2 by its phone field instead of a coin count.
 */
@Composable
fun ItemDialog(
    prize: Prize?,
    onDismiss: () -> Unit,
    onAction: () -> Unit,
    enabled: Boolean,
    message: String
) {
    Dialog(
        onDismissRequest = { if (!enabled) onAction() },
        properties = DialogProperties(
            dismissOnBackPress = !enabled,
            dismissOnClickOutside = !enabled,
            usePlatformDefaultWidth = false
        )
    ) {
        Box(Modifier.fillMaxSize()) {
            Column(Modifier.align(Alignment.Center), horizontalAlignment = Alignment.CenterHorizontally) {
            prize?.let { Text(if (it.type == 2) "抽中${it.phone}" else "抽中${it.coin}金币", color = Color.White, fontSize = 20.sp) }
            Text(message)
            if (enabled) TextButton(onClick = onDismiss) { Text("领取") } else TextButton(onClick = onAction) { Text("关闭") }
            }
        }
    }
}

/**
 * Shows the list as one comma-separated string of each item's toString, in small text inside a
 * card fixed at 166dp high. The element type is not checked.
 */
@Composable
fun RecentWinnerList(list: List<*>) {
    Box(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(top = 40.dp)
    ) {
        Card(
            Modifier.fillMaxWidth().height(166.dp),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.cardColors(containerColor = Color(4285488886))
        ) {
            Text(list.joinToString(), fontSize = 8.sp)
        }
    }
}

/**
 * Shows the same joined text as RecentWinnerList, but in a card that takes the height of its text,
 * with 32dp side and 16dp vertical margins.
 */
@Composable
fun WinnerMarquee(list: List<*>) {
    Card(
        Modifier.fillMaxWidth().padding(horizontal = 32.dp, vertical = 16.dp),
        shape = RoundedCornerShape(8.dp),
        colors = CardDefaults.cardColors(containerColor = Color(4293210205))
    ) {
        Text(list.joinToString(), fontSize = 8.sp)
    }
}

/**
 * Wheel for the coin page inside a 302dp square: the dial image, one WheelSlot per prize, a
 * rotating pointer and a start button. The pointer and the button are centred by explicit offsets
 * from the square's top-left corner.
 */
@Composable
fun LotteryWheel(
    list: List<CoinPrize>,
    rotation: Float,
    isRunning: Boolean,
    onDraw: () -> Unit,
    enabled: Boolean,
    loadAnimating: Boolean,
    winIndex: Int,
    showDialog: Boolean
) {
    Box(
        Modifier.fillMaxWidth().padding(top = 50.dp),
        contentAlignment = Alignment.Center
    ) {
        Box(Modifier.size(302.dp)) {
            AsyncImage(
                model = R.drawable.choujiang1_pan,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit
            )
            list.forEachIndexed { index, prize -> WheelSlot(prize, index) }
            // (302 - 136) / 2 = 83dp, which centres the 136dp pointer box on the dial.
            val gap = (302f - 136f) / 2f
            // graphicsLayer rotates around this box's centre, which is the dial centre, so
            // rotation is the pointer's angle in degrees.
            Box(
                Modifier
                    .size(136.dp)
                    .absoluteOffset(gap.dp, gap.dp)
                    .graphicsLayer { rotationZ = rotation },
                contentAlignment = Alignment.Center
            ) {
                // Moving the image 20dp up inside the rotating box takes it off the pivot, so it
                // swings around the dial centre instead of turning in place.
                AsyncImage(
                    model = R.drawable.choujiang1_icon_pointer,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize().offset(y = (-20).dp)
                )
            }
            // The running check is applied again here, so the button stays locked during a spin
            // whatever value the caller passes as enabled.
            val startEnabled = enabled && !isRunning
            // (302 - 76) / 2 = 113dp, which centres the 76dp start button on the dial.
            val buttonGap = (302f - 76f) / 2f
            AsyncImage(
                model = if (startEnabled) {
                    R.drawable.choujiang1_icon_start_button
                } else {
                    R.drawable.choujiang1_icon_no_click
                },
                contentDescription = null,
                modifier = Modifier
                    .size(76.dp)
                    .absoluteOffset(buttonGap.dp, buttonGap.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        enabled = startEnabled,
                        onClick = { onDraw() }
                    )
            )
        }
    }
}

/**
 * Grid page. It follows LotteryContent's layout but adds status-bar padding, shows a prize grid
 * instead of the wheel, and puts no coin-balance condition on drawing.
 */
@Composable
fun LotteryPage(
    state: PhoneLotteryState,
    onDraw: () -> Unit,
    onAdClick: () -> Unit,
    onClose: () -> Unit
) {
    Column(
        Modifier.fillMaxSize().statusBarsPadding()
            .verticalScroll(rememberScrollState())
    ) {
        // The 40dp top padding sits inside the 142dp box, leaving 102dp in which the banner is
        // drawn unscaled.
        Box(Modifier.fillMaxWidth().height(142.dp).padding(top = 40.dp)) {
            AsyncImage(
                model = R.drawable.choujiang2_banner,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.None
            )
        }
        Text(
            "今日剩余次数",
            Modifier.fillMaxWidth().padding(top = 8.dp),
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center
        )
        // The count is built as an annotated string with Medium weight over the whole text, e.g.
        // "2/5".
        Text(
            buildAnnotatedString {
                withStyle(SpanStyle(fontWeight = FontWeight.Medium)) {
                    append("${state.remainingTimes}/${state.dailyLimit}")
                }
            },
            Modifier.fillMaxWidth(),
            color = Color.White,
            fontSize = 18.sp,
            textAlign = TextAlign.Center
        )
        // Only the remaining draws and the running flag gate the button here; the user's coin
        // balance is not checked.
        val canDraw = state.remainingTimes > 0 && !state.isRunning
        // currentIndex picks the highlighted cell, so the caller moves the highlight around the
        // grid by updating it.
        DrawGrid(state.prizeList, state.currentIndex, state.isRunning, onDraw, canDraw)
        WinnerMarquee(state.rules)
        Spacer(Modifier.height(30.dp))
        Spacer(Modifier.navigationBarsPadding())
    }
    // As on the coin page, argument order makes onAdClick the claim action, onClose the close
    // action and showAdButton the flag that chooses between them.
    if (state.showDialog) {
        // The dialog shows the prize that the grid's highlight (currentIndex) stopped on.
        ItemDialog(state.prizeList.getOrNull(state.currentIndex), onAdClick, onClose, state.showAdButton, state.finalReward)
    }
}

/**
 * Places one prize label and coin image on the wheel's ring, at an angle set by its index.
 */
@Composable
fun WheelSlot(prize: CoinPrize, index: Int) {
    // Slots sit on a circle around the wheel centre, one every 60 degrees
    val center = 302f / 2f
    // Index 0 starts at -60 degrees and each later index adds 60, so positions repeat every six
    // indices; index 6 lands where index 0 does. Screen y grows downward, so a negative angle
    // points up and to the right.
    val angle = Math.toRadians(index * 60.0 + -60.0)
    // The radius is 95.5dp from the centre at 151, so index 0 gives x = 151 + cos(-60°)·95.5 ≈
    // 198.8.
    val x = center + (cos(angle) * 95.5).toFloat()
    // The ring's centre is raised 8dp, so index 0 gives y = 143 + sin(-60°)·95.5 ≈ 60.3.
    val y = center - 8f + (sin(angle) * 95.5).toFloat()

    // Subtracting half of the 90dp size puts the slot's centre, not its corner, on the computed
    // point.
    Box(
        Modifier.size(90.dp).absoluteOffset((x - 45).dp, (y - 45).dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                "${prize.coin}金币",
                Modifier.padding(bottom = 3.dp),
                color = Color(4279962492),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
            AsyncImage(model = R.drawable.bi, contentDescription = null, modifier = Modifier.size(45.dp),)
        }
    }
}

/**
 * Grid cell made of a frame image, a prize icon and text. When selected, it gains a tinted
 * background, a border, a shadow and a tinted overlay.
 */
@Composable
fun PrizeCard(prize: Prize, selected: Boolean, modifier: Modifier) {
    // The caller's modifier, which holds the size and offset, comes first. Clipping comes next, so
    // the selected background is cut to the rounded shape.
    Box(
        modifier
            .clip(RoundedCornerShape(8.dp))
            .background(if (selected) Color(855638016) else Color.Transparent, RectangleShape)
            .then(
                if (selected) {
                    // This decoration is added only to the selected cell; the other branch adds
                    // nothing.
                    Modifier
                        .border(2.dp, Color(4294966470), RoundedCornerShape(8.dp))
                        .shadow(
                            10.dp,
                            RoundedCornerShape(8.dp),
                            ambientColor = Color(2583669504),
                            spotColor = Color(2583669504)
                        )
                } else {
                    Modifier
                }
            )
    ) {
        AsyncImage(
            model = R.drawable.choujiang2_picture_square,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.None
        )
        Column(
            Modifier.fillMaxSize().padding(4.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The box is 33dp tall, including 8dp of top padding, so the icon scales to fill the
            // remaining 25dp of height.
            Box(Modifier.height(33.dp).padding(top = 8.dp), contentAlignment = Alignment.Center) {
                AsyncImage(
                    model = if (prize.type == 2) R.drawable.choujiang2_picture_iphone else R.drawable.bi,
                    contentDescription = null,
                    modifier = Modifier.fillMaxHeight(),
                    contentScale = ContentScale.FillHeight
                )
            }
            // A type 2 card shows the phone field with the phone image; any other type shows its
            // coins with the coin image.
            val text = if (prize.type == 2) prize.phone else "${prize.coin}金币"
            Text(
                text,
                color = Color(4292942004),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )
        }
        // This overlay is declared after the content, so it is drawn on top of it and tints the
        // whole selected card.
        if (selected) {
            Box(Modifier.fillMaxSize().clip(RoundedCornerShape(8.dp)).background(Color(855638016), RectangleShape))
        }
    }
}
