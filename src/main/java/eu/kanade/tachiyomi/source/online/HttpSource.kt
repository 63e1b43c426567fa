/*
 * Gives HTTP sources a common shape: each operation builds a request, either an abstract one per
 * source or a GET at baseUrl plus the item's url, then runs it on client. It waits for a
 * successful response with awaitSuccess and hands that response to the matching abstract parse
 * method. Search alone goes through an Rx Observable, deferred so each subscription sends its own
 * request, and is bridged back to a suspend call on the IO dispatcher. id and headers are computed
 * lazily, once per instance.
 */
package eu.kanade.tachiyomi.source.online

import app.coroutines.ContinuationSubscriber
import app.source.rx.SearchMangaCall
import app.source.rx.SourceLazyValues
import eu.kanade.tachiyomi.network.GET
import eu.kanade.tachiyomi.network.NetworkHelper
import eu.kanade.tachiyomi.network.awaitSuccess
import eu.kanade.tachiyomi.source.CatalogueSource
import eu.kanade.tachiyomi.source.model.FilterList
import eu.kanade.tachiyomi.source.model.MangasPage
import eu.kanade.tachiyomi.source.model.Page
import eu.kanade.tachiyomi.source.model.SChapter
import eu.kanade.tachiyomi.source.model.SManga
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.Headers
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import rx.Observable
import rx.functions.Func0
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/** A source read over HTTP: each listing is a request built here and a parse of its answer. */
abstract class HttpSource : CatalogueSource {
    /**
     * Resolved from Injekt on first use, not when the source is constructed.
     */
    protected val network: NetworkHelper by lazy { Injekt.get<NetworkHelper>() }

    /**
     * Joined by plain concatenation to manga and chapter urls in the detail, chapter-list and
     * page-list requests, so exactly one side must supply the slash between them.
     */
    abstract val baseUrl: String

    /** Bump to give the source a new [id] when its urls change meaning. */
    open val versionId = 1

    /** The source's id, from its name, language and [versionId] (app.source.rx.SourceLazyValues). */
    override val id: Long by lazy { SourceLazyValues(this, 0).invoke() as Long }

    val headers: Headers by lazy { SourceLazyValues(this, 1).invoke() as Headers }

    open fun headersBuilder(): Headers.Builder = Headers.Builder()

    /**
     * A getter, so network.client is read on every call; a source overrides this to send all its
     * requests through another client.
     */
    open val client: OkHttpClient get() = network.client

    /** The first 8 bytes of MD5("name/lang/versionId"), as a positive Long. */
    fun generateId(name: String, lang: String, versionId: Int): Long {
        // The name is lowercased and lang is not, so names differing only in case share an id,
        // while "en" and "EN" give different ids.
        val bytes = MessageDigest.getInstance("MD5").digest("${name.lowercase()}/$lang/$versionId".toByteArray())
        // Packs bytes 0..7 big-endian: byte 0 is shifted left 56 bits and byte 7 not at all. `and
        // 0xff` stops a negative byte such as -1 from sign-extending into all ones, so it becomes
        // 255. The final `and Long.MAX_VALUE` clears the top bit, so the id is never negative.
        return (0..7).map { bytes[it].toLong() and 0xff shl 8 * (7 - it) }.reduce(Long::or) and Long.MAX_VALUE
    }

    /**
     * Runs the source's popular-list request and parses the answer on the caller's dispatcher;
     * unlike search, there is no switch to Dispatchers.IO.
     */
    override suspend fun getPopularManga(page: Int): MangasPage =
        popularMangaParse(client.newCall(popularMangaRequest(page)).awaitSuccess())

    /** The search, through the first commit's deferred call (app.source.rx.SearchMangaCall), in the IO pool. */
    override suspend fun getSearchManga(page: Int, query: String, filters: FilterList): MangasPage =
        withContext(Dispatchers.IO) { fetchSearchManga(page, query, filters).awaitSingle() }

    /** Each subscription sends a fresh [searchMangaRequest] (SearchMangaCall) and parses its answer. */
    @Suppress("UNCHECKED_CAST")
    open fun fetchSearchManga(page: Int, query: String, filters: FilterList): Observable<MangasPage> =
        Observable.defer(SearchMangaCall(this, page, query, filters) as Func0<Observable<Response>>)
            .map { searchMangaParse(it) }

    /** The first value the observable sends, taken by the first commit's app.coroutines.ContinuationSubscriber. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun <T> Observable<T>.awaitSingle(): T = suspendCancellableCoroutine<Any?> { cont ->
        val subscription = subscribe(ContinuationSubscriber(cont))
        // Cancelling the waiting coroutine unsubscribes, so the Observable stops delivering to a
        // continuation that is gone.
        cont.invokeOnCancellation { subscription.unsubscribe() }
    } as T

    override suspend fun getLatestUpdates(page: Int): MangasPage =
        latestUpdatesParse(client.newCall(latestUpdatesRequest(page)).awaitSuccess())

    protected abstract fun popularMangaRequest(page: Int): Request
    protected abstract fun popularMangaParse(response: Response): MangasPage
    /** Public: the first commit's app.source.rx.SearchMangaCall (Java, another package) builds it. */
    abstract fun searchMangaRequest(page: Int, query: String, filters: FilterList): Request
    protected abstract fun searchMangaParse(response: Response): MangasPage
    protected abstract fun latestUpdatesRequest(page: Int): Request
    protected abstract fun latestUpdatesParse(response: Response): MangasPage

    /**
     * The parse's own SManga is returned and marked initialized; the manga passed in supplies only
     * its url and is not changed.
     */
    override suspend fun getMangaDetails(manga: SManga): SManga =
        mangaDetailsParse(client.newCall(GET(baseUrl + manga.url, headers)).awaitSuccess()).apply { initialized = true }

    override suspend fun getChapterList(manga: SManga): List<SChapter> =
        chapterListParse(client.newCall(GET(baseUrl + manga.url, headers)).awaitSuccess())

    /**
     * Chapter urls are taken relative to baseUrl here, while getImageUrl below requests page.url
     * exactly as stored.
     */
    open suspend fun getPageList(chapter: SChapter): List<Page> =
        pageListParse(client.newCall(GET(baseUrl + chapter.url, headers)).awaitSuccess())

    protected abstract fun mangaDetailsParse(response: Response): SManga
    protected abstract fun chapterListParse(response: Response): List<SChapter>
    protected abstract fun chapterPageParse(response: Response): SChapter
    protected abstract fun pageListParse(response: Response): List<Page>
    protected abstract fun imageUrlParse(response: Response): String

    /** The image address of [page], read from its page address when the page list gave none. */
    open suspend fun getImageUrl(page: Page): String = imageUrlParse(client.newCall(GET(page.url, headers)).awaitSuccess())

    /** The image of [page], fetched with [imageRequest]; throws on a non-2xx answer. */
    open suspend fun getImage(page: Page): Response = client.newCall(imageRequest(page)).awaitSuccess()

    /**
     * Needs page.imageUrl set first, for instance by the page list or from getImageUrl; the !!
     * throws while it is still null.
     */
    protected open fun imageRequest(page: Page): Request = GET(page.imageUrl!!, headers)

    /** Starts loading whatever [getFilterList] needs; sources with fixed filters have nothing to load. */
    open fun warmFilterCache() {}

    /**
     * For example, name "Foo" with lang "en" prints as "Foo (EN)".
     */
    override fun toString() = "$name (${lang.uppercase()})"
}
