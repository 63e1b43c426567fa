package eu.kanade.tachiyomi.source

/** A source with settings of its own (the browse bar shows a settings button for it). */
interface ConfigurableSource : Source
