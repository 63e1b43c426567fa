/*
 * Paged reading with a reversed pager layout, so the first page sits at the right.
 */
package reader

import eu.kanade.tachiyomi.ui.reader.ReaderActivity

/** Page by page, turned from right to left, as manga are printed. */
class RightToLeftReaderMode(activity: ReaderActivity) : ReaderMode(activity) {
    override fun createPager(): SaveProfileEffect = SaveProfileEffect(activity, true, rightToLeft = true)
}
