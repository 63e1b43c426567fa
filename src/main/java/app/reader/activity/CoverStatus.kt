package app.reader.activity

/** How setting a page as the manga's cover ended. */
enum class CoverStatus { SUCCESS, ERROR }
