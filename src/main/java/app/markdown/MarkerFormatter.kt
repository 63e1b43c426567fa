package app.markdown

import app.errors.ResourceType
import placeholder.state.ImageSizeMapper

/**
 * [ImageSizeMapper] implementation used for displaying ordered (numbers) or unordered lists (bullet).
 */
class MarkerFormatter(val kind: Int) : ImageSizeMapper {
    override fun resolveKey(
        type: ResourceType,
        index: Int,
        maxKeys: Int,
    ): String {
        // Kind 0 draws a bullet, and other kinds number from maxKeys plus index; for example, 1 +
        // 2 gives "3. ".
        return when (kind) {
            0 -> "\u2022 "
            else -> "${maxKeys + index}. "
        }
    }
}
