package app.source

/** A source in a list that app/reader/bind's FilteringCollector searches by [key]; only the field it reads. */
data class SourceItem(val key: String)
