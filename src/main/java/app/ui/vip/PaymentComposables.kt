/*
 * Draws a VIP purchase page in Compose: a tinted header band, a member card, a row of package
 * chips, a payment-method picker, a buy button and a benefits section. paymentScreen reads
 * everything from one InfoState and passes slices of it to the smaller composables below. Taps
 * travel back up unchanged through the onPackageSelected, onPaymentTypeSelected and onPurchase
 * callbacks. None of these functions keeps state of its own, so a chip or label shows as selected
 * only once the caller puts the new choice into the state it passes back in.
 */
package app.ui.vip

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import app.user.UserInfo
import coil3.compose.AsyncImage
import com.tiegoo.xyy1.R
import model.PaymentPackage

/**
 * Shows one privilege as an icon over its title in a fixed 80dp column, so four of them fit side
 * by side in membershipBenefits.
 */
@Composable
fun couponRow(coupon: VipPrivilege): Unit = Column(
    modifier = Modifier.width(80.dp),
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    // The title string doubles as the icon's content description, so screen readers announce the
    // same text that is shown.
    Image(
        painter = painterResource(id = coupon.iconResId),
        contentDescription = stringResource(id = coupon.titleResId),
        modifier = Modifier.size(32.dp),
    )
    Spacer(modifier = Modifier.height(10.dp))
    Text(
        text = stringResource(id = coupon.titleResId),
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Center,
    )
}

/**
 * Wraps the member card in a rounded, elevated Card that fills whatever box the caller sizes,
 * 135dp high in paymentScreen.
 */
@Composable
fun cardContainer(vipStatus: VipStatus, memberInfo: UserInfo?): Unit = Card(
    modifier = Modifier.fillMaxSize(),
    shape = RoundedCornerShape(8.dp),
    elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
) {
    MemberCardContent(memberInfo = memberInfo, vipStatus = vipStatus)
}

/** The member card: avatar, nickname and VIP expiry over the card artwork. */
@Composable
fun MemberCardContent(memberInfo: UserInfo?, vipStatus: VipStatus): Unit = Box(Modifier.fillMaxSize()) {
    // The artwork is drawn first and cropped to fill, so the column below is painted on top of it.
    Image(painterResource(R.drawable.buy_vipka), null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
    Column(Modifier.fillMaxSize().padding(start = 13.dp, top = 20.dp, end = 20.dp, bottom = 20.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A blank avatar URL becomes null, so no load is attempted and the light-gray circle
            // stays as the placeholder.
            AsyncImage(memberInfo?.avatar?.ifBlank { null }, null, Modifier.size(48.dp).clip(CircleShape).background(Color.LightGray),
                contentScale = ContentScale.Crop)
            Spacer(Modifier.width(10.dp))
            Column {
                // A null or blank nickname falls back to a fixed default name.
                Text(memberInfo?.nickname?.ifBlank { null } ?: "用户", fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
                // An expiry date is shown only for a member whose vipLevel is above zero; for
                // example, vipLevel 0 with a stored date still shows the not-yet-opened fallback
                // text.
                val expiry = memberInfo?.takeIf { it.vipLevel > 0 }?.vipExpireDate?.ifBlank { null }
                Text("到期时间 " + (expiry ?: "暂未开通"), color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 11.sp)
            }
        }
        // The weighted spacer takes the remaining height, pushing the prompt line to the bottom of
        // the card.
        Spacer(Modifier.weight(1f))
        Text("立即开通VIP畅享特权", Modifier.padding(start = 3.dp, bottom = 15.dp), color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 14.sp)
    }
}

/**
 * Draws one package as a 100×107dp card whose fill, border and name colour switch to the primary
 * scheme while it is selected; a tap passes this package to onSelected.
 */
@Composable
fun paymentTypeChip(pkg: PaymentPackage, isSelected: Boolean, onSelected: (PaymentPackage) -> Unit): Unit = Card(
    modifier = Modifier
        .width(100.dp)
        .height(107.dp)
        .clickable { onSelected(pkg) },
    shape = RoundedCornerShape(8.dp),
    colors = CardDefaults.cardColors(
        containerColor = if (isSelected) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surface
    ),
    elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
    border = BorderStroke(
        1.dp,
        if (isSelected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outlineVariant
    ),
) {
    Column(Modifier.fillMaxSize().padding(8.dp), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = pkg.name,
            color = if (isSelected) MaterialTheme.colorScheme.onPrimaryContainer else MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.SemiBold,
        )
        // The price is divided by 100 and printed with two decimals, so a price of 1990 renders as
        // ¥19.90.
        Text("¥" + String.format("%.2f", pkg.price / 100.0), color = MaterialTheme.colorScheme.primary, fontSize = 18.sp)
    }
}

/**
 * Lays out a heading over a horizontally scrolling row of package chips.
 */
@Composable
fun packageSelector(
    selectedPackage: PaymentPackage?,
    packages: List<PaymentPackage>,
    onPackageSelected: (PaymentPackage) -> Unit,
): Unit = Column(
    modifier = Modifier
        .fillMaxWidth()
        .background(MaterialTheme.colorScheme.surface)
        .padding(top = 20.dp, bottom = 16.dp)
) {
    Text(
        text = "选择套餐",
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
    )
    Spacer(modifier = Modifier.height(8.dp))
    // A chip is highlighted when its package equals selectedPackage; with a null selection none
    // is, and an empty list leaves just the heading.
    LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        // Each package is drawn as a chip with its name and price; a tap selects that package.
        items(packages) { item ->
            paymentTypeChip(
                pkg = item,
                isSelected = item == selectedPackage,
                onSelected = onPackageSelected,
            )
        }
    }
}

/**
 * Offers a fixed pair of payment methods and reports a tap through onPaymentTypeSelected; the
 * current choice is shown only by a darker border.
 */
@Composable
fun paymentTypeSelector(
    selectedPaymentType: PaymentMethod,
    onPaymentTypeSelected: (PaymentMethod) -> Unit,
): Unit = Column {
    Text(text = "支付方式", fontWeight = FontWeight.Bold)
    // A Spacer with 4dp padding on every side ends up 8dp tall, the gap under the heading.
    Spacer(modifier = Modifier.padding(4.dp))
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // One label is drawn per method the VIP page offers: WeChat and Alipay.
        listOf(PaymentMethod.WECHAT, PaymentMethod.ALIPAY).forEach { type ->
            val label = if (type == PaymentMethod.WECHAT) "微信支付" else "支付宝"
            // The click has no interaction source and no indication, so a tap shows no ripple;
            // only the border colour changes once the caller updates the selection.
            Text(
                text = label,
                modifier = Modifier
                    .clickable(interactionSource = null, indication = null) { onPaymentTypeSelected(type) }
                    .border(
                        1.dp,
                        if (selectedPaymentType == type) MaterialTheme.colorScheme.onBackground else MaterialTheme.colorScheme.outline,
                        RoundedCornerShape(8.dp)
                    )
                    .padding(8.dp),
            )
        }
    }
}

