/*
 * Packs many unrelated zero-argument lambdas into one Function0 class. Each instance holds one
 * captured value and a selector, and invoke picks a branch by selector, casts the capture to the
 * type that branch expects and returns the branch's result. The caller must pair each selector
 * with a capture of the matching type, or the cast throws ClassCastException at call time rather
 * than at construction. Branches that only have side effects return Unit. Selectors 0 to 28 are
 * matched explicitly, and any other value falls to the CharArray branch.
 */
package app.flow

import android.graphics.Bitmap

import app.community.CommunityCache
import community2.CommunityThreadFeedScreen
import app.download.ChapterDownloadKey
import app.extension.ExtensionUpdateChecker
import app.image.Holder
import app.items.ItemList
import app.migrate.CategoryCache
import app.migrate.CategoryHolder
import app.migrate.MigrateSourceScreen
import app.platform.LinkOpener
import app.preference.PreferenceStoreImpl
import app.progress.ProgressProvider
import app.progressscreen.ProgressScreen
import app.proxy.ProxyRequest
import app.queue.ContentHolder2
import app.reader.ReaderHolder
import app.request.RequestWrapper
import app.screen.IntValueHolder
import app.screen.ProgressHolder2
import app.state.ScreenEvent
import app.state.StateHolder
import app.xmldescriptor.ChildHelper
import app.xmldescriptor.ChildHelper2
import app.xmldescriptor.ChildHolder
import app.xmldescriptor.ChildList
import app.xmldescriptor.ChildListHelper
import app.xmldescriptor.ChildListHolder
import app.xmlformat.AttrKind

import coil3.ImageLoader
import coil3.decode.BitmapFactoryDecoder
import coil3.gif.GifDecoder
import coil3.network.okhttp.internal.CallFactoryNetworkClient

import eu.kanade.tachiyomi.di.AppModule
import eu.kanade.tachiyomi.di.TachiyomiComposeFunctions
import eu.kanade.tachiyomi.network.NetworkClientFactory
import eu.kanade.tachiyomi.network.interceptor.InterceptorHolder

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

import okhttp3.Call

