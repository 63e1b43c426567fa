/*
 * Turns single-argument callbacks into one Function1 whose invoke picks its action from the
 * integer dispatchType fixed at construction. The constructors pass function-reference metadata to
 * FunctionReferenceImpl, which keeps the bound receiver. invoke casts that receiver and the
 * incoming argument to the types its branch expects. It then calls a setter or a model method, or
 * replaces an immutable state value with a copy. The branches share no state, and every call
 * returns Unit.
 */
package app.settings

import account.forgotpassword.PasswordResetScreenModel
import account.forgotpassword.ResetEvent
import app.comments.UserHomeState
import app.filter.ScreenState
import app.helpcenter.HelpCenterScreenModel
import app.invite.CardItemData
import app.invite.InviteViewModel
import app.model.wallet.ResultHolder
import app.profile2.ProfileScreenModel
import app.screen.CategoryScreenModel
import app.ui.config.Sink
import app.ui.config.SourceFilterModel
import chapters.Controller
import cookies.CookieCleaner
import eu.kanade.tachiyomi.network.removeCookies
import eu.kanade.tachiyomi.source.model.FilterList
import eu.kanade.tachiyomi.ui.manga.track.ChapterSyncHelper
import eu.kanade.tachiyomi.ui.manga.track.PendingRequest
import eu.kanade.tachiyomi.ui.manga.track.RewardStateHolder
import eu.kanade.tachiyomi.ui.manga.track.SearchStateHolder
import eu.kanade.tachiyomi.ui.manga.track.TrackItem
import eu.kanade.tachiyomi.ui.manga.track.TrackScreenModel
import feedback.ScreenModelStateHolder
import logging.LogHolder
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import preference.Preference
import profile.ProfileSection
import source.Source
import util2.LogTags
import values.PreferenceValue
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * 回调调度
 * 按 dispatchType 把单参数的函数引用分发到对应接收者的方法
 */
class CallbackDispatcher : FunctionReferenceImpl, Function1<Any?, Any?> {

    /**
     * Selects the branch in invoke and cannot change after construction, so one instance always
     * performs the same action.
     */
    val dispatchType: Int

