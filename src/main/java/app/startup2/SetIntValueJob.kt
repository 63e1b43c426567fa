/*
 * Writes the constructor's value into SyncState.value each time run is called.
 */
package app.startup2

import sync.SyncState

class SetIntValueJob(private val value: Int) {
    suspend fun run() {
        SyncState.value = value
    }
}
