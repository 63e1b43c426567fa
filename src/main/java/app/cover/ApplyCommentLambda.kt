/*
 * Exposes comment applying as a MangaScreenModel extension that forwards the value to
 * applyComment.
 */
package app.cover

import be.FlowValue

internal fun MangaScreenModel.applyComment(comment: be.FlowValue) {
    applyComment(comment)
}