    /**
     * Passes arity, receiver, owner, name, signature and flags to the superclass unchanged and
     * adds only the branch selector.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        dispatchType: Int
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.dispatchType = dispatchType
    }

    // 指向 Sink 的 showSourceDialog（类型 5）或 togglePin（其他类型）
    constructor(receiver: Any?, dispatchType: Int) : super(
        1,
        receiver,
        Sink::class.java,
        if (dispatchType == 5) "showSourceDialog" else "togglePin",
        if (dispatchType == 5) "showSourceDialog(Ltachiyomi/domain/source/model/Source;)V" else "togglePin(Ltachiyomi/domain/source/model/Source;)V",
        0
    ) {
        this.dispatchType = dispatchType
    }

    /**
     * Generic casts such as Preference<Int> cannot be checked at runtime, so a wrongly typed
     * receiver fails only when its method is called.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(param: Any?): Any? {
        // Each branch casts without checks, so a receiver or argument of the wrong type throws
        // ClassCastException. Number arguments accept any numeric type, so Long 3 becomes Int 3.
        when (dispatchType) {
            0 -> {
                (receiver as Preference<Int>).set((param as Number).toInt())
            }
            1 -> {
                (receiver as Preference<PreferenceValue>).set(param as PreferenceValue)
            }
            2 -> {
                (receiver as SourceFilterModel).languageToggler.toggle(param as String)
            }
            3 -> {
                // Enabled ids are stored as strings, so the Long id is converted with toString
                // before the lookup. The result of contains is passed on as the enabled flag.
                val source = param as Source
                val idToggler = (receiver as SourceFilterModel).idToggler
                val enabledIds = idToggler.preferences.enabledIds().get()
                val id = source.id
                idToggler.setIdEnabled(id, enabledIds.contains(id.toString()))
            }
            4 -> {
                (receiver as Sink).togglePin(param as Source)
            }
            5 -> {
                (receiver as Sink).showSourceDialog(param as Source)
            }
            6 -> {
                (receiver as TrackScreenModel).setSelectedIndex((param as Number).toInt())
            }
            7 -> {
                (receiver as ChapterSyncHelper).sync(param as TrackItem)
            }
            8 -> {
                (receiver as SearchStateHolder).updateQuery(param as String)
            }
            9 -> {
                (receiver as RewardStateHolder).selectId((param as Number).toLong())
            }
            10 -> {
                (receiver as PendingRequest).setResult(param as ResultHolder)
            }
            // The nullable cast lets a null query through, unlike the String casts in the other
            // branches.
            11 -> {
                (receiver as ScreenState).updateQuery(param as String?)
            }
            12 -> {
                (receiver as ScreenState).updateFilters(param as FilterList)
            }
            13 -> {
                (receiver as ProfileSection).updateUsername(param as String?)
            }
            14 -> {
                (receiver as ProfileScreenModel).loadFeed(param as String)
            }
            15 -> {
                (receiver as Preference<Int>).set((param as Number).toInt())
            }
            16 -> {
                (receiver as CategoryScreenModel).createCategory(param as String)
            }
            17 -> {
                // copy replaces only typeIndex and keeps every other field of the current state.
                val index = (param as Number).toInt()
                val state = (receiver as ScreenModelStateHolder).state
                state.value = state.value.copy(typeIndex = index)
            }
            18 -> {
                val text = param as String
                val state = (receiver as ScreenModelStateHolder).state
                // Text longer than 200 characters is dropped without any change: a 201-character
                // string leaves selectedType as it was.
                if (text.length <= 200) {
                    state.value = state.value.copy(selectedType = text)
                }
            }
            19 -> {
                val text = param as String
                val state = (receiver as ScreenModelStateHolder).state
                state.value = state.value.copy(contactEmail = text)
            }
            20 -> {
                val index = (param as Number).toInt()
                val state = (receiver as ScreenModelStateHolder).state
                // Removal works on a new list, so the list held by the current state is not
                // altered. For example, with 3 images, index 1 removes the second image, while
                // index 3 or -1 changes nothing.
                val newImages = state.value.images.toMutableList()
                if (index >= 0 && index < newImages.size) {
                    newImages.removeAt(index)
                    state.value = state.value.copy(images = newImages)
                }
            }
            21 -> {
                (receiver as PasswordResetScreenModel).onEvent(param as ResetEvent)
            }
            22 -> {
                (receiver as PasswordResetScreenModel).onEvent(param as ResetEvent)
            }
            23 -> {
                (receiver as PasswordResetScreenModel).onEvent(param as ResetEvent)
            }
            24 -> {
                val faqId = param as String
                val state = (receiver as HelpCenterScreenModel).state
                // Toggles membership on a copied set. If "a" is expanded it collapses, otherwise
                // it expands, and several ids can be expanded at once.
                val expanded = state.value.expandedFaqId.toMutableSet()
                if (expanded.contains(faqId)) expanded.remove(faqId) else expanded.add(faqId)
                state.value = state.value.copy(expandedFaqId = expanded)
            }
            25 -> {
                (receiver as UserHomeState).selectTab((param as Number).toInt())
            }
            26 -> {
                (receiver as Controller).setRefreshing(param as Boolean)
            }
            27 -> {
                (receiver as Controller).setItems(param as List<*>)
            }
            28 -> {
                (receiver as InviteViewModel).shareCard(param as CardItemData)
            }
            else -> {
                // Any dispatchType not matched above, including negative values, ends up here. A
                // null argument fails this cast.
                val text = param as String
                val cleaner = receiver as CookieCleaner
                val url = text.toHttpUrlOrNull()
                // Text that does not parse as an HTTP URL is ignored, with no removal and no log.
                if (url != null) {
                    val count = cleaner.network.cookieJar.removeCookies(url)
                    val logger = LogHolder.logger
                    // The message is built and written only when the logger accepts that level, so
                    // counting still happens but logging can be skipped.
                    if (logger.isLoggable(2)) {
                        logger.log(2, LogTags.tagOf(cleaner), "Cleared $count cookies for: $text")
                    }
                }
            }
        }
        // Every branch discards its call's result, so callers always receive Unit.
        return Unit
    }
}
