package app.selection

import android.database.sqlite.SQLiteDatabase
import app.library.LibraryDatabase
import app.source.SourceManager
import cafe.adriel.voyager.core.model.StateScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import eu.kanade.tachiyomi.source.Source
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

sealed interface ItemSelectionState

data object ItemSelectionLoading : ItemSelectionState

/** The sources whose manga the library holds off the shelf, with their counts, and the sources chosen ([selection], by id). */
data class ItemSelectionReady(
    val items: List<SourceItem>,
    val selection: Set<Long> = emptySet(),
    val showConfirmation: Boolean = false,
) : ItemSelectionState

data class SourceItem(val source: Source, val count: Long)

/**
 * [ItemSelectionScreen]'s model: the manga stored in the library database that aren't on the shelf (read from a
 * source's page), counted by source; the chosen sources' ones are removed, those with a chapter read kept if asked.
 */
class ItemSelectionScreenModel(
    private val db: LibraryDatabase = Injekt.get(),
    private val sources: SourceManager = Injekt.get(),
) : StateScreenModel<ItemSelectionState>(ItemSelectionLoading) {

    init {
        screenModelScope.launch { load() }
    }

    private suspend fun load() {
        val items = withContext(Dispatchers.IO) {
            db.readableDatabase.rawQuery("SELECT source, COUNT(*) FROM mangas WHERE favorite = 0 GROUP BY source", null).use { c ->
                buildList {
                    while (c.moveToNext()) sources.getSource(c.getLong(0))?.let { add(SourceItem(it, c.getLong(1))) }
                }
            }
        }
        mutableState.update { s ->
            val selection = (s as? ItemSelectionReady)?.selection.orEmpty().filterTo(HashSet()) { id -> items.any { it.source.id == id } }
            ItemSelectionReady(items.sortedBy { it.source.name }, selection)
        }
    }

    private fun updateReady(change: (ItemSelectionReady) -> ItemSelectionReady) = mutableState.update { if (it is ItemSelectionReady) change(it) else it }

    fun toggleSelection(source: Source) = updateReady {
        it.copy(selection = if (source.id in it.selection) it.selection - source.id else it.selection + source.id)
    }

    fun selectAll() = updateReady { s -> s.copy(selection = s.items.mapTo(HashSet()) { it.source.id }) }

    fun invertSelection() = updateReady { s -> s.copy(selection = s.items.mapTo(HashSet()) { it.source.id } - s.selection) }

    fun showConfirmation() = updateReady { it.copy(showConfirmation = true) }

    fun hideConfirmation() = updateReady { it.copy(showConfirmation = false) }

    /** Removes the chosen sources' manga that aren't on the shelf; with [keepRead], those with a chapter read stay. */
    suspend fun removeSelected(keepRead: Boolean) {
        val ids = (state.value as? ItemSelectionReady)?.selection.orEmpty()
        withContext(Dispatchers.IO) {
            val w: SQLiteDatabase = db.writableDatabase
            val read = if (keepRead) " AND _id NOT IN (SELECT manga_id FROM chapters WHERE read = 1)" else ""
            ids.forEach { w.delete("mangas", "favorite = 0 AND source = ?$read", arrayOf(it.toString())) }
        }
        load()
    }
}
