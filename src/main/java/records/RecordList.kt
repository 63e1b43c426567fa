package records

import eu.kanade.tachiyomi.source.Source

/** An extension's sources, as its source list shows them, each with its enabled toggle (feedback.FeedbackCollector, mode 1). */
class RecordList(val items: List<Source>)