// Dispatcher for Function0 lambdas
class SwitchCallable(val capture0: Any?, val selector: Int) : Function0<Any?> {
    /**
     * Nothing is cached between calls, so every invoke runs its branch again; for example,
     * selector 25 adds one per call and selector 1 takes from the queue each time.
     */
    override fun invoke(): Any? {
        when (selector) {
            0 -> {
                return EntrySnapshot((capture0 as AppTextColors).entries)
            }
            1 -> {
                return (capture0 as ContentHolder2).queue.take()
            }
            2 -> {
                // Builds a string key. With id 42 and lastUsed true the result is "42-lastused";
                // with lastUsed false it is just "42".
                return (capture0 as ChapterDownloadKey).let { if (it.lastUsed) "${it.id}-lastused" else it.id.toString() }
            }
            3 -> {
                return CommunityThreadFeedScreen.initialState(capture0 as CommunityCache)
            }
            4 -> {
                // Reads "migrate_flags", passing Int.MAX_VALUE as the other argument. The cast to
                // PreferenceStoreImpl throws if the holder's store is a different implementation.
                return ((capture0 as CategoryHolder).preferences as PreferenceStoreImpl).getInt(Int.MAX_VALUE, "migrate_flags")
            }
            5 -> {
                return MigrateSourceScreen.loadState(capture0 as CategoryCache)
            }
            6 -> {
                return coil3.ImageLoader.Builder.a(capture0 as ImageLoader.Builder)
            }
            7 -> {
                return coil3.decode.BitmapFactoryDecoder.a(capture0 as BitmapFactoryDecoder)
            }
            8 -> {
                return coil3.gif.GifDecoder.a(capture0 as coil3.gif.GifDecoder)
            }
            9 -> {
                return (capture0 as coil3.ImageLoader).diskCache
            }
            10 -> {
                // Wraps the OkHttp Call.Factory so coil3 can use it as its network client.
                return CallFactoryNetworkClient(capture0 as Call.Factory)
            }
            11 -> {
                // The Int size is returned boxed as Any?.
                return ((capture0 as ItemList).size())
            }
            12 -> {
                return ((capture0 as ProgressProvider).progress as IntValueHolder).intValue()
            }
            13 -> {
                return ChildListHelper.collectChildren(capture0 as ChildList)
            }
            14 -> {
                return (capture0 as ChildHolder).let {
                    // Because || short-circuits, the lazy child list is forced only when the
                    // parent's descriptor is not in knownDescriptors.
                    it.parent.descriptor in ChildHolder.knownDescriptors || ((it.lazyChild as Lazy<*>).value as ChildList).hasInlineChildren()
                }
            }
            15 -> {
                // Builds one descriptor per child index in 0 until childCount, passing p itself as
                // the instance. Index 0 becomes an Attribute and every other index becomes an
                // Element, and the same id == 0 flag goes to both createDescriptor and
                // ChildHelper2. With three children, ids 0, 1 and 2 give Attribute, Element,
                // Element. config() is called again for each step rather than being held in a
                // variable.
                return (capture0 as ChildListHolder).let { p ->
                    val fn: (Int, Any?) -> Any? = { id, instance ->
                        val self = instance as ChildListHolder
                        val kind = if (id == 0) AttrKind.Attribute else AttrKind.Element
                        val ref = ChildHelper(p.format.config(), self, id, kind = kind)
                        p.format.config().policy.serializerFor(ref, ref).let {
                            p.format.config().factory.createDescriptor(it, ref, ref, id == 0, ChildHelper2(it, ref, ref, p.format, id == 0))
                        }
                    }
                    (0 until p.childCount()).map { fn(it, p) }
                }
            }
            16 -> {
                return TachiyomiComposeFunctions.provide(capture0 as TachiyomiComposeFunctions)
            }
            17 -> {
                return AppModule.provideStore(capture0 as AppModule)
            }
            18 -> {
                return NetworkClientFactory.create(capture0 as NetworkClientFactory)
            }
            19 -> {
                return InterceptorHolder.create(capture0 as InterceptorHolder)
            }
            // Visibility 8 is View.GONE, so the progress container stops taking layout space
            // before the content is shown.
            20 -> {
                (capture0 as ProgressScreen).let { screen ->
                    screen.progressContainer.visibility = 8
                    screen.showContent()
                }
                return Unit
            }
            21 -> {
                return RequestWrapper((capture0 as ProxyRequest).request)
            }
            22 -> {
                (capture0 as StateHolder).onEvent(ScreenEvent.Refresh)
                return Unit
            }
            23 -> {
                val store = (capture0 as ExtensionUpdateChecker).preferenceStore.value
                // Concatenation gives the key "__APP_STATE_last_ext_check", and 0L is passed along
                // with it to getLong.
                val key = "__APP_STATE_" + "last_ext_check"
                return (store as PreferenceStoreImpl).getLong(0L, key)
            }
            24 -> {
                // Encodes the bitmap as JPEG at quality 100, the top of Android's 0 to 100 scale,
                // entirely in memory. toByteArray copies the buffer, so the encoded image briefly
                // exists twice before it is exposed as a new input stream.
                return ByteArrayOutputStream().let { stream ->
                    (capture0 as Holder).bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                    ByteArrayInputStream(stream.toByteArray())
                }
            }
            25 -> {
                (capture0 as ProgressHolder2).let {
                    // Reads the value and writes it back plus one, so 4 becomes 5.
                    it.setIntValue(it.intValue() + 1)
                }
                return Unit
            }
            26 -> {
                val opener = capture0 as LinkOpener
                // runCatching swallows any exception from open, so a failed launch still yields
                // Unit with no report.
                kotlin.runCatching {
                    opener.open("http://comics.example")
                }
                return Unit
            }
            27 -> {
                return (capture0 as ReaderHolder).pager.currentPage()
            }
            28 -> {
                // Selector 28 expects a DoubleArray capture. Every other unmatched selector
                // assumes a CharArray, so a wrong selector fails here with ClassCastException.
                return (capture0 as DoubleArray).iterator()
            }
            else -> {
                return (capture0 as CharArray).iterator()
            }
        }
    }
}