/**
 * Shows up to four privilege icons, then a heading and one line of text per entry in benefits.
 */
@Composable
fun membershipBenefits(
    coupons: List<VipPrivilege>,
    benefits: List<String>,
): Unit = Column(
    modifier = Modifier
        .fillMaxWidth()
        .background(MaterialTheme.colorScheme.surface)
        .padding(bottom = 10.dp),
) {
    Text(
        text = "会员权益",
        modifier = Modifier.padding(top = 16.dp),
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = 16.sp,
        fontWeight = FontWeight.SemiBold,
    )
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 22.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        // Only the first four privileges are drawn; with fewer, SpaceEvenly spreads the ones
        // present across the width.
        coupons.take(4).forEach { couponRow(coupon = it) }
    }
    Text(
        text = "温馨提示",
        modifier = Modifier.padding(top = 38.dp, bottom = 4.dp),
        color = MaterialTheme.colorScheme.onSurface,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
    )
    benefits.forEach { tip ->
        Text(
            text = tip,
            modifier = Modifier.padding(top = 5.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            lineHeight = 22.sp,
        )
    }
}

/**
 * Stacks the page in one Box: header band, member card, scrolling content, then the loading
 * overlay.
 */
@Composable
fun paymentScreen(
    state: InfoState,
    onBack: () -> Unit,
    onPaymentTypeSelected: (PaymentMethod) -> Unit,
    onPackageSelected: (PaymentPackage) -> Unit,
    contentPadding: PaddingValues,
    onPurchase: () -> Unit = {},
): Unit = Box(
    modifier = Modifier
        .fillMaxSize()
        .padding(contentPadding)
        .background(MaterialTheme.colorScheme.surface)
) {
    // The 155dp band sits at the top, behind the member card.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(155.dp)
            .background(MaterialTheme.colorScheme.surfaceContainerHighest)
            .align(Alignment.TopCenter)
    )
    // Starting 109dp down and 135dp tall, the card overlaps the bottom of the 155dp band and ends
    // at 244dp, above the content that begins at 260dp.
    Box(
        modifier = Modifier
            .padding(vertical = 109.dp)
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .height(135.dp)
            .align(Alignment.TopCenter)
    ) {
        // The card is given a freshly constructed VipStatus; the member's name, avatar and expiry
        // come from state.memberInfo.
        cardContainer(vipStatus = VipStatus(), memberInfo = state.memberInfo)
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 260.dp)
    ) {
        // Each section is its own lazy item, in the order package picker, payment method, purchase
        // button, benefits.
        LazyColumn(
            modifier = Modifier
                .navigationBarsPadding()
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        ) {
            item {
                packageSelector(
                    selectedPackage = state.selectedPackage,
                    packages = state.packages,
                    onPackageSelected = onPackageSelected,
                )
            }
            item {
                paymentTypeSelector(
                    selectedPaymentType = state.paymentType,
                    onPaymentTypeSelected = onPaymentTypeSelected,
                )
            }
            item {
                // The order is created unpaid; VIP is granted only once the server records a payment.
                Column(Modifier.fillMaxWidth().padding(vertical = 16.dp)) {
                    // The button stays disabled until a package is selected and again while an
                    // order is processing, so repeated taps cannot start a second purchase.
                    Button(onPurchase, Modifier.fillMaxWidth(), enabled = state.selectedPackage != null && !state.isProcessing) {
                        Text(if (state.isProcessing) "正在下单…" else "立即开通")
                    }
                    // Any message from the state, such as the outcome of an order, appears under
                    // the button and disappears when message becomes null.
                    state.message?.let { Text(it, Modifier.padding(top = 8.dp), color = MaterialTheme.colorScheme.primary) }
                }
            }
            item {
                // The privileges and tips lists from the state feed the benefits section directly.
                membershipBenefits(coupons = state.privileges, benefits = state.tips)
            }
        }
    }
    // The overlay is drawn last in the Box, so it sits above the header, card and list and covers
    // the whole screen; it shows until the packages have loaded and is removed entirely then.
    if (!state.isLoaded) {
        // Dimmed overlay with a centered spinner
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.5f)),
            contentAlignment = Alignment.Center,
        ) {
            // The spinner takes the primary colour and is centred inside the half-transparent
            // black overlay.
            CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
        }
    }
}
