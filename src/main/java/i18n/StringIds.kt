package i18n

/** The app's string table (moko-resources), under the name some callers give it. */
typealias StringIds = app.i18n.MR.strings
