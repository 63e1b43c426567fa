/*
 * Packs many two-argument bound member references into one class: FunctionReferenceImpl holds the
 * receiver whose member is meant, and classId picks the branch of invoke that runs. Each branch
 * casts both arguments and the receiver to the types that member expects. It then hands a change
 * object to updateItem, launches a coroutine in the receiver's screenModelScope, or calls a model
 * method directly. The second constructor derives the reflective name and JVM signature from
 * classId for MangaScreenModel2 receivers. A classId that does not fit the receiver's class makes
 * invoke throw ClassCastException.
 */
package community2

import app.account.AccountScreenModel
import app.account.BindAlipayAction
import app.account.BindEmailAction
import app.account.BindPhoneAction
import app.account.ClearWithdrawPasswordLambda
import app.bridge.BooleanPreferenceChange
import app.bridge.StringPreferenceChange
import cafe.adriel.voyager.core.model.screenModelScope
import chapter.ChapterModel
import app.community2.BoardModel
import community.LibraryPresenter
import app.community2.ListMapper
import app.ui3.ChapterDownloadAction
import concurrency.CoroutineUtils
import app.ui.callbacks.HistoryRemoveCoroutine
import app.ui.callbacks.HistoryScreenModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import library.Controller
import library.LibraryChangeCoroutine
import library.LibraryMarkCoroutine
import library.LibraryUpdateCoroutine
import manga.ChapterList
import app.cover.DispatchActionLambda
import app.cover.MangaScreenModel2
import app.cover.MarkItemsLambda
import app.cover.UpdateMangaDetailsLambda
import preferences.LibraryPreferences
import profile.ProfileModel
import reader.ReaderScreenModel
import app.screen.CategoryScreenModel
import app.screen.ChapterDownloadCoroutine
import settings.ProfileSettings
import app.notify.FileUtils

/**
 * Several bound two-argument function references merged into one class;
 * [classId] selects the referenced member.
 */
class MangaActionFunction : FunctionReferenceImpl, Function2<Any?, Any?, Any?> {
    /**
     * Fixed at construction. It picks the invoke branch and, in the MangaScreenModel2 constructor,
     * the reported member name and signature. Ids 0 to 28 have their own branch, and any other
     * value reaches the final one.
     */
    @JvmField
    val classId: Int

    /**
     * General form for any receiver: name, signature and flags pass unchanged to
     * FunctionReferenceImpl for reflection, while classId alone decides what invoke does.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        classId: Int,
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.classId = classId
    }

    /**
     * Fixes arity at 2 and flags at 0 and takes name and signature from the companion lookups. For
     * example, id 26 reports markChaptersRead, while 25, or any id outside 26 to 29, reports
     * bookmarkChapters.
     */
    constructor(receiver: MangaScreenModel2, classId: Int) : super(
        2,
        receiver,
        MangaScreenModel2::class.java,
        referenceName(classId),
        referenceSignature(classId),
        0,
    ) {
        this.classId = classId
    }

