/*
 * Packs many small callbacks into one Function0: kind picks a branch, and first and second are
 * cast to whatever types that branch needs. Most branches either hand second (wrapped as
 * ShowCacheItem in kind 3) to a lambda held in first, or push a screen on a Navigator. Kind 4
 * builds a paging source from a screen state and a source listing, and kind 9 looks up a source by
 * id. Only kinds 4 and 9 return a value; every other branch returns Unit.
 */
package community2

import app.cache.ui.CacheItem
import app.cache.ui.ShowCacheItem
import app.comments.Comment
import app.comments.CommentsScreenModel
import app.comments.Post
import app.comments.PostVoteLambda
import app.draft.ReferenceBuilder
import app.dto.CommunityBoardDto
import app.entries.EntryRow
import app.filter.ScreenState
import app.filter.SourceListing
import app.info.InfoPerVolumePerChapter
import app.navigation2.ItemKey
import app.paging.BrowsePagingSource
import app.paging.SearchPagingSource
import app.paging.SourceRepositoryImpl
import app.proxy.ProxyService
import app.proxy2.ProxySources
import app.reference.Reference
import app.selection.SelectionScreenModel
import app.service.ProxyServiceImpl
import app.sources.SourceEntry
import app.toggle.SelectableEntry
import app.ui.text.ItemDetails
import cafe.adriel.voyager.core.model.screenModelScope
import cafe.adriel.voyager.navigator.Navigator
import eu.kanade.tachiyomi.source.CatalogueSource
import kotlinx.coroutines.launch

/** Anonymous function holder; [kind] picks what [invoke] does with the two captured values. */
class DispatchingAction(val kind: Int, val first: Any?, val second: Any?) : Function0<Any?> {
    /**
     * Casts are made inside each branch, so a first or second of the wrong type, or a null cast to
     * a non-null type, throws only when that branch runs.
     */
    override fun invoke(): Any? {
        val p2 = second
        val p1 = first
        // Kinds 0 to 14 each match one branch; any other value, negative ones included, falls to
        // the else branch.
        when (kind) {
            0 -> {
                val dto = p1 as CommunityBoardDto
                val rid = dto.replyId()
                // A null reply id skips navigation, and second is then never cast to Navigator.
                if (rid != null) {
                    val replyScreen = ReplyScreen(rid)
                    val nav = p2 as Navigator
                    nav.push(replyScreen)
                }
                return Unit
            }
            1 -> {
                val act = p1 as (InfoPerVolumePerChapter) -> Unit
                val chapter = p2 as InfoPerVolumePerChapter
                act.invoke(chapter)
                return Unit
            }
            2 -> {
                val act = p1 as (String) -> Unit
                val key = p2 as String
                act.invoke(key)
                return Unit
            }
            3 -> {
                val item = p2 as CacheItem
                val w = ShowCacheItem(item)
                val act = p1 as (ShowCacheItem) -> Unit
                act.invoke(w)
                return Unit
            }
            4 -> {
                val s = p1 as ScreenState
                val source = p2 as SourceListing
                // A null query becomes "", which matches neither constant below and so yields a
                // search with an empty query.
                val sortChange = source.query ?: ""
                val filter = source.filters
                val interactor = s.pagingInteractor
                // Queries are matched by exact string equality: the POPULAR constant gives a
                // BrowsePagingSource built with 1, and the LATEST constant gives one built with 0.
                if (sortChange == "eu.kanade.domain.source.interactor.POPULAR") {
                    val catalogue = ((interactor.repository as SourceRepositoryImpl).proxyService as ProxyServiceImpl)
                        .get(s.sourceId) as CatalogueSource
                    return BrowsePagingSource(catalogue, 1)
                }
                if (sortChange == "eu.kanade.domain.source.interactor.LATEST") {
                    val catalogue = ((interactor.repository as SourceRepositoryImpl).proxyService as ProxyServiceImpl)
                        .get(s.sourceId) as CatalogueSource
                    return BrowsePagingSource(catalogue, 0)
                }
                // Any other query text goes to SearchPagingSource together with the listing's
                // filters.
                val repository = interactor.repository as SourceRepositoryImpl
                val catalogue = (repository.proxyService as ProxyServiceImpl).get(s.sourceId) as CatalogueSource
                return SearchPagingSource(catalogue, sortChange, filter)
            }
            5 -> {
                val act = p1 as (Reference) -> Unit
                val ref = p2 as Reference
                act.invoke(ref)
                return Unit
            }
            6 -> {
                val act = p1 as (ReferenceBuilder) -> Unit
                val ref = p2 as ReferenceBuilder
                act.invoke(ref)
                return Unit
            }
            7 -> {
                val act = p1 as (SelectableEntry) -> Unit
                val ref = p2 as SelectableEntry
                act.invoke(ref)
                return Unit
            }
            8 -> {
                val ref = p2 as SelectableEntry
                val act = p1 as (SelectableEntry, Boolean, Boolean, Boolean) -> Unit
                // The entry's selection is flipped: an entry whose selected is true is passed
                // false, followed by true and true.
                act.invoke(ref, !ref.selected, true, true)
                return Unit
            }
            9 -> {
                val wh = p2 as SourceEntry
                return ((p1 as ProxyService) as ProxyServiceImpl).lookup(wh.source.id)
            }
            10 -> {
                val boxed = p1 as Comment
                // A blank author id pushes nothing; otherwise the detail screen opens with an
                // empty name, unlike kind 12, which passes the post's author name.
                if (boxed.authorId.isNotBlank()) {
                    val showItemDetail = ShowItemDetail(boxed.authorId, "")
                    val navigator = p2 as Navigator
                    navigator.push(showItemDetail)
                }
                return Unit
            }
            11 -> {
                val wh = p1 as CommentsScreenModel
                val svm = p2 as Comment
                val imdb = svm.sourceId
                if (imdb.isNotBlank()) {
                    // The comment's source id may be numeric; otherwise fall back to the selected source.
                    val epochMs = imdb.trim().toLongOrNull()
                    // Example: a source id of " 42 " trims to 42 and asks ProxySources for key 42,
                    // using the selected source's key if that returns null; "abc" goes straight to
                    // the selected source.
                    val sourceKey = if (epochMs != null) {
                        ProxySources.getSourceKeyById(epochMs) ?: ProxySources.getSelectedSource().sourceKey
                    } else {
                        ProxySources.getSelectedSource().sourceKey
                    }
                    // The vote runs in a coroutine on the model's screenModelScope, so invoke
                    // returns Unit before the vote finishes.
                    wh.screenModelScope.launch(block = PostVoteLambda(wh, imdb, sourceKey))
                }
                return Unit
            }
            12 -> {
                val detail = p1 as Post
                if (detail.authorId.isNotBlank()) {
                    val showItemDetail = ShowItemDetail(detail.authorId, detail.authorName)
                    val navigator = p2 as Navigator
                    navigator.push(showItemDetail)
                }
                return Unit
            }
            13 -> {
                val act = p1 as (ItemKey) -> Unit
                val k = p2 as ItemKey
                act.invoke(k)
                return Unit
            }
            14 -> {
                val entry = (p2 as EntryRow).entry
                val model = p1 as SelectionScreenModel
                // Selection is toggled by the entry's id, not by the row object.
                model.toggleSelection(entry.id)
                return Unit
            }
            else -> {
                // Reached for any kind outside 0 to 14; copies the text of ItemDetails into second
                // through its setValue.
                val text = (p1 as ItemDetails).text
                (p2 as i1.e1_2<Any?>).setValue(text)
                return Unit
            }
        }
    }
}
