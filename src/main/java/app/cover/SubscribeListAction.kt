/*
 * Watches the database rows of excluded scanlators for the current manga and turns each result
 * into a set. Each distinct set is passed to SelectionStateUpdater.
 */
package app.cover

import androidx.lifecycle.i1_2
import database.AndroidDatabaseHandler
import databaseimpl.DatabaseImpl
import flowmap.ToSetFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun SubscribeListAction(screenModel: MangaScreenModel) {
    val preferences = screenModel.getExcludedScanlators
    val repository = (preferences.handler as AndroidDatabaseHandler).subscribeToList {
        (this as DatabaseImpl).excludedScanlatorsQueries.getForManga(screenModel.mangaId)
    }
    val counted = ToSetFlow(repository, 1)
    val eagerly = i1_2.e(counted, screenModel.scope)
    // Equal consecutive sets are dropped, so the state is not rewritten when the data has not
    // changed.
    val filtered = eagerly.distinctUntilChanged()
    filtered.collectLatest { SelectionStateUpdater(screenModel, it) }
}
