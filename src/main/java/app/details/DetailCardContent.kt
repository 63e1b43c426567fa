/*
 * Builds composable bodies for the detail cards. Two of them lay out one row of three labelled
 * statistics from a data object's first, second and third fields. The third draws one tracker logo
 * per entry.
 */
package app.details

import android.graphics.Bitmap
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import components.StatItem
import app.ui.compose.d_2
import q5.c_2
import q5.o_2
import q5.q_2
import resources.StringIds
import stats.ChaptersData
import stats.TitlesData
import ui.dpOf
import ui.stringResource

/** 标题 */
internal fun titlesContent(data: TitlesData): @Composable ColumnScope.() -> Unit = {
    Row {
        // Each value is shown as its toString text with a localized label, and call order sets
        // left-to-right order in the row.
        StatItem(data.first.toString(), stringResource(StringIds.titlesFirst))
        StatItem(data.second.toString(), stringResource(StringIds.titlesSecond))
        StatItem(data.third.toString(), stringResource(StringIds.titlesThird))
    }
}

/** 章节 */
internal fun chaptersContent(data: ChaptersData): @Composable ColumnScope.() -> Unit = {
    Row {
        StatItem(data.first.toString(), stringResource(StringIds.chaptersFirst))
        StatItem(data.second.toString(), stringResource(StringIds.chaptersSecond))
        StatItem(data.third.toString(), stringResource(StringIds.chaptersThird))
    }
}

/** 追踪器图标，每个带左右间距 */
internal fun trackerCardContainer(data: ArrayList<Pair<Long, Bitmap>>): @Composable q_2.() -> Unit = {
    for ((id, bitmap) in data) {
        // The four dp values (3, 0, 3, 0) go to o_2, matching the left and right spacing in the
        // doc comment.
        d_2.a(o_2(dpOf(3f), dpOf(0f), dpOf(3f), dpOf(0f)), c_2.d) {
            // Logos follow the ArrayList order, and an empty list draws nothing.
            TrackerLogo(bitmap, id)
        }
    }
}
