package swipe

/** What a swipe on a chapter row does (app.cover.LayoutSource); a disabled swipe shows no action. */
enum class ChapterSwipeAction { ToggleRead, ToggleBookmark, Download, Disabled }
