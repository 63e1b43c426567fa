/*
 * Composable item content with two layouts picked by kind. Kind 0 draws a VIP card: a cropped
 * background image, a circular avatar, the nickname, a fixed expiry line and a bottom
 * call-to-action text. Any other kind passes vipPackage and the call arguments to
 * AccountItems.accountItem. Only the two public constructors set kind, so callers pick the layout
 * by the constructor they use.
 */
package app.ui.vip

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.account.AccountItems
import app.feature.modules.FontWeights
import app.lambdas.ColorLocal
import app.lambdas.ColorValue
import app.lambdas.ShapedSurface
import app.lambdas.Text2
import app.user.UserAvatar
import app.user.UserInfo
import com.tiegoo.xyy1.R

class VipPurchaseItemContent private constructor(
    @JvmField val kind: Int,
    @JvmField val vipPackage: UserInfo?,
) : (Any, Any?, Int) -> Unit {
    /**
     * Selects kind 1, the AccountItems branch.
     */
    constructor(vipPackage: UserInfo?) : this(1, vipPackage)

    /**
     * Selects kind 0; state only tells this constructor apart and is not stored.
     */
    constructor(vipPackage: UserInfo?, state: AccountUiState) : this(0, vipPackage)

    @Composable
    override fun invoke(container: Any, composer: Any?, changed: Int) {
        // For any kind other than 0, container must be a LazyItemScope, because the else branch
        // casts it and the cast throws otherwise.
        when (kind) {
            0 -> {
                // Box stacks its children, so the image sits behind the Column drawn after it;
                // Crop scales the image to cover the whole card and cuts off the overflow.
                Box(modifier = Modifier.fillMaxSize()) {
                    Image(
                        painter = painterResource(R.drawable.buy_vipka),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                    )
                    Column(
                        modifier = Modifier.fillMaxSize().padding(start = 13.dp, top = 20.dp, end = 20.dp, bottom = 20.dp),
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // A 48 dp circle with a 2 dp border in the themed border color, with
                            // the avatar drawn inside it.
                            ShapedSurface(
                                modifier = Modifier.size(48.dp).border(2.dp, ColorLocal.current.borderColor, CircleShape),
                                shape = CircleShape,
                                color = ColorValue.avatarFill,
                            ) {
                                UserAvatar(vipPackage)
                            }
                            Spacer(modifier = Modifier.width(10.dp))
                            Column {
                                // A null vipPackage or a null nickname falls back to a fixed
                                // placeholder text.
                                Text2(
                                    text = vipPackage?.nickname ?: "用户",
                                    fontSize = 14.sp,
                                    fontWeight = FontWeights.emphasis,
                                )
                                // The expiry line is a constant and reads nothing from vipPackage.
                                Text2(
                                    text = "到期时间 暂未开通",
                                    color = ColorLocal.current.secondaryText,
                                    fontSize = 11.sp,
                                    fontWeight = FontWeights.emphasis,
                                )
                            }
                        }
                        // The weighted Spacer takes all the height left in the Column, which
                        // pushes the last text down to the bottom padding.
                        Spacer(modifier = Modifier.weight(1f))
                        Text2(
                            text = "立即开通VIP畅享特权",
                            modifier = Modifier.padding(start = 3.dp, bottom = 15.dp),
                            color = ColorLocal.current.secondaryText,
                            fontSize = 14.sp,
                            fontWeight = FontWeights.emphasis,
                        )
                    }
                }
            }
            else -> AccountItems.accountItem(vipPackage, container as LazyItemScope, composer, changed)
        }
    }
}
