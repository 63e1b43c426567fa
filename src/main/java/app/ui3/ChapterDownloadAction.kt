package app.ui3

/** What a chapter's download action does: queue it (now), or take its download away (cancel a queued one, delete a saved one). */
enum class ChapterDownloadAction { START, START_NOW, CANCEL, DELETE }
