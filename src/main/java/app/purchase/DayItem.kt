package app.purchase

/** The kind of content a purchase record is for; only comics are sold. */
enum class DayItem { COMIC }
