/*
 * Fills in a missing image URL from the source, runs an IO-context step for the page, then emits
 * the page even when the lookup failed.
 */
package app.flow

import app.account2.StringResources
import eu.kanade.tachiyomi.source.model.Page
import files.UniFile
import kotlinx.coroutines.flow.FlowCollector
import reader.FlowValue

suspend fun FlowCollector<Page>.pageImageUrlFlow(page: Page, source: FlowValue, holder: AppTextColors, result: UniFile) {
    val imageUrl = page.imageUrl
    // Resolve the image URL only when the page has none yet
    if (imageUrl == null || imageUrl.length == 0) {
        page.status = Page.State.LoadPage
        try {
            val url = source.source.getImageUrl(page)
            page.imageUrl = url
        } catch (e: Throwable) {
            // A failure becomes the page's error status instead of propagating.
            page.status = Page.State.Error(e)
        }
    }
    StringResources.withIoContext(PaddingValues(holder, source, page, result, null))
    this.emit(page)
}
