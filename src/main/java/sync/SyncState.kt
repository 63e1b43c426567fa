/*
 * Holds one process-wide Int that any code may read or overwrite.
 */
package sync

/**
 * The shared value that app.startup2.SetIntValueJob overwrites (the last job to run wins).
 */
object SyncState {
    var value: Int = 0
}
