/*
 * Shows a screen of recharge records, filled with generated sample data after a one-second delay.
 * Content keeps the record list and a loading flag as remembered Compose state. A LaunchedEffect
 * fills that state once, and the scaffold passes it to renderBody, which chooses a loading, empty
 * or list view. Each record becomes a card built by renderRecordCardContent, with a status chip
 * whose colors come from two matching status-to-color mappings. The top bar's back action pops the
 * navigator.
 */
package app.wallet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AttachMoney
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui2.AppBarComponents.AppBar
import app.banner.StatusBanner
import app.ui.vip.PaymentMethod
import app.components.AppScaffold
import app.status.ServiceState
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Declared as a singleton Screen, so it holds no per-visit fields; all per-visit data lives in
 * remember blocks inside Content and is rebuilt whenever Content enters composition again.
 */
object RechargeScreen : Screen {
    /**
     * 充值记录页面
     *
     * 功能：
     * - 展示所有充值记录
     * - 显示充值状态
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        // currentOrThrow fails if Content runs outside a Voyager Navigator, so this screen must be
        // pushed onto a navigator.
        val navigator = LocalNavigator.currentOrThrow
        // Starts empty so the first frame has a list to read before the sample data arrives.
        var records by remember { mutableStateOf<List<RechargeRecord>>(emptyList()) }
        // Starts as true so that renderBody shows the spinner, not the empty state, while the list
        // is still empty at first.
        var isLoading by remember { mutableStateOf(true) }

        // 模拟加载数据
        LaunchedEffect(Unit) {
            // A Unit key makes this effect run once each time Content enters composition, not on
            // every recomposition. The delay suspends only this coroutine and does not block the
            // UI thread.
            kotlinx.coroutines.delay(1000)
            // Writing both state values triggers a recomposition, which moves renderBody from the
            // loading branch to the list branch.
            records = getSampleRecords()
            isLoading = false
        }

        // The scaffold supplies the scroll behavior to the top bar and the inner padding to the
        // body; the body applies that padding so content does not sit under the bar.
        AppScaffold(
            topBar = { scrollBehavior ->
                renderTopBar(navigator, scrollBehavior)
            },
            containerColor = MaterialTheme.colorScheme.surface
        ) { paddingValues ->
            renderBody(isLoading, records, paddingValues)
        }
    }

    /**
     * 渲染顶部应用栏
     *
     * - 标题为“充值记录”
     * - 提供返回导航功能
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun renderTopBar(navigator: Navigator, scrollBehavior: TopAppBarScrollBehavior) {
        // The title is a fixed string. The up action goes through onBackClick, so back handling
        // lives in one place.
        AppBar(
            title = "充值记录",
            navigateUp = { onBackClick(navigator) },
            scrollBehavior = scrollBehavior
        )
    }

    /**
     * 返回按钮点击处理
     */
    private fun onBackClick(navigator: Navigator) {
        // Removes this screen from the top of the Voyager stack and returns to the screen beneath
        // it.
        navigator.pop()
    }

