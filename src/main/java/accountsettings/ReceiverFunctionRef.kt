// The screen models keep their state flows protected; these references update them from outside.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package accountsettings

import app.account.isLoggedIn
import app.chapter.Chapter
import app.comment.DownloadAction
import app.coroutines.launchIO
import app.coroutines.launchNonCancellable
import app.cover.CoverSyncAction
import app.cover.DeleteChapterAction
import app.cover.DeleteChapterDialog
import app.cover.DeleteChapters
import app.cover.DeleteSelectedLambda
import app.cover.LoadedState
import app.cover.LoadingState
import app.cover.MangaDetailSuccess
import app.cover.MangaProgressUpdate
import app.cover.MangaScreenModel2
import app.cover.RemoveCommentLambda
import app.cover.SaveChapterFilterDefaults
import app.cover.SendChunkUpdateLambda
import app.cover.SendPeriodUpdateLambda
import app.prefs.AccountUserPreferences
import app.register.LoginScreenModel
import app.register.RegisterScreenModel
import app.register.stripNewlines
import app.style.SettingsScreenModel
import app.theme.ThemeMode2
import app.ui.compose.AppThemeApplier
import app.ui.vip.PaymentType
import app.ui.vip.VipPurchaseModel
import cafe.adriel.voyager.core.model.screenModelScope
import injection.TriState
import kotlinx.coroutines.flow.update
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Dispatches one-argument callbacks to a screen model by an integer id, so that a single callable
 * class can stand in for many distinct setters and actions. The id picked at construction selects
 * a branch in invoke, which casts the stored receiver to the model that branch expects and casts
 * the argument to the type it expects. Most branches either copy a new value into the model's
 * mutableState flow or launch a coroutine in the model's screenModelScope. The MangaScreenModel2
 * constructor fills in the reference name and signature from the id through the companion lookups,
 * so those ids need no separate metadata.
 */
class ReceiverFunctionRef : FunctionReferenceImpl, Function1<Any?, Any?> {
    /**
     * Chooses the branch of invoke that runs and stays fixed for the life of the object; it must
     * match the receiver's type, since every branch casts the receiver without checking.
     */
    val functionId: Int

    /**
     * Full form: the caller supplies the arity, receiver, owner class, name, signature and flags
     * itself, as well as the id.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        functionId: Int
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.functionId = functionId
    }

    /**
     * Short form for MangaScreenModel2 receivers, with arity 1 and flags 0. Name and signature
     * come from the id, so two references with the same model and id carry the same metadata.
     */
    constructor(viewModel: MangaScreenModel2, functionId: Int) : super(
        1,
        viewModel,
        MangaScreenModel2::class.java,
        referenceName(functionId),
        referenceSignature(functionId),
        0
    ) {
        this.functionId = functionId
    }

