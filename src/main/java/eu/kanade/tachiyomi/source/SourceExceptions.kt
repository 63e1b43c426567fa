package eu.kanade.tachiyomi.source

/** A listing or search that found nothing. */
class NoResultsException : Exception()

/** The manga's source is not among the app's sources. */
class SourceNotInstalledException : Exception()