    /**
     * 渲染页面主体内容
     *
     * - 根据加载状态和数据情况显示加载、空状态或列表
     */
    @Composable
    private fun renderBody(
        isLoading: Boolean,
        records: List<RechargeRecord>,
        paddingValues: PaddingValues
    ) {
        // The scaffold padding is applied before the background, so the surface color fills only
        // the padded content area.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .background(MaterialTheme.colorScheme.surface)
        ) {
            // The banner always sits above whichever branch the when below selects, with the state
            // passed in as a constant.
            Column(modifier = Modifier.fillMaxSize()) {
                // 顶部服务状态提示
                StatusBanner(
                    Modifier.fillMaxWidth().padding(16.dp, 8.dp),
                    ServiceState.API_UNAVAILABLE
                )
                // The order of the branches matters: loading is tested first, so the empty list
                // present before loading ends never shows the empty state.
                when {
                    isLoading -> {
                        renderLoading()
                    }
                    // Reached only after loading has finished and the list is still empty.
                    records.isEmpty() -> {
                        renderEmptyState()
                    }
                    else -> {
                        // Any non-empty list reaches this branch, and only then is the lazy list
                        // built.
                        renderRecordList(records)
                    }
                }
            }
        }
    }

    /**
     * 渲染空状态页面
     *
     * - 使用图标和文字组合，居中显示
     */
    @Composable
    private fun renderEmptyState() {
        // Fills the space left under the banner and centers the icon and text as one group.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // 空状态图标
                Icon(
                    imageVector = Icons.Default.AttachMoney,
                    contentDescription = null,
                    modifier = Modifier.size(64.dp),
                    tint = MaterialTheme.colorScheme.outline
                )

                Spacer(modifier = Modifier.height(16.dp))

                // 空状态提示文字
                Text(
                    text = "暂无充值记录",
                    color = MaterialTheme.colorScheme.outline,
                    fontSize = 16.sp
                )
            }
        }
    }

    /**
     * 渲染加载状态
     */
    @Composable
    private fun renderLoading() {
        // 居中的加载指示器
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // An indeterminate spinner with no progress value, shown only while isLoading is true.
            CircularProgressIndicator()
        }
    }

    /**
     * 渲染记录列表
     *
     * - 使用LazyColumn实现长列表滚动
     */
    @Composable
    private fun renderRecordList(records: List<RechargeRecord>) {
        // The gray background spans the whole list area, so the 12 dp gaps from spacedBy show
        // between the surface-colored cards.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.LightGray),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Items are given no key, so each row is identified by its position in the list.
            items(records) { record ->
                renderRecordCard(record)
            }
        }
    }

    /**
     * 渲染记录项
     *
     * - 容器: Card, 圆角12dp, elevation=2dp
     */
    @Composable
    private fun renderRecordCard(record: RechargeRecord) {
        // Sets the card's shape, color and elevation, and leaves the layout of its rows to
        // renderRecordCardContent.
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
        ) {
            renderRecordCardContent(record)
        }
    }

    /**
     * 渲染记录卡片内容
     *
     * - 从上到下依次为：套餐名称与状态、充值金额、获得书币、支付方式与时间、订单号
     */
    @Composable
    private fun renderRecordCardContent(record: RechargeRecord) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            // 套餐名称和充值状态标签
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = record.packageName,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold
                )

                // SpaceBetween pushes the chip to the right edge, opposite the package name.
                renderStatusChip(record.status)
            }

            Spacer(modifier = Modifier.height(8.dp))

            // 充值金额
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    text = "充值金额",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 14.sp
                )

                // The amount goes into the string as it is, with no formatting; a sample amount of
                // 98 shows as ¥98.
                Text(
                    text = "¥${record.amount}",
                    color = MaterialTheme.colorScheme.primary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            Spacer(modifier = Modifier.height(4.dp))

            // 获得书币数量
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    text = "获得书币",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 14.sp
                )

                // Only coins is shown here; the record's bonus field is not read anywhere on the
                // card.
                Text(
                    text = "${record.coins}书币",
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 14.sp
                )
            }

            Spacer(modifier = Modifier.height(8.dp))

            // 支付方式和充值时间
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Any payment method other than the three named ones falls into the else label.
                val paymentMethodText = when (record.paymentMethod) {
                    PaymentMethod.ALIPAY -> "支付宝"
                    PaymentMethod.WECHAT -> "微信支付"
                    PaymentMethod.PAYPAL -> "PayPal"
                    else -> "其他"
                }

                Text(
                    text = paymentMethodText,
                    color = MaterialTheme.colorScheme.outline,
                    fontSize = 12.sp
                )

                // Builds a new formatter each time this content is composed, using the device's
                // default locale. createTime is read as epoch milliseconds.
                val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                val timeText = dateFormat.format(Date(record.createTime))

                Text(
                    text = timeText,
                    color = MaterialTheme.colorScheme.outline,
                    fontSize = 12.sp
                )
            }

            // 订单号
            Spacer(modifier = Modifier.height(4.dp))
            // The order ID goes under the payment row with a 4 dp gap and is shown in full on its
            // own line.
            Text(
                text = "订单号：${record.orderId}",
                color = MaterialTheme.colorScheme.outline,
                fontSize = 12.sp
            )
        }
    }

    /**
     * 渲染状态标签
     *
     * - 按充值状态选择颜色，背景使用该颜色的低透明度版本
     */
    @Composable
    private fun renderStatusChip(status: RechargeStatus) {
        // 状态颜色映射
        val backgroundColor = when (status) {
            // This when has no else branch, so the status type's values must all be listed;
            // renderStatusText repeats the same mapping.
            RechargeStatus.SUCCESS -> MaterialTheme.colorScheme.tertiary
            RechargeStatus.FAILED -> MaterialTheme.colorScheme.secondary
            RechargeStatus.PENDING -> MaterialTheme.colorScheme.error
        }

        // The chip background is the status color at 10% alpha, and the text drawn on it uses the
        // same color at full strength.
        Surface(
            shape = RoundedCornerShape(4.dp),
            color = backgroundColor.copy(alpha = 0.1f)
        ) {
            renderStatusText(status)
        }
    }

    /**
     * 渲染状态文字
     *
     * - 文字颜色与标签背景的基础颜色相同
     */
    @Composable
    private fun renderStatusText(status: RechargeStatus) {
        // Must match renderStatusChip's mapping; if only one of them changes, the text and its
        // background no longer share a hue.
        val textColor = when (status) {
            RechargeStatus.SUCCESS -> MaterialTheme.colorScheme.tertiary
            RechargeStatus.FAILED -> MaterialTheme.colorScheme.secondary
            RechargeStatus.PENDING -> MaterialTheme.colorScheme.error
        }

        // The label comes from the status value itself, so its wording is set by the status type,
        // not by this screen.
        Text(
            text = status.label, // 显示状态的描述
            modifier = Modifier.padding(8.dp, 4.dp),
            color = textColor,
            fontSize = 12.sp // 小号字体适合标签显示
        )
    }

    /**
     * 获取示例充值记录数据
     *
     * - 生成10条记录，覆盖不同的套餐、支付方式和充值状态
     * - 每条记录的时间依次向前推一天
     */
    private fun getSampleRecords(): List<RechargeRecord> {
        // Builds exactly ten records, with IDs REC1 through REC10.
        val records = mutableListOf<RechargeRecord>()
        // Read once, so every record's time is counted back from the same moment; orderId calls
        // the clock again for each record. Record i gets currentTime minus i days. For i = 1 that
        // is 86,400,000 ms earlier. The 1000L makes the product a Long.
        val currentTime = System.currentTimeMillis()

        (1..10).forEach { i ->
            records.add(
                RechargeRecord(
                    id = "REC$i",
                    orderId = "ORD${System.currentTimeMillis()}$i",
                    packageName = when (i % 4) {
                        // Package, amount, coins and bonus all key on i % 4, so they stay in step.
                        // For example, i = 1, 5 and 9 all get the 98 package with 500 coins and an
                        // 80 bonus, and i = 4 and 8 get the 328 package.
                        0 -> "超值套餐 - 328元"
                        1 -> "热门套餐 - 98元"
                        2 -> "基础套餐 - 20元"
                        else -> "豪华套餐 - 188元"
                    },
                    amount = when (i % 4) {
                        0 -> 328
                        1 -> 98
                        2 -> 20
                        else -> 188
                    },
                    coins = when (i % 4) {
                        0 -> 1800
                        1 -> 500
                        2 -> 100
                        else -> 1000
                    },
                    bonus = when (i % 4) {
                        0 -> 400
                        1 -> 80
                        2 -> 10
                        else -> 200
                    },
                    paymentMethod = when (i % 3) {
                        // i % 3 cycles the payment method separately from the package: i = 1 gives
                        // WECHAT, i = 2 gives PAYPAL and i = 3 gives ALIPAY, so the same package
                        // can come with different methods.
                        0 -> PaymentMethod.ALIPAY
                        1 -> PaymentMethod.WECHAT
                        else -> PaymentMethod.PAYPAL
                    },
                    status = when (i) {
                        // Only i = 5 is PENDING and only i = 8 is FAILED; the other eight records
                        // are SUCCESS.
                        5 -> RechargeStatus.PENDING
                        8 -> RechargeStatus.FAILED
                        else -> RechargeStatus.SUCCESS
                    },
                    createTime = currentTime - (i * 24 * 60 * 60 * 1000L)
                )
            )
        }
        // The list is returned with i = 1 first, so records appear newest first, since each later
        // i lies one more day in the past.
        return records
    }
}
