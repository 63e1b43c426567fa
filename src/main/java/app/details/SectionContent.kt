/*
 * Builds row bodies for the trackers and overview cards, each showing three statistics. In both
 * rows the middle slot takes the caller's count string rather than a field of the data object.
 */
package app.details

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.LocalLibrary
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import components.IconStatItem
import components.StatItem
import resources.StringIds
import stats.OverviewData
import stats.TrackersData
import ui.stringResource

/** 追踪 */
internal fun trackersContent(data: TrackersData, count: String): @Composable ColumnScope.() -> Unit = {
    Row {
        StatItem(data.first.toString(), stringResource(StringIds.trackersFirst))
        StatItem(count, stringResource(StringIds.trackersSecond))
        // data.second is never shown here, because count fills the middle slot.
        StatItem(data.third.toString(), stringResource(StringIds.trackersThird))
    }
}

/** 概览 */
internal fun overviewContent(data: OverviewData, count: String): @Composable ColumnScope.() -> Unit = {
    Row(modifier = Modifier.height(IntrinsicSize.Min)) {
        // The row is as tall as its tallest item's minimum intrinsic height, so all three icon
        // items share one height bound.
        IconStatItem(data.first.toString(), stringResource(StringIds.overviewFirst), a.b_2.k())
        IconStatItem(count, stringResource(StringIds.overviewSecond), b1.d_2.x())
        // data.second goes in the last slot, after count in the middle.
        IconStatItem(data.second.toString(), stringResource(StringIds.overviewThird), Icons.Outlined.LocalLibrary)
    }
}
