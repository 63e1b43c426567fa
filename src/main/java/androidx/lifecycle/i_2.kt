/*
 * Routes each value a flow emits into one target object, with the integer mode picking the
 * handling. The target is held in `i` and the mode in `e`, and neither changes after construction.
 * Each call to `emit` casts the value and the target to the types that mode expects. It then sends
 * the value on, updates a state holder, parses a JSON result or logs an outcome. The helpers `a`
 * and `b` hold the channel and shared-flow paths for modes 3 and 1.
 */
package androidx.lifecycle

import android.os.Build
import android.util.Log
import android.view.View
import android.view.animation.PathInterpolator
import android.view.inputmethod.CursorAnchorInfo

import cafe.adriel.voyager.core.model.screenModelScope

import androidx.window.layout.g_2

import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

import kotlin.collections.IndexedValue

/** Flow collector whose handling of each value is chosen by [e]. */
class i_2(
    @JvmField val i: Any?,
    @JvmField val e: Int,
) : FlowCollector<Any?> {

    /**
     * Wraps a bare channel in mode 2, so each emitted value is sent to it with a suspending
     * `send`.
     */
    constructor(channel: SendChannel<*>) : this(channel, 2)

    /**
     * Each call handles exactly one value. A value or target whose type does not match the mode
     * fails at its cast rather than being skipped. Any mode not listed, negative ones included,
     * falls to the final `else` logging branch.
     */
    override suspend fun emit(value: Any?) {
        when (e) {
            0 -> {
                (i as ProducerScope<Any?>).send(value)
            }

            // Mode 1 delegates to `b`, which publishes to a shared flow before calling a handler.
            1 -> {
                b(value as IndexedValue<*>)
            }

            2 -> {
                (i as SendChannel<Any?>).send(value)
            }

            // Mode 3 delegates to `a`, so a send to a closed channel is dropped instead of ending
            // the collection.
            3 -> {
                a(value as events.ChannelEvent)
            }

            // Unlike modes 0 and 2, this uses the non-suspending `trySend` and does not look at
            // its result, so the collector never waits on this channel.
            4 -> {
                val signal = value as Unit
                (i as SendChannel<Unit>).trySend(signal)
            }

            // Keeps a running count of active screens. Started or Resumed adds one, and Stopped,
            // Paused or Destroyed subtracts one. For example, Started then Resumed moves 0 to 2.
            // Any other event leaves the count unchanged.
            5 -> {
                val event = value as interaction.ScreenEvent
                val isActive = event is interaction.Started || event is interaction.Resumed
                val isInactive = event is interaction.Stopped || event is interaction.Paused || event is interaction.Destroyed
                val dimmer = i as counter.CountdownState
                when {
                    isActive -> dimmer.setCount(dimmer.count() + 1)
                    isInactive -> dimmer.setCount(dimmer.count() - 1)
                }
            }

            6 -> {
                val state = value as events.ScrollState
                (i as lists.ListScope).state.value = state
            }

            // When logged out, the list state is reset through `copy` with positional arguments.
            // When logged in, `reload` runs only if a reload is flagged or there are no items, so
            // a filled list is not fetched again.
            7 -> {
                val isLoggedIn = value as Boolean
                val model = i as community.CommunityBoardListModel
                if (!isLoggedIn) {
                    model.mutableState.update { it.copy(false, emptyList(), null, false, false, true) }
                } else if (model.state.value.needsReload || model.state.value.items.isEmpty()) {
                    model.reload()
                }
            }

            // Nothing happens while the holder's item is null. Otherwise the new value is stored
            // on the inner holder, an animation is configured with a 300 duration and a path
            // interpolator, and then a layout pass is requested.
            8 -> {
                val layoutInfo = value as g_2
                val wrapper = (i as tracker.TrackerHolder).item as app.holder.ComponentHolder?
                if (wrapper != null) {
                    val inner = wrapper.target as layout.LayoutHolder
                    inner.layoutInfo = layoutInfo
                    val params = animation.DefaultAnimationParams()
                    params.duration = 300L
                    params.interpolator = PathInterpolator(0.2f, 0f, 0f, 1f)
                    animation.AnimationHelper.apply(inner, params)
                    inner.requestLayout()
                }
            }

            // A successful result is parsed as JSON, and a failed result falls back to fixed lists
            // of four rules each.
            9 -> {
                val result = value as Result<String>
                val exception = result.exceptionOrNull()
                val holder = i as welfare.WelfareRuleModel
                if (exception == null) {
                    val json = result.getOrNull()!!
                    try {
                        val root = org.json.JSONObject(json)
                        // A missing array becomes an empty list rather than an error. Inside the
                        // loops below, `i` is the loop index and shadows the `i` field.
                        val signRules = root.optJSONArray("signin_rule") ?: org.json.JSONArray()
                        val fillRules = root.optJSONArray("fill_rule") ?: org.json.JSONArray()
                        val signList = mutableListOf<String>()
                        for (i in 0 until signRules.length()) {
                            signList.add(signRules.getString(i))
                        }
                        val fillList = mutableListOf<String>()
                        for (i in 0 until fillRules.length()) {
                            fillList.add(fillRules.getString(i))
                        }
                        holder.mutableState.update {
                            welfare.WelfareRuleState(
                                null,
                                signinRules = signList,
                                fillRules = fillList,
                                isLoading = false
                            )
                        }
                    } catch (e: Exception) {
                        // Any exception from parsing, such as malformed JSON, is turned into an
                        // error state through `withError` and is not rethrown.
                        holder.mutableState.update { welfare.WelfareRuleState.withError(it, "数据解析失败") }
                    }
                } else {
                    // The exception's message is kept as the error while the fixed rule texts are
                    // shown, and loading is cleared.
                    holder.mutableState.update {
                        welfare.WelfareRuleState(
                            exception.message,
                            signinRules = listOf(
                                "1. 每日签到可获得金币奖励",
                                "2. 连续签到天数越多，奖励越丰厚",
                                "3. 中断签到将重新计算连续天数",
                                "4. VIP用户签到奖励翻倍"
                            ),
                            fillRules = listOf(
                                "1. 补签需要消耗金币",
                                "2. 每月最多可补签3次",
                                "3. 补签不计入连续签到天数",
                                "4. VIP用户补签消耗金币减半"
                            ),
                            isLoading = false
                        )
                    }
                }
            }

            // Modes 10 and 11 replace the whole list in their target state with the emitted list.
            10 -> {
                // Element type comes from the receiving state.
                val boards = value as List<Nothing>
                val boardsFlow = (i as app.compose2.ActionHost).boards
                boardsFlow.update { boards }
            }

            11 -> {
                // Element type comes from the receiving state.
                val historyList = value as List<Nothing>
                val context = i as app.ui.callbacks.HistoryScreenModel
                context.mutableState.update { it.copy(list = historyList) }
            }

            12 -> {
                val observer = i as input.Observer
                // The cursor update is made only on API level 34 and above. Below that, this mode
                // does nothing.
                if (Build.VERSION.SDK_INT >= 34) {
                    input.ImeHelper.updateCursor(observer.owner(), observer.view as View)
                }
            }

            13 -> {
                (i as input.Observer).refresh()
            }

            // Forwards the cursor anchor info to the input method manager for the observer's view.
            14 -> {
                val anchorInfo = value as CursorAnchorInfo
                val helper = i as input.CursorHolder
                val observer = helper.observer
                observer.inputMethodManager().updateCursorAnchorInfo(observer.view as View, anchorInfo)
            }

            15 -> {
                // Any `Number` is accepted and converted, so an Int 1 is stored as 1.0f.
                val progress = (value as Number).toFloat()
                (i as board.BoardUiState).progress.set(progress)
            }

            // Records the login flag and always closes the logout dialog, whether the user is
            // logged in or not.
            16 -> {
                val isLoggedIn = value as Boolean
                val model = i as accountsettings.AccountSettingsViewModel
                model.mutableState.update { it.copy(isLoggedIn = isLoggedIn, showLogoutDialog = false) }
            }

            // Modes 17 to 19 replace the entire state with the emitted value instead of copying
            // fields into it.
            17 -> {
                val state = value as Nothing?
                (i as comics.ComicScreenModel).mutableState.update { state }
            }

            18 -> {
                val state = value as Nothing?
                (i as comics.ComicListScreenModel).mutableState.update { state }
            }

            19 -> {
                val manga = value as remote.Manga
                (i as app.cover.MangaScreenModel).mutableState.update { manga }
            }

            20 -> {
                val result = value as Result<String>
                val exception = result.exceptionOrNull()
                val holder = i as welfare2.WelfareScreenModel
                if (exception == null) {
                    val json = result.getOrNull()!!
                    try {
                        val root = org.json.JSONObject(json)
                        // Missing numeric fields default to 0, and a missing sign-in flag defaults
                        // to false.
                        val userCoins = root.optInt("jcion", 0)
                        val todayCoins = root.optInt("day_cion", 0)
                        val fillCoin = root.optInt("fill_cion", 0)
                        val isSignedToday = root.optBoolean("is_signin", false)
                        val signInDays = mutableListOf<welfare2.SignInDay>()
                        val signList = root.optJSONArray("signin_list")
                        if (signList != null) {
                            for (i in 0 until signList.length()) {
                                val day = signList.getJSONObject(i)
                                // A day without "day" gets its index plus one as its number, and
                                // without "name" it gets a default name built from that number.
                                // `isSpecial` is true only for the entry at index 3, which is the
                                // fourth entry.
                                signInDays.add(
                                    welfare2.SignInDay(
                                        day = day.optInt("day", i + 1),
                                        name = day.optString("name", "第${i+1}天"),
                                        coins = day.optInt("cion", 0),
                                        isInitial = day.optInt("init", 0) == 1,
                                        isSpecial = i == 3,
                                        canSupplement = day.optBoolean("is_fill", false),
                                        isSignedIn = day.optBoolean("is_signin", false)
                                    )
                                )
                            }
                        }
                        // The task lists are built by helpers on the screen model from arrays that
                        // may be absent.
                        val newsTask = welfare2.WelfareScreenModel.parseTasks(root.optJSONArray("news_task"))
                        val dayTask = welfare2.WelfareScreenModel.parseTasks(root.optJSONArray("day_task"))
                        val readTask = welfare2.WelfareScreenModel.parseGroups(root.optJSONArray("read_task"))
                        val withdrawText = mutableListOf<String>()
                        val withdrawArray = root.optJSONArray("withdraw_txt")
                        if (withdrawArray != null) {
                            for (i in 0 until withdrawArray.length()) {
                                withdrawText.add(withdrawArray.getString(i))
                            }
                        }
                        holder.mutableState.update {
                            it.copy(
                                userCoins = userCoins,
                                todayCoins = todayCoins,
                                fillCoin = fillCoin,
                                isSignedToday = isSignedToday,
                                signInDays = signInDays,
                                newsTask = newsTask,
                                dayTask = dayTask,
                                readTask = readTask,
                                error = null,
                                withdrawTxt = withdrawText
                            )
                        }
                        // Signs in automatically when today is not yet signed. The day used is the
                        // first one whose `isInitial` is false. For example, with init values 1, 1
                        // and 0, the third entry is picked, and its day is its "day" field or 3 if
                        // that field is missing. The call runs in `screenModelScope` and does not
                        // hold up this collector.
                        if (!isSignedToday && signInDays.isNotEmpty()) {
                            val nextDay = signInDays.find { !it.isInitial }
                            if (nextDay != null) {
                                val day = nextDay.day
                                util.Coroutines.launch(holder.screenModelScope) { holder.signIn(day) }
                            }
                        }
                    } catch (e: Exception) {
                        // The parse failure is logged, and only `error` is set through `copy`, so
                        // previously loaded fields stay in place.
                        Log.e("WelfareCenterScreenModel", "❌ 解析数据失败", e)
                        holder.mutableState.update {
                            it.copy(error = "welfare_data_parse_failed")
                        }
                    }
                } else {
                    // A failed result also only sets `error`, with a key different from the one
                    // used for a parse failure.
                    Log.e("WelfareCenterScreenModel", "❌ API调用失败", exception)
                    holder.mutableState.update {
                        it.copy(error = "welfare_data_load_failed")
                    }
                }
            }

            else -> {
                // Logs the outcome of a reading-time sync at level 2 on success and level 5 on
                // failure. Each message is built only if its level is loggable.
                val result = value as Result<String>
                val holder = i as reading.CommunityBoardListModel
                val exception = result.exceptionOrNull()
                if (exception == null) {
                    val logger = logging.LogHolder.logger
                    if (logger.isLoggable(2)) {
                        logger.log(2, tags.LogTags.tag(holder), "阅读时间同步成功")
                    }
                } else {
                    val logger = logging.LogHolder.logger
                    if (logger.isLoggable(5)) {
                        logger.log(5, tags.LogTags.tag(holder), "阅读时间同步失败: " + exception.message)
                    }
                }
            }
        }
    }

    /**
     * Sends the event to the holder's channel. A `ClosedSendChannelException` is swallowed so a
     * closed channel drops events silently, while any other exception still propagates.
     */
    suspend fun a(event: events.ChannelEvent) {
        try {
            (i as events.ScreenStateHolder).channel.send(event)
        } catch (_: ClosedSendChannelException) { }
    }

    /**
     * The value is emitted to the shared flow first, and the handler is called only after that
     * `emit` returns. The handler therefore runs after the shared flow has accepted the value.
     */
    suspend fun b(value: IndexedValue<*>) {
        val scope = i as events.FlowHolder
        scope.sharedFlow.emit(value)
        scope.handler.handle(value)
    }
}