    /**
     * Arguments arrive untyped, so wrong argument types or a receiver of another class throw
     * ClassCastException. Numbers are read through Number, so a boxed Int or Long both work. Every
     * branch returns Unit except 24.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (classId) {
            // Branches 0 to 6 target a LibraryPresenter: p1 is the item index and p2 the new
            // value. The value is wrapped in a StringPreferenceChange or BooleanPreferenceChange
            // whose second argument is fixed per branch, so the id decides which tagged change
            // updateItem receives.
            0 -> {
                val intValue = (p1 as Number).toInt()
                val s = p2 as String
                val presenter = receiver as LibraryPresenter
                presenter.updateItem(intValue, StringPreferenceChange(s, 7))
                Unit
            }
            1 -> {
                val intValue = (p1 as Number).toInt()
                val booleanValue = p2 as Boolean
                val presenter = receiver as LibraryPresenter
                presenter.updateItem(intValue, BooleanPreferenceChange(booleanValue, 1))
                Unit
            }
            2 -> {
                val intValue = (p1 as Number).toInt()
                val s = p2 as String
                val presenter = receiver as LibraryPresenter
                presenter.updateItem(intValue, StringPreferenceChange(s, 4))
                Unit
            }
            3 -> {
                val intValue = (p1 as Number).toInt()
                val s = p2 as String
                val presenter = receiver as LibraryPresenter
                // Cleans comma-separated text. For example, " a, b,,c " splits into " a", " b", ""
                // and "c ", trims to "a", "b", "" and "c", and drops the blank to give [a, b, c].
                // An empty string gives an empty list.
                val values = s.split(",").map { it.trim() }.filter { it.length > 0 }
                presenter.updateItem(intValue, ListMapper(values, 0))
                Unit
            }
            4 -> {
                val intValue = (p1 as Number).toInt()
                val s = p2 as String
                val presenter = receiver as LibraryPresenter
                presenter.updateItem(intValue, StringPreferenceChange(s, 5))
                Unit
            }
            5 -> {
                val intValue = (p1 as Number).toInt()
                val s = p2 as String
                val presenter = receiver as LibraryPresenter
                presenter.updateItem(intValue, StringPreferenceChange(s, 6))
                Unit
            }
            6 -> {
                val intValue = (p1 as Number).toInt()
                val s = p2 as String
                val presenter = receiver as LibraryPresenter
                presenter.updateItem(intValue, StringPreferenceChange(s, 3))
                Unit
            }
            // Branches 7 to 13 mirror the presenter branches for a BoardModel receiver, each with
            // its own tag number on the change object.
            7 -> {
                val intValue = (p1 as Number).toInt()
                val s = p2 as String
                val boardModel = receiver as BoardModel
                boardModel.updateItem(intValue, StringPreferenceChange(s, 10))
                Unit
            }
            8 -> {
                val intValue = (p1 as Number).toInt()
                val s = p2 as String
                val boardModel = receiver as BoardModel
                boardModel.updateItem(intValue, StringPreferenceChange(s, 8))
                Unit
            }
            9 -> {
                val intValue = (p1 as Number).toInt()
                val booleanValue = p2 as Boolean
                val boardModel = receiver as BoardModel
                boardModel.updateItem(intValue, BooleanPreferenceChange(booleanValue, 2))
                Unit
            }
            10 -> {
                val intValue = (p1 as Number).toInt()
                val s = p2 as String
                val boardModel = receiver as BoardModel
                boardModel.updateItem(intValue, StringPreferenceChange(s, 12))
                Unit
            }
            11 -> {
                val intValue = (p1 as Number).toInt()
                val s = p2 as String
                val boardModel = receiver as BoardModel
                // Same parsing as branch 3, but ListMapper gets 1 instead of 0.
                val values = s.split(",").map { it.trim() }.filter { it.length > 0 }
                boardModel.updateItem(intValue, ListMapper(values, 1))
                Unit
            }
            12 -> {
                val intValue = (p1 as Number).toInt()
                val s = p2 as String
                val boardModel = receiver as BoardModel
                boardModel.updateItem(intValue, StringPreferenceChange(s, 9))
                Unit
            }
            13 -> {
                val intValue = (p1 as Number).toInt()
                val s = p2 as String
                val boardModel = receiver as BoardModel
                boardModel.updateItem(intValue, StringPreferenceChange(s, 11))
                Unit
            }
            // p1 is the chapter and p2 is converted to Int. Both go to a ChapterDownloadCoroutine
            // launched in the model's screenModelScope, which invoke does not await.
            14 -> {
                val chapterModel = p1 as ChapterModel
                val intValue = (p2 as Number).toInt()
                val model = receiver as CategoryScreenModel
                model.screenModelScope.launch(block = ChapterDownloadCoroutine(model, chapterModel, intValue, null))
                Unit
            }
            15 -> {
                val chapters = p1 as List<*>
                val action = p2 as ChapterDownloadAction
                val controller = receiver as Controller
                // An empty chapter list launches nothing.
                if (!chapters.isEmpty()) {
                    controller.screenModelScope.launch(block = LibraryMarkCoroutine(action, controller, chapters, null))
                }
                Unit
            }
            16 -> {
                val chapters = p1 as List<*>
                val read = p2 as Boolean
                val controller = receiver as Controller
                // invoke does not suspend, so selectAll(false) clears the selection as soon as
                // launchIO returns, without waiting for LibraryChangeCoroutine.
                CoroutineUtils.launchIO(
                    controller.screenModelScope,
                    LibraryChangeCoroutine(chapters, null, controller, read),
                )
                controller.selectAll(false)
                Unit
            }
            17 -> {
                val chapters = p1 as List<*>
                val withRead = p2 as Boolean
                val controller = receiver as Controller
                // Same pattern as branch 16, with LibraryUpdateCoroutine taking p2 as its last
                // argument.
                CoroutineUtils.launchIO(
                    controller.screenModelScope,
                    LibraryUpdateCoroutine(chapters, null, controller, withRead),
                )
                controller.selectAll(false)
                Unit
            }
            18 -> {
                // Both arguments are read as Long and passed in order to HistoryRemoveCoroutine
                // through the IO launcher.
                val longValue = (p1 as Number).toLong()
                val longValue1 = (p2 as Number).toLong()
                val model = receiver as HistoryScreenModel
                CoroutineUtils.launchIO(
                    model.screenModelScope,
                    HistoryRemoveCoroutine(model, longValue, longValue1, null),
                )
                Unit
            }
            19 -> {
                val longValue = (p1 as Number).toLong()
                val longValue1 = (p2 as Number).toLong()
                val model = receiver as HistoryScreenModel
                CoroutineUtils.launchIO(
                    model.screenModelScope,
                    HistoryRemoveCoroutine(model, longValue, longValue1, null),
                )
                Unit
            }
            20 -> {
                p1 as String?
                p2 as String
                val model = receiver as AccountScreenModel
                model.screenModelScope.launch(block = ClearWithdrawPasswordLambda(model, null))
                Unit
            }
            21 -> {
                // p1 is the value given to the launched bind action; branches 22 and 23 follow the
                // same shape for phone and email.
                val alipayId = p1 as String
                p2 as String
                val model = receiver as AccountScreenModel
                model.screenModelScope.launch(block = BindAlipayAction(alipayId, null, model))
                Unit
            }
            22 -> {
                val phone = p1 as String
                p2 as String
                val model = receiver as AccountScreenModel
                model.screenModelScope.launch(block = BindPhoneAction(phone, null, model))
                Unit
            }
            23 -> {
                val email = p1 as String
                p2 as String
                val model = receiver as AccountScreenModel
                model.screenModelScope.launch(block = BindEmailAction(email, null, model))
                Unit
            }
            24 -> {
                val profile = p1 as ProfileModel
                val settings = p2 as ProfileSettings
                // Here the value returned by ReaderScreenModel.reduce becomes the result of
                // invoke.
                ReaderScreenModel.reduce(receiver as ReaderScreenModel, profile, settings)
            }
            25 -> {
                val chapters = p1 as List<*>
                val bookmarked = p2 as Boolean
                val model = receiver as MangaScreenModel2
                // MarkItemsLambda gets the chapters and the boolean through the IO launcher, and
                // the selection is cleared right after launching.
                CoroutineUtils.launchIO(
                    model.screenModelScope,
                    MarkItemsLambda(chapters, null, model, bookmarked),
                )
                model.setAllSelected(false)
                Unit
            }
            // Handled by the model's own method; no coroutine is started here.
            26 -> {
                val chapters = p1 as List<*>
                val read = p2 as Boolean
                (receiver as MangaScreenModel2).markChaptersRead(chapters, read)
                Unit
            }
            // The chapter row item and the swipe action go to DispatchActionLambda, launched in
            // screenModelScope.
            27 -> {
                val item = p1 as ChapterList.Item
                val swipeAction = p2 as LibraryPreferences.ChapterSwipeAction
                val model = receiver as MangaScreenModel2
                model.screenModelScope.launch(block = DispatchActionLambda(model, item, swipeAction, null))
                Unit
            }
            28 -> {
                val commentId = p1 as String
                val status = p2 as String
                val model = receiver as MangaScreenModel2
                // Acts only when FileUtils.isSet reports moderationState as set and successState
                // is non-null; otherwise the call does nothing. The manga key from that state, the
                // comment id and the status then go to UpdateMangaDetailsLambda on the IO
                // launcher.
                if (FileUtils.isSet(model.moderationState)) {
                    val success = model.successState()
                    if (success != null) {
                        val mangaKey = MangaScreenModel2.mangaKey(success)
                        CoroutineUtils.launchIO(
                            model.screenModelScope,
                            UpdateMangaDetailsLambda(model, mangaKey, commentId, status, null),
                        )
                    }
                }
                Unit
            }
            else -> {
                // Reached by 29 and any unmatched id; the model runs the chapter download actions
                // directly.
                val chapters = p1 as List<*>
                val action = p2 as ChapterDownloadAction
                (receiver as MangaScreenModel2).runChapterDownloadActions(chapters, action)
                Unit
            }
        }
    }

    companion object {
        /**
         * Ids 26 to 29 have their own names, and every other id falls back to bookmarkChapters,
         * matching branch 25 of invoke.
         */
        private fun referenceName(classId: Int): String = when (classId) {
            26 -> "markChaptersRead"
            27 -> "chapterSwipe"
            28 -> "moderateMangaComment"
            29 -> "runChapterDownloadActions"
            else -> "bookmarkChapters"
        }

        /**
         * JVM method descriptors for the same names. For example, (Ljava/util/List;Z)V means a
         * List and a boolean parameter with a void return, and nested types use $ as in their
         * binary names.
         */
        private fun referenceSignature(classId: Int): String = when (classId) {
            26 -> "markChaptersRead(Ljava/util/List;Z)V"
            27 -> "chapterSwipe(Leu/kanade/tachiyomi/ui/manga/ChapterList\$Item;Ltachiyomi/domain/library/service/LibraryPreferences\$ChapterSwipeAction;)V"
            28 -> "moderateMangaComment(Ljava/lang/String;Ljava/lang/String;)V"
            29 -> "runChapterDownloadActions(Ljava/util/List;Leu/kanade/presentation/manga/components/ChapterDownloadAction;)V"
            else -> "bookmarkChapters(Ljava/util/List;Z)V"
        }
    }
}
