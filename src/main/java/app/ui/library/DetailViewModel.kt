/*
 * Holds the bookshelf's state and the database work behind it. DetailViewModel keeps one
 * DetailState in a MutableStateFlow. reload reads the library manga, their unread counts, the
 * categories and each manga's category links, then replaces the lists in one update; the small
 * setters change only the tab, the selection, the count display or the open dialog. Writes to
 * categories and removals run in the model's scope, then clear the selection and the dialog and
 * call reload, so the screen shows what the database holds. Two module-level channels carry
 * signals out: a conflated one for library changes and a rendezvous one for sync loading flags.
 */
package app.ui.library

import app.data.ExtensionCategoryQueries
import app.data.query.DatabaseHandler
import app.librarysync.LibrarySyncer
import app.librarysync.SyncSummary
import app.library.LibraryDatabase
import app.library.LibraryManga
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import manga.MangaRepository
import model.DataLoader
import util.withIOContext
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/** A category of the library; [id] 0 is the default one, which holds the manga in no other. */
data class Category(val id: Long, val name: String, val order: Long, val flags: Long)

/** A manga of the library with the number of its chapters not read yet. */
data class EventHolder(@JvmField val item: LibraryManga, val unreadCount: Long)

/** The shelf's selection as ItemCountLambda reads it: the selected manga of each category, how many there are, and whether none is. */
class MangaState(@JvmField val selection: Map<Long, List<EventHolder>>) {
    @JvmField val selectionCount: State<Int> = derivedStateOf { ItemCountLambda(this, 0).invoke() as Int }
    val selectionEmpty: State<Boolean> = derivedStateOf { ItemCountLambda(this, 1).invoke() as Boolean }
}

typealias LibraryEntry = EventHolder

/** The bookshelf: the library's manga and categories, the category shown, the selection and the dialog open. */
data class DetailState(
    val isLoading: Boolean = true,
    val items: List<EventHolder> = emptyList(),
    val categories: List<Category> = emptyList(),
    /** The categories of each manga, by manga id. */
    val mangaCategories: Map<Long, Set<Long>> = emptyMap(),
    val tab: Int = 0,
    val selection: Set<Long> = emptySet(),
    val showCounts: Boolean = true,
    val dialog: DeleteAction? = null,
) {
    /** The tabs: the default category (while it holds manga or there is no other), then the others in their order. */
    val tabs: List<Category>
        get() {
            // A manga missing from the map, or with an empty set of links, counts as
            // uncategorized.
            val uncategorized = items.any { mangaCategories[it.item.manga.id].isNullOrEmpty() }
            // Categories A and B plus one manga with no links give [default, A, B]; once every
            // manga is in A or B the default tab disappears, which shifts the tab indices.
            return if (uncategorized || categories.isEmpty()) listOf(DEFAULT) + categories else categories
        }

    /** The manga in [category]. */
    fun itemsOf(category: Category): List<EventHolder> = items.filter {
        val ids = mangaCategories[it.item.manga.id].orEmpty()
        // The default category matches manga with no links, and any other category matches by id,
        // so a manga in both A and B is listed on both tabs.
        if (category.id == DEFAULT.id) ids.isEmpty() else category.id in ids
    }

    /** The manga of the tab shown. */
    val currentItems: List<EventHolder> get() = tabs.getOrNull(tab.coerceAtMost(tabs.lastIndex))?.let(::itemsOf).orEmpty()

    companion object {
        // Never stored in the database; its id 0 is what itemsOf tests for.
        val DEFAULT = Category(0, "\u9ed8\u8ba4", -1, 0)
    }
}

/** A dialog of the bookshelf. */
interface DeleteAction

typealias ApiSource = DeleteAction

/** Signals that the library changed elsewhere (a manga added or taken off), so the bookshelf reads it again. */
private val libraryChanges = Channel<Unit>(Channel.CONFLATED)

/**
 * Because the channel is conflated, several signals sent before one is read arrive as one.
 */
fun stateEvents(): Channel<Unit> = libraryChanges

/** The loading flags of a sync, which the shelf shown takes in turn (CollectReceivedEventsJob); a send waits for it. */
private val loadingEvents = Channel<Boolean>()

fun eventChannel(): Channel<Boolean> = loadingEvents

/**
 * The bookshelf's model: reads the library ([DataLoader]) with its categories ([ExtensionCategoryQueries]), and
 * changes the selected manga's categories or takes them off the shelf; syncs the favourites with the server.
 */