    /**
     * Runs the branch for functionId with p1 as its single argument. A receiver or argument of the
     * wrong type fails with ClassCastException at the cast; no branch checks types first.
     */
    override fun invoke(p1: Any?): Any? {
        when (this.functionId) {
            0 -> {
                // p1 true means dark mode and false means light; there is no option to follow the
                // system setting here.
                val dark = p1 as Boolean
                val viewModel = this.receiver as AccountSettingsViewModel
                val uiPreferences = viewModel.uiPreferences

                // 转换主题模式
                val themeMode = if (dark) ThemeMode2.DARK else ThemeMode2.LIGHT
                // The preference is saved and the theme applied before the state is updated, so a
                // collector reacting to isDarkTheme already sees the new theme in effect.
                uiPreferences.theme().set(themeMode)

                // 应用主题
                AppThemeApplier.applyTheme(themeMode)
                // The change is written through update, so it is applied to the latest state value
                // rather than to a copy taken earlier.
                viewModel.mutableState.update { (it.copy(isDarkTheme = dark)) }
            }

            1 -> {
                val text = p1 as String
                val viewModel = this.receiver as LoginScreenModel
                // Runs of carriage returns and line feeds are removed first, and the result is
                // then cut to 32 characters. For example "ab\r\ncd" becomes "abcd", and a
                // 40-character paste keeps its first 32.
                val sanitized = Regex("[\\r\\n]+").replace(text, "").take(32)
                // Editing a field clears both that field's error and the general error, so an old
                // validation message disappears as soon as the user types again.
                viewModel.mutableState.value = viewModel.mutableState.value.copy(
                    account = sanitized,
                    accountError = null,
                    error = null
                )
            }

            2 -> {
                val text = p1 as String
                val viewModel = this.receiver as LoginScreenModel
                // Same cleanup as the account field, but the password keeps up to 64 characters.
                val sanitized = Regex("[\\r\\n]+").replace(text, "").take(64)
                viewModel.mutableState.value = viewModel.mutableState.value.copy(
                    password = sanitized,
                    passwordError = null,
                    error = null
                )
            }

            3 -> {
                val text = p1 as String
                val viewModel = this.receiver as LoginScreenModel
                // Captcha input is cut to 6 characters after the newlines are removed, and it is
                // stored in captchaId.
                val sanitized = Regex("[\\r\\n]+").replace(text, "").take(6)
                viewModel.mutableState.value = viewModel.mutableState.value.copy(
                    captchaId = sanitized,
                    captchaError = null,
                    error = null
                )
            }

            4 -> {
                val text = p1 as String
                val viewModel = this.receiver as RegisterScreenModel
                // On the register screen the stripNewlines helper does the newline removal,
                // followed by a 32-character limit like the login account field.
                val sanitized = text.stripNewlines().take(32)
                viewModel.mutableState.value = viewModel.mutableState.value.copy(
                    account = sanitized,
                    accountError = null,
                    error = null
                )
            }

            5 -> {
                // Password strength: length, a digit and a symbol each add one point
                val text = p1 as String
                // The score runs from 0 to 3. An empty string scores 0 and the rest of the checks
                // are skipped.
                var count = 0
                if (text.isNotEmpty()) {
                    // Length gives one point from 6 characters up. Example: "abc1!" has 5
                    // characters and scores 2 (digit and symbol), while "abcdef1!" scores 3.
                    if (text.length >= 6) {
                        count++
                    }
                    // The loop stops at the first digit, so any number of digits still adds a
                    // single point.
                    for (i in 0 until text.length) {
                        if (Character.isDigit(text[i])) {
                            count++
                            break
                        }
                    }
                    // Anything that is not a letter or digit, including a space, counts as a
                    // symbol, and only the first one adds a point.
                    for (j in 0 until text.length) {
                        if (!Character.isLetterOrDigit(text[j])) {
                            count++
                            break
                        }
                    }
                }
                // This is the only branch that returns a value other than Unit, so callers must
                // read the result as an Int.
                return count
            }

            6 -> {
                val text = p1 as String
                val viewModel = this.receiver as RegisterScreenModel
                // Nickname keeps up to 20 characters, while email and confirm password below keep
                // 64 and the captcha answer keeps 6.
                val sanitized = text.stripNewlines().take(20)
                viewModel.mutableState.value = viewModel.mutableState.value.copy(
                    nickname = sanitized,
                    nicknameError = null,
                    error = null
                )
            }

            7 -> {
                val text = p1 as String
                val viewModel = this.receiver as RegisterScreenModel
                val sanitized = text.stripNewlines().take(64)
                viewModel.mutableState.value = viewModel.mutableState.value.copy(
                    email = sanitized,
                    emailError = null,
                    error = null
                )
            }

            8 -> {
                val text = p1 as String
                val viewModel = this.receiver as RegisterScreenModel
                val sanitized = text.stripNewlines().take(64)
                viewModel.mutableState.value = viewModel.mutableState.value.copy(
                    confirmPassword = sanitized,
                    confirmPasswordError = null,
                    error = null
                )
            }

            9 -> {
                val text = p1 as String
                val viewModel = this.receiver as RegisterScreenModel
                val sanitized = text.stripNewlines().take(6)
                viewModel.mutableState.value = viewModel.mutableState.value.copy(
                    captchaAnswer = sanitized,
                    captchaError = null,
                    error = null
                )
            }

            10 -> {
                val agreed = p1 as Boolean
                val viewModel = this.receiver as RegisterScreenModel
                // Checking the terms box only sets the flag; unlike the text fields, no error
                // field is cleared.
                viewModel.mutableState.value = viewModel.mutableState.value.copy(agreedToTerms = agreed)
            }

            11 -> {
                val action = p1 as DownloadAction
                val viewModel = this.receiver as MangaScreenModel2
                // Enum ordinals 0 to 3 take the first 1, 5, 10 or 25 chapters from
                // downloadableChapters, and ordinal 4 takes allDownloadableChapters. Any other
                // ordinal throws.
                val chaptersToUpdate = when (action.ordinal) {
                    0 -> viewModel.downloadableChapters().take(1)
                    1 -> viewModel.downloadableChapters().take(5)
                    2 -> viewModel.downloadableChapters().take(10)
                    3 -> viewModel.downloadableChapters().take(25)
                    4 -> viewModel.allDownloadableChapters()
                    else -> throw NoWhenBranchMatchedException()
                }
                // When no chapter qualifies, downloadChapters is not called at all.
                if (chaptersToUpdate.isNotEmpty()) {
                    viewModel.downloadChapters(chaptersToUpdate, false)
                }
            }

            12 -> {
                val chapter = p1 as Chapter
                val viewModel = this.receiver as MangaScreenModel2
                val state = viewModel.currentState()
                // If there is no current state or it has no manga, nothing happens.
                val manga = state?.manga ?: return Unit
                val chapters = viewModel.currentState()?.chapterList() ?: emptyList()
                val currentChapters = chapters.map { it.chapter }
                // Example: the chapters A, B, C, D shown descending as D, C, B, A are reversed to
                // A, B, C, D. Clicking C gives index 2, so A and B are marked read.
                val orderedChapters = if (manga.isAscending()) currentChapters else currentChapters.asReversed()
                // In descending order the list is reversed first, so "previous" always means
                // earlier in reading order, whatever the display order.
                val clickedIndex = orderedChapters.indexOf(chapter)
                // A chapter missing from the current list marks nothing. A click on the first
                // chapter gives index 0 and passes an empty list to markChaptersRead.
                if (clickedIndex == -1) return Unit
                val chaptersToUpdate = orderedChapters.take(clickedIndex)
                viewModel.markChaptersRead(chaptersToUpdate, true)
            }

            13 -> {
                val chapters = p1 as List<Chapter>
                val viewModel = this.receiver as MangaScreenModel2
                // While the model is still in LoadingState the state is returned unchanged, so the
                // delete dialog can only open on a loaded detail screen.
                viewModel.mutableState.update {
                    when (it) {
                        LoadingState -> it
                        is MangaDetailSuccess -> it.copy(dialog = DeleteChapterDialog(chapters))
                    }
                }
            }

            14 -> {
                val viewModel = this.receiver as MangaScreenModel2
                viewModel.toggleAllSelection(p1 as Boolean)
            }

            15 -> {
                val draft = p1 as String
                val viewModel = this.receiver as MangaScreenModel2
                // The comment draft is cut to 100 characters before it is stored. It is dropped
                // entirely while loading.
                viewModel.mutableState.update {
                    when (it) {
                        LoadingState -> it
                        is MangaDetailSuccess -> it.copy(commentDraft = draft.take(100))
                    }
                }
            }

            16 -> {
                val statusFilter = p1 as String?
                val viewModel = this.receiver as MangaScreenModel2
                // 仅登录后允许切换状态
                if (!viewModel.accountPreferences.isLoggedIn()) return Unit
                // The filter may be null, and that null is stored as the filter value.
                viewModel.mutableState.update {
                    when (it) {
                        LoadingState -> it
                        is MangaDetailSuccess -> it.copy(commentStatusFilter = statusFilter)
                    }
                }
                // Comments are reloaded after the filter is stored, so the reload reads the new
                // filter.
                viewModel.loadComments(null, false)
            }

            17 -> {
                val commentId = p1 as String
                val viewModel = this.receiver as MangaScreenModel2
                val state = viewModel.currentState() ?: return Unit
                // An empty user token ends the call before any coroutine starts, so nothing is
                // deleted without a token.
                if (!(viewModel.accountPreferences as AccountUserPreferences).userToken().isNotEmpty()) return Unit
                val mangaId = MangaScreenModel2.mangaIdOf(state)
                launchIO(
                    viewModel.screenModelScope,
                    RemoveCommentLambda(
                        viewModel = viewModel,
                        mangaId = mangaId,
                        commentId = commentId,
                        continuation = null
                    )
                )
            }

            18 -> {
                val sort = p1 as String
                val viewModel = this.receiver as MangaScreenModel2
                // Only "newest", "oldest" and "hot" are accepted. Any other value changes neither
                // the state nor the comment list.
                val allowedSort = setOf("newest", "oldest", "hot")
                if (sort in allowedSort) {
                    viewModel.mutableState.update {
                        when (it) {
                            LoadingState -> it
                            is MangaDetailSuccess -> it.copy(commentSort = sort)
                        }
                    }
                    // The reload happens only when the sort key was accepted.
                    viewModel.loadComments(null, false)
                }
            }

            19 -> {
                val commentId = p1 as String
                val viewModel = this.receiver as MangaScreenModel2
                val state = viewModel.currentState() ?: return Unit
                if (!(viewModel.accountPreferences as AccountUserPreferences).userToken().isNotEmpty()) return Unit
                val mangaId = MangaScreenModel2.mangaIdOf(state)
                // Comments must be in LoadedState. Any other items state, or a comment id not
                // among the loaded items, ends the call with no request.
                val currentItems = when (val items = state.items) {
                    is LoadedState -> items.items
                    else -> null
                } ?: return Unit
                // The matching item is passed to CoverSyncAction together with its id, so the
                // action starts from the comment as currently shown.
                val item = currentItems.firstOrNull { it.id == commentId } ?: return Unit
                launchIO(
                    viewModel.screenModelScope,
                    CoverSyncAction(
                        item = item,
                        viewModel = viewModel,
                        mangaId = mangaId,
                        commentId = commentId,
                        continuation = null
                    )
                )
            }

            20 -> {
                val filter = p1 as TriState
                val viewModel = this.receiver as MangaScreenModel2
                val state = viewModel.currentState() ?: return Unit
                val manga = state.manga ?: return Unit
                // TriState ordinal 0 maps to 0, 1 to 8 and 2 to 16. That value is passed as flags
                // to MangaProgressUpdate.
                val flags = when (filter.ordinal) {
                    0 -> 0L
                    1 -> 8L
                    2 -> 16L
                    else -> throw NoWhenBranchMatchedException()
                }
                // The non-cancellable launch lets the update finish even if the screen scope is
                // cancelled while it runs.
                launchNonCancellable(
                    viewModel.screenModelScope,
                    MangaProgressUpdate(
                        viewModel = viewModel,
                        manga = manga,
                        flags = flags,
                        continuation = null
                    )
                )
            }

            21 -> {
                val filter = p1 as TriState
                val viewModel = this.receiver as MangaScreenModel2
                val state = viewModel.currentState() ?: return Unit
                val manga = state.manga ?: return Unit
                // Same pattern with different values: ordinal 1 maps to 2, ordinal 2 to 4 and
                // ordinal 0 to 0, and the result goes to SaveChapterFilterDefaults.
                val flags = when (filter.ordinal) {
                    0 -> 0L
                    1 -> 2L
                    2 -> 4L
                    else -> throw NoWhenBranchMatchedException()
                }
                launchNonCancellable(
                    viewModel.screenModelScope,
                    SaveChapterFilterDefaults(
                        viewModel = viewModel,
                        manga = manga,
                        flags = flags,
                        continuation = null
                    )
                )
            }

            22 -> {
                val filter = p1 as TriState
                val viewModel = this.receiver as MangaScreenModel2
                val state = viewModel.currentState() ?: return Unit
                val manga = state.manga ?: return Unit
                // Ordinals 0, 1 and 2 map to 0, 32 and 64 for SendChunkUpdateLambda.
                val flags = when (filter.ordinal) {
                    0 -> 0L
                    1 -> 32L
                    2 -> 64L
                    else -> throw NoWhenBranchMatchedException()
                }
                launchNonCancellable(
                    viewModel.screenModelScope,
                    SendChunkUpdateLambda(
                        viewModel = viewModel,
                        manga = manga,
                        flags = flags,
                        continuation = null
                    )
                )
            }

            23 -> {
                // The argument is read as any Number and widened to Long, so both Int and Long
                // callers work.
                val sorting = (p1 as Number).toLong()
                val viewModel = this.receiver as MangaScreenModel2
                val state = viewModel.currentState() ?: return Unit
                val manga = state.manga ?: return Unit
                launchNonCancellable(
                    viewModel.screenModelScope,
                    SendPeriodUpdateLambda(
                        viewModel = viewModel,
                        manga = manga,
                        sorting = sorting,
                        continuation = null
                    )
                )
            }

            24 -> {
                // As with sorting, any Number is accepted and widened to Long before it goes to
                // DeleteSelectedLambda.
                val displayMode = (p1 as Number).toLong()
                val viewModel = this.receiver as MangaScreenModel2
                val state = viewModel.currentState() ?: return Unit
                val manga = state.manga ?: return Unit
                launchNonCancellable(
                    viewModel.screenModelScope,
                    DeleteSelectedLambda(
                        viewModel = viewModel,
                        manga = manga,
                        displayMode = displayMode,
                        continuation = null
                    )
                )
            }

            25 -> {
                // The Boolean is forwarded as applyToAll. Like the branches above, it needs a
                // loaded manga and runs without cancellation.
                val applyToAll = p1 as Boolean
                val viewModel = this.receiver as MangaScreenModel2
                val state = viewModel.currentState() ?: return Unit
                val manga = state.manga ?: return Unit
                launchNonCancellable(
                    viewModel.screenModelScope,
                    DeleteChapterAction(
                        viewModel = viewModel,
                        manga = manga,
                        applyToAll = applyToAll,
                        continuation = null
                    )
                )
            }

            26 -> {
                // The whole set is handed to DeleteChapters on the IO dispatcher. This branch
                // needs no loaded state or manga.
                val scanlators = p1 as Set<String>
                val viewModel = this.receiver as MangaScreenModel2
                launchIO(
                    viewModel.screenModelScope,
                    DeleteChapters(
                        viewModel = viewModel,
                        scanlators = scanlators,
                        continuation = null
                    )
                )
            }

            27 -> {
                if (p1 == null) {
                    throw NullPointerException()
                }
                throw ClassCastException()
            }

            28 -> {
                // Selecting a payment type replaces only that field of the purchase state.
                val paymentType = p1 as PaymentType
                val viewModel = this.receiver as VipPurchaseModel
                viewModel.mutableState.value = viewModel.mutableState.value.copy(
                    selectedPaymentType = paymentType
                )
            }

            else -> {
                // Every id not listed above, including negative ones, lands here and needs a
                // SettingsScreenModel receiver. A null p1 is stored as a null message.
                val message = p1 as String?
                val viewModel = this.receiver as SettingsScreenModel
                viewModel.mutableState.update {
                    it.copy(message = message)
                }
            }
        }
        // Every branch except 5 and 27 ends here and returns Unit.
        return Unit
    }

