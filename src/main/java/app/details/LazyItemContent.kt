package app.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import sections.renderChapters
import sections.renderOverview
import sections.renderTitles
import sections.renderTrackers

/** 各个列表项的内容 */
internal fun lazyItemContent(content: DetailsSuccess) = arrayOf<@Composable LazyItemScope.() -> Unit>(
    /** 概览 */
    { renderOverview(this, content.overview) },
    /** 标题 */
    { renderTitles(this, content.titles) },
    /** 章节 */
    { renderChapters(this, content.chapters) },
    /** 追踪 */
    { renderTrackers(this, content.trackers) }
)