class DetailViewModel(
    private val getLibraryManga: DataLoader = Injekt.get(),
    private val mangaRepository: MangaRepository = Injekt.get(),
    private val db: LibraryDatabase = Injekt.get(),
    private val handler: DatabaseHandler = Injekt.get(),
) : ScreenModel {

    /**
     * Public and mutable, so code outside the model can write the state as well; state is the
     * read-only view the screen collects.
     */
    val mutableState = MutableStateFlow(DetailState())
    val state: StateFlow<DetailState> = mutableState.asStateFlow()

    suspend fun reload() = withIOContext {
        val items = getLibraryManga.load().map { manga ->
            val unread = db.select("SELECT count(*) FROM chapters WHERE manga_id = ? AND read = 0", manga.manga.id) { it.getLong(0) }
            // Runs one count query and one link query per manga; a count query that returns no
            // rows gives 0.
            EventHolder(manga, unread.firstOrNull() ?: 0)
        }
        val categories = handler.awaitList { extensionCategoryQueries.listCategories { id, name, order, flags -> Category(id, name, order, flags) } }
        val mangaCategories = items.associate { it.item.manga.id to handler.awaitList { extensionCategoryQueries.mangaCategories(it.item.manga.id) }.toSet() }
        // Keeps the tab and the dialog as they are, and drops from the selection any id no longer
        // in the library: selection {1, 9} with library ids {1, 2} becomes {1}.
        mutableState.update { s ->
            s.copy(
                isLoading = false,
                items = items,
                categories = categories,
                mangaCategories = mangaCategories,
                selection = s.selection intersect items.map { it.item.manga.id }.toSet(),
            )
        }
    }

    fun hasSelection(): Boolean = state.value.selection.isNotEmpty()

    fun toggleSelection(id: Long) = mutableState.update { s ->
        s.copy(selection = if (id in s.selection) s.selection - id else s.selection + id)
    }

    fun setSelection(ids: Set<Long>) = mutableState.update { it.copy(selection = ids) }

    fun setTab(index: Int) = mutableState.update { it.copy(tab = index) }

    fun setShowCounts(show: Boolean) = mutableState.update { it.copy(showCounts = show) }

    fun openDialog(dialog: DeleteAction?) = mutableState.update { it.copy(dialog = dialog) }

    /** The dialog that changes the selected manga's categories, with those they are all in checked. */
    fun openChangeCategoryDialog() {
        val s = state.value
        val selected = s.items.filter { it.item.manga.id in s.selection }.map { it.item }
        // The categories all selected manga share, e.g. {A, B} and {B, C} give {B}. With nothing
        // selected, reduceOrNull gives null, orEmpty turns it into an empty set, and nothing
        // starts checked.
        val common = selected.map { s.mangaCategories[it.manga.id].orEmpty() }.reduceOrNull { a, b -> a intersect b }.orEmpty()
        // Only stored categories are listed, so the default category is never offered.
        openDialog(ChangeCategory(selected, s.categories.map { it to (it.id in common) }.toImmutableList()))
    }

    fun openDeleteDialog() {
        val s = state.value
        // Holds the selected manga as they stand when the dialog opens.
        openDialog(DeleteMangaAction(ArrayList(s.items.filter { it.item.manga.id in s.selection }.map { it.item })))
    }

    /** Adds a category at the end of the others. */
    fun createCategory(name: String) {
        screenModelScope.launch {
            handler.await {
                // The order is one past the highest existing order, or 0 when there are no
                // categories: orders 0, 1 and 4 give 5.
                val order = state.value.categories.maxOfOrNull { it.order + 1 } ?: 0
                extensionCategoryQueries.insertCategory(order, name.trim(), 0)
            }
            reload()
            // After the reload, an open category dialog is rebuilt from the new state so that the
            // new category appears in it; any other dialog is left alone.
            mutableState.value.dialog?.let { if (it is ChangeCategory) openChangeCategoryDialog() }
        }
    }

    /** Puts [manga] into the categories [include] and takes them out of [exclude]. */
    fun setMangaCategories(manga: List<LibraryManga>, include: List<Long>, exclude: List<Long>) {
        screenModelScope.launch {
            handler.await(inTransaction = true) {
                manga.forEach { m ->
                    val ids = state.value.mangaCategories[m.manga.id].orEmpty() - exclude.toSet() + include
                    // Every link of the manga is deleted and then written again, within the same
                    // transaction as the other manga.
                    extensionCategoryQueries.deleteMangaCategories(m.manga.id)
                    ids.forEach { extensionCategoryQueries.insertMangaCategory(m.manga.id, it) }
                }
            }
            mutableState.update { it.copy(selection = emptySet(), dialog = null) }
            reload()
        }
    }

    /** Takes [manga] off the shelf. */
    fun removeMangas(manga: List<LibraryManga>) {
        screenModelScope.launch {
            // Clears the favourite flag of each manga on the IO context; afterwards the selection
            // and the dialog close, the shelf reloads and one sync run follows.
            withIOContext { manga.forEach { mangaRepository.setFavorite(it.manga.id, false) } }
            mutableState.update { it.copy(selection = emptySet(), dialog = null) }
            reload()
            Injekt.get<LibrarySyncer>().syncOnce()
        }
    }

    /** Uploads the favourites to the server: how many were sent. */
    suspend fun countItems(): Result<Int> = Injekt.get<LibrarySyncer>().syncFavorites()

    /** Brings the favourites and reading progress in line with the server's. */
    suspend fun fetchSyncSummary(): Result<SyncSummary> {
        // The channel has no buffer, so this send suspends until a collector takes the flag, and
        // the sync starts only after that.
        eventChannel().send(true)
        return Injekt.get<LibrarySyncer>().sync().also {
            // also runs for a failed Result as well as a successful one, so the reload and the
            // closing flag follow either outcome; an exception thrown by sync skips both.
            reload()
            eventChannel().send(false)
        }
    }
}
