/*
 * Composable content chosen by an integer variant: 0 delegates to
 * WithdrawalScreen.withdrawButtonEntry, 1 shows a single button, and any other value shows a
 * titled single-line text field. All variants share the same text and busy flags. When
 * enabledState is true, input is disabled and, in the default layout, a progress spinner is added
 * below the field.
 */
package app.wallet

import app.ui7.FlagResetAction
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import localization.StringResources
import resources.StringIds
import app.style.ComposableStyles

/**
 * 包管理屏幕内容。
 *
 * @property variant 内容变体类型
 * @property textState 文本状态
 * @property enabledState 为 true 时禁用输入并显示进度
 */
class PackageScreenContent(
    private val variant: Int,
    private val textState: MutableState<String>,
    private val enabledState: MutableState<Boolean>
) {
    /** 根据变体类型渲染内容。 */
    @Composable
    operator fun invoke() {
        when (variant) {
            0 -> WithdrawalScreen.withdrawButtonEntry(textState, enabledState)
            1 -> {
                // remember keeps one FlagResetAction, built from textState and 12, across
                // recompositions; the button is disabled while enabledState is true.
                Button(onClick = remember { FlagResetAction(textState, 12) }, enabled = !enabledState.value, content = ComposableStyles.SubtitleStyle)
            }
            else -> {
                // 标题、输入框，处理中时显示进度
                Column(Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text(
                        StringResources.getString(StringIds.inputTitle),
                        Modifier.fillMaxWidth(),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                    Spacer(Modifier.height(12.dp))
                    OutlinedTextField(
                        value = textState.value,
                        onValueChange = remember { { value: String -> textState.value = value } },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !enabledState.value,
                        placeholder = ComposableStyles.InputPlaceholder,
                        singleLine = true
                    )
                    // The spacer and spinner are added only while enabledState is true, so during
                    // processing the column grows by 16 dp plus 32 dp.
                    if (enabledState.value) {
                        Spacer(Modifier.height(16.dp))
                        CircularProgressIndicator(Modifier.size(32.dp))
                    }
                }
            }
        }
    }
}
