package app.remote

/** Sets a manga's favourite flag ([value]) and the time it was added to the library. */
data class RemoteProgressUpdate(val mangaId: Long, val value: Boolean, val addedAtMillis: Long)