    private companion object {
        /**
         * Ids 12 to 26 have their own names. Every other id, including 11 and the ids used with
         * other receivers, gets runDownloadAction.
         */
        fun referenceName(functionId: Int): String = when (functionId) {
            12 -> "markPreviousChapterRead"
            13 -> "showDeleteChapterDialog"
            14 -> "toggleAllSelection"
            15 -> "setCommentDraft"
            16 -> "setMangaCommentStatusFilter"
            17 -> "deleteMangaComment"
            18 -> "setMangaCommentSort"
            19 -> "toggleMangaCommentLike"
            20 -> "setDownloadedFilter"
            21 -> "setUnreadFilter"
            22 -> "setBookmarkedFilter"
            23 -> "setSorting"
            24 -> "setDisplayMode"
            25 -> "setCurrentSettingsAsDefault"
            26 -> "setExcludedScanlators"
            else -> "runDownloadAction"
        }

        /**
         * Each entry is a JVM method descriptor for the matching name, with the parameter type
         * inside the parentheses and V for a void return. Ids without their own entry fall back to
         * runDownloadAction, the same as referenceName.
         */
        fun referenceSignature(functionId: Int): String = when (functionId) {
            12 -> "markPreviousChapterRead(Ltachiyomi/domain/chapter/model/Chapter;)V"
            13 -> "showDeleteChapterDialog(Ljava/util/List;)V"
            14 -> "toggleAllSelection(Z)V"
            15 -> "setCommentDraft(Ljava/lang/String;)V"
            16 -> "setMangaCommentStatusFilter(Ljava/lang/String;)V"
            17 -> "deleteMangaComment(Ljava/lang/String;)V"
            18 -> "setMangaCommentSort(Ljava/lang/String;)V"
            19 -> "toggleMangaCommentLike(Ljava/lang/String;)V"
            20 -> "setDownloadedFilter(Ltachiyomi/core/common/preference/TriState;)V"
            21 -> "setUnreadFilter(Ltachiyomi/core/common/preference/TriState;)V"
            22 -> "setBookmarkedFilter(Ltachiyomi/core/common/preference/TriState;)V"
            23 -> "setSorting(J)V"
            24 -> "setDisplayMode(J)V"
            25 -> "setCurrentSettingsAsDefault(Z)V"
            26 -> "setExcludedScanlators(Ljava/util/Set;)V"
            else -> "runDownloadAction(Leu/kanade/presentation/manga/DownloadAction;)V"
        }
    }
}
