/*
 * Turns composable content into parameterless slot lambdas that wrap it in a layout, a text style
 * or the app theme. Theme values are read when the returned lambda composes, not when it is built.
 * bodyTextSlot extends ColumnScope because its weight and align modifiers only exist inside a
 * column.
 */
package app.community.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import spacing.Spacing
import theme.AppTheme

fun columnSlot(content: @Composable ColumnScope.() -> Unit): @Composable () -> Unit = {
    Column(modifier = Modifier.fillMaxWidth().navigationBarsPadding()) {
        content()
    }
}

fun contentSlot(content: @Composable () -> Unit): @Composable () -> Unit = {
    content()
}

fun boxSlot(content: @Composable BoxScope.() -> Unit): @Composable () -> Unit = {
    Box(modifier = Modifier.fillMaxWidth()) {
        content()
    }
}

fun ColumnScope.bodyTextSlot(content: @Composable () -> Unit): @Composable () -> Unit = {
    ProvideTextStyle(MaterialTheme.typography.bodyMedium) {
        Box(
            modifier = Modifier
                .weight(1f, fill = false)
                .padding(horizontal = Spacing.horizontalPadding)
                .padding(Spacing.contentPadding)
                .align(Alignment.Start)
        ) {
            content()
        }
    }
}

fun labelTextSlot(content: @Composable () -> Unit): @Composable () -> Unit = {
    ProvideTextStyle(MaterialTheme.typography.labelLarge, content = content)
}

fun themedSlot(content: @Composable () -> Unit): @Composable () -> Unit = {
    AppTheme {
        // Set inside AppTheme so these locals read its typography and colours.
        CompositionLocalProvider(
            LocalTextStyle provides MaterialTheme.typography.bodySmall,
            LocalContentColor provides MaterialTheme.colorScheme.onBackground
        ) {
            content()
        }
    }
}
