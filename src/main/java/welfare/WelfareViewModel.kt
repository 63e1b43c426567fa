/*
 * Fetches the welfare index JSON through the ApiProvider and parses it into coin stats, sign-in
 * days and three task groups. refreshData publishes each part into its own StateFlow, and uiState
 * bundles the three task flows into a TasksState. In init, a combine rebuilds one flat row list on
 * the Default dispatcher whenever the coin stats, sign-in list, signed days or uiState emit, and
 * stores that list in loadState. Parsing failures return default data instead of throwing.
 * loginState follows userRepository.userViewFlow for as long as viewModelScope lives.
 */
package welfare

import android.util.Log

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.task.CoinInfo
import app.task.ReadTaskDetail
import app.task.ReadTaskItem
import model.SignInItem
import app.task.TaskItem
import app.task.TaskItem2 as TaskListItem
import app.task.TaskSectionHeaderItem
import app.task.WelfareIndexData
import app.collections.Defaults

import user.UserRepository
import api.ApiProvider

import org.json.JSONObject

import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * 福利功能ViewModel
 *
 * 功能：
 * 1. 解析福利数据（金币、签到、任务）
 * 2. 管理金币数量显示
 * 3. 管理签到数据
 * 4. 管理新手、每日、阅读任务列表
 *
 * @param welfareRepository 福利仓库
 */
class WelfareViewModel(
    internal val welfareRepository: ApiProvider
) : ViewModel() {

    // 通过 Injekt 注入 UserRepository
    internal val userRepository: UserRepository = Injekt.get<UserRepository>()

    /**
     * 请求流
     *
     * 参数说明：
     * - Channel.CONFLATED : 只保留最后一个值，丢弃中间值
     *
     * 处理链路：
     *   receiveAsFlow()
     *   → debounce(50ms) 去抖
     *   → distinctUntilChanged() 去重
     *   → conflate() 保留最新
     *   → flowOn(IO) 在IO线程处理
     */
    internal val debouncedRequests: Flow<Unit> = Channel<Unit>(Channel.CONFLATED)
        .receiveAsFlow()  // 转换为热 Flow

        // 防抖：50ms 静默时间后才处理
        .debounce(50)

        // 去重：相同值不重复处理
        .distinctUntilChanged()

        // 保留最新值
        .conflate()

        // 在IO线程处理
        .flowOn(Dispatchers.IO)

    // ====== UI状态管理 ======
    // - signInList: 每日签到数据
    // - newsTasks: 新手任务列表
    // - dayTasks: 每日任务列表
    // - readTasks: 阅读任务列表
    // - coinStats: 金币统计（默认值 CoinInfo(0,0,0)）
    // - signedDays: 已签到天数统计（默认值 0）

    /**
     * 签到数据状态
     *
     * - 默认值：emptyList()
     */
    internal val mutableSignInList = MutableStateFlow<List<SignInItem>>(emptyList())
    val signInList: StateFlow<List<SignInItem>> = mutableSignInList.asStateFlow()

    /**
     * 新手任务状态
     *
     * - 默认值：emptyList()
     */
    internal val mutableNewsTasks = MutableStateFlow<List<TaskItem>>(emptyList())
    val newsTasks: StateFlow<List<TaskItem>> = mutableNewsTasks.asStateFlow()

    /**
     * 每日任务状态
     *
     * - 默认值：emptyList()
     */
    internal val mutableDayTasks = MutableStateFlow<List<TaskItem>>(emptyList())
    val dayTasks: StateFlow<List<TaskItem>> = mutableDayTasks.asStateFlow()

    /**
     * 阅读任务状态
     *
     * - 默认值：emptyList()
     */
    internal val mutableReadTasks = MutableStateFlow<List<ReadTaskItem>>(emptyList())
    /**
     * Read task groups go into the row list as they are, with no section header and no position
     * value.
     */
    val readTasks: StateFlow<List<ReadTaskItem>> = mutableReadTasks.asStateFlow()

    /**
     * 组合的 uiState - 合并 newsTasks, dayTasks, readTasks
     *
     * - 初始值：三个空列表的组合
     * - SharingStarted.Eagerly：ViewModel创建后立即开始订阅
     */
    val uiState: StateFlow<TasksState> = combine(
        mutableNewsTasks,
        mutableDayTasks,
        mutableReadTasks
    ) { newsTasks, dayTasks, readTasks ->
        // 每当任一来源更新时，合并结果
        TasksState(newsTasks, dayTasks, readTasks)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = TasksState(
            newsTasks = emptyList(),
            dayTasks = emptyList(),
            readTasks = emptyList()
        )
    )
    // ========================================

    /**
     * 金币统计状态
     *
     * - 初始值：CoinInfo(0, 0, 0)
     */
    internal val mutableCoinStats = MutableStateFlow(CoinInfo(0, 0, 0))
    /**
     * This is also the first row of the built list; refreshData writes CoinInfo(0, 0, 0) here when
     * the parsed data has no user.
     */
    val coinStats: StateFlow<CoinInfo> = mutableCoinStats.asStateFlow()

    /**
     * 签到天数
     *
     * - 初始值：0
     */
    internal val mutableSignedDays = MutableStateFlow(0)
    /**
     * The row-list combine drops this value (the lambda names it with an underscore), so a change
     * here only triggers a rebuild.
     */
    val signedDays: StateFlow<Int> = mutableSignedDays.asStateFlow()
    // ========================================

    // ====== 加载状态管理 ======

    /**
     * 整体加载状态
     *
     * - 初始值：Defaults.initial
     */
    internal val mutableLoadState = MutableStateFlow<Any>(Defaults.initial)
    /**
     * Holds Defaults.initial until the first combine emission, then an ArrayList<Any> of rows:
     * coin info, sign-in items, the news header and rows, the day header and rows, then the read
     * task groups.
     */
    val loadState: StateFlow<Any> = mutableLoadState.asStateFlow()
    // ========================================

    // ====== 任务交互管理 ======

    /**
     * 当前选中的任务项
     *
     * - 初始值：null（无选中任务）
     */
    private val mutableSelectedItem = MutableStateFlow<TaskItem?>(null)
    val selectedItem = mutableSelectedItem.asStateFlow()

    /**
     * 待执行的操作
     *
     * - 初始值：null（无待执行操作）
     */
    private val mutablePendingAction = MutableStateFlow<Any?>(null)
    val pendingAction = mutablePendingAction.asStateFlow()

    /**
     * 错误消息
     *
     * - 初始值：null（无错误）
     */
    private val mutableErrorMessage = MutableStateFlow<String?>(null)
    val errorMessage = mutableErrorMessage.asStateFlow()

    /**
     * 奖励结果
     *
     * - 初始值：null（无奖励信息）
     */
    private val mutableRewardResult = MutableStateFlow<Any?>(null)
    val rewardResult = mutableRewardResult.asStateFlow()

    /**
     * 提交中
     *
     * - 初始值：false
     */
    internal val mutableSubmitting = MutableStateFlow(false)
    val submitting = mutableSubmitting.asStateFlow()

    // ====== 登录状态 ======

    /**
     * 登录状态（true=已登录，false=未登录）
     *
     * - 初始值：false
     */
    val loginState = mutableStateOf(false)


    // ====== 待处理的操作 ======

    /**
     * 待处理的操作
     *
     * - 初始值：null（无待执行操作）
     */
    val pendingTask = mutableStateOf<Any?>(null)

    // 福利数据是否已加载
    var loaded = false


    // ====== 初始化 ======
    init {
        // 检查登录状态
        sessionCheck()

        // 处理请求流
        collectState()

        // 监听数据源变化，构建列表项
        combine(
            mutableCoinStats,
            mutableSignInList,
            mutableSignedDays,
            uiState
        ) { coin, signList, _, tasks ->
            val items = ArrayList<Any>()
            // The coin row is always added, even when every count is zero.
            items.add(coin)
            items.addAll(signList)
            // A section is added only when its list is non-empty, and its type string is copied
            // onto each of its rows.
            addTaskSection(items, "新手任务", "news", tasks.newsTasks)
            addTaskSection(items, "每日任务", "day", tasks.dayTasks)
            items.addAll(tasks.readTasks)
            // Example: 7 sign-in items, 2 news tasks, no day tasks and 1 read group give 1 + 7 +
            // (1 + 2) + 0 + 1 = 12 rows.
            items
        }.conflate()
            .flowOn(Dispatchers.Default)  // 在 Default 线程构建列表
            .onEach { items ->
                mutableLoadState.value = items
            }.launchIn(viewModelScope)

    }



    /**
     * 根据用户仓库更新登录状态
     */
    private fun sessionCheck() {
        viewModelScope.launch {
            // Collection never ends on its own, so it lasts until viewModelScope is cancelled.
            userRepository.userViewFlow.collect { user ->
                val isLoggedIn = user != null
                // A null user counts as logged out.
                loginState.value = isLoggedIn
            }
        }
    }



    /**
     * 收到请求时刷新数据
     */
    private fun collectState() {
        viewModelScope.launch {
            debouncedRequests.collect {
                // refreshData launches its own coroutine, so collect does not wait for the fetch;
                // if two refreshes run at once, the one that finishes last writes the flows.
                refreshData()
            }
        }
    }


    /**
     * 解析福利数据，失败时返回默认数据
     */
    internal fun parseWelfareData(json: String): WelfareIndexData {
        // The whole parse sits in one try, so any exception (malformed JSON, a non-object array
        // element) drops all partial results and returns default data.
        return try {
            val root = JSONObject(json)
            // The raw string is kept for WelfareIndexData's first argument and is also parsed
            // below into an int.
            val coins = root.optString("jcion", "0")
            val dayCoins = root.optString("day_cion", "0")
            // day_cion can carry a unit, e.g. "1.5万" becomes 15000.
            val dailyCoins = parseFormattedNumber(dayCoins)
            val fillSignDays = root.optInt("fill_cion", 0)
            var userCoins = 0
            // Unlike the daily value, this string has no unit handling: "1.2万" or "abc" throws
            // here and leaves userCoins at 0 without logging.
            try {
                userCoins = coins.toInt()
            } catch (e: Exception) {
            }
            val coinInfo = CoinInfo(userCoins, dailyCoins, fillSignDays)

            val signInArray = root.optJSONArray("signin_list")
            val signInList = ArrayList<SignInItem>()
            if (signInArray != null) {
                for (index in 0 until signInArray.length()) {
                    val item = signInArray.getJSONObject(index)
                    // A missing day falls back to the 1-based position, so index 0 gives day 1 and
                    // the default name "第1天".
                    val day = item.optInt("day", index + 1)
                    val coin = item.optInt("cion", 0)
                    val name = item.optString("name", "第" + day + "天")
                    val signed = item.optInt("init", 0)
                    val isFill = item.optInt("is_fill", 0)
                    val isToday = item.optInt("is_today", 0)
                    // 1=已签到，2=今天可签到，0=未签到
                    val status = if (signed == 1) 1 else if (isToday == 1) 2 else 0
                    signInList.add(SignInItem(day, coin, signed, isFill, isToday, status, name))
                }
            } else {
                // Only logs; the sign-in list stays empty and the rest of the parse goes on.
                Log.w("WelfareViewModel", "⚠️ API未返回签到数据，保持空状态")
            }

            // A missing news_task or day_task array silently leaves an empty list, so that section
            // gets no header or rows.
            val newsArray = root.optJSONArray("news_task")
            val newsTasks = ArrayList<TaskItem>()
            if (newsArray != null) {
                for (index in 0 until newsArray.length()) {
                    newsTasks.add(parseTaskItem(newsArray.getJSONObject(index)))
                }
            }

            val dayArray = root.optJSONArray("day_task")
            val dayTasks = ArrayList<TaskItem>()
            if (dayArray != null) {
                for (index in 0 until dayArray.length()) {
                    dayTasks.add(parseTaskItem(dayArray.getJSONObject(index)))
                }
            }

            val readArray = root.optJSONArray("read_task")
            val readTasks = ArrayList<ReadTaskItem>()
            if (readArray != null) {
                for (index in 0 until readArray.length()) {
                    val group = readArray.getJSONObject(index)
                    val details = ArrayList<ReadTaskDetail>()
                    // A group with no "list" array is still added, with empty details.
                    val detailArray = group.optJSONArray("list")
                    if (detailArray != null) {
                        for (detailIndex in 0 until detailArray.length()) {
                            val detail = detailArray.getJSONObject(detailIndex)
                            val id = detail.optInt("id", 0)
                            val text = detail.optString("text", "")
                            val coin = detail.optInt("cion", 0)
                            val doneTime = detail.optInt("done_time", 0)
                            val minutes = detail.optInt("min", 0)
                            val doneState = detail.optInt("done_state", 0)
                            val toReceive = detail.optInt("to_receive", 0)
                            details.add(ReadTaskDetail(id, coin, doneTime, minutes, doneState, toReceive, text))
                        }
                    }
                    val name = group.optString("name", "")
                    val type = group.optString("type", "")
                    readTasks.add(ReadTaskItem(name, type, details))
                }
            }

            WelfareIndexData(coins, signinList = signInList, newsTask = newsTasks, dayTask = dayTasks, readTask = readTasks, user = coinInfo)
        } catch (e: Exception) {
            // refreshData writes this default data into every flow, so a failed parse replaces
            // whatever was shown before.
            Log.w("WelfareViewModel", "⚠️ 创建基础福利数据失败，使用默认数据: " + e.message)
            createDefaultWelfareData()
        }
    }

    /**
     * 添加任务分组：标题项 + 任务项（非空时）
     */
    internal fun addTaskSection(items: ArrayList<Any>, title: String, type: String, tasks: List<TaskItem>) {
        // An empty list adds nothing, not even the header.
        if (tasks.isNotEmpty()) {
            items.add(TaskSectionHeaderItem(title, type))
            tasks.forEachIndexed { index, task ->
                val isFirst = index == 0
                val isLast = index == tasks.lastIndex
                // Size 1 gives 3; for two or more tasks, the first and middle rows get 0 and the
                // last gets 2. Example with 3 tasks: 0, 0, 2.
                val position = if (tasks.size == 1) 3 else if (isFirst || !isLast) 0 else 2
                items.add(TaskListItem(task, type, isFirst, isLast, position))
            }
        }
    }

    internal fun createDefaultWelfareData(): WelfareIndexData {
        // Only the coin string and a zeroed CoinInfo are set here; the lists come from
        // WelfareIndexData's own defaults.
        return WelfareIndexData("0", user = CoinInfo(0, 0, 0))
    }

    /**
     * 解析带“万”“千”单位的数字，失败时返回 0
     */
    private fun parseFormattedNumber(text: String): Int {
        try {
            // Trimmed first, so " 3千 " parses the same as "3千".
            val value = text.trim()
            val number: Double
            val multiplier: Int
            if (value.contains("万")) {
                // "2.5万" gives 2.5 × 10000 = 25000; the toInt below truncates, so "1.23456万" gives
                // 12345.
                number = value.replace("万", "").trim().toDouble()
                multiplier = 10000
            } else {
                if (!value.contains("千")) {
                    // A plain "120" gives 120, but a plain "12.5" makes toIntOrNull return null,
                    // which gives 0 without a log.
                    return value.toIntOrNull() ?: 0
                }
                number = value.replace("千", "").trim().toDouble()
                multiplier = 1000
            }
            // "3千" gives 3 × 1000 = 3000.
            return (number * multiplier).toInt()
        } catch (e: Exception) {
            Log.w("WelfareViewModel", "解析格式化数字失败: " + text + ", error: " + e.message)
        }
        return 0
    }

    private fun parseTaskItem(json: JSONObject): TaskItem {
        // Missing fields default to 0 or an empty string, so a bare {} still yields a TaskItem
        // with id 0.
        val id = json.optInt("id", 0)
        val name = json.optString("name", "")
        val text = json.optString("text", "")
        val coin = json.optInt("cion", 0)
        val doneState = json.optInt("done_state", 0)
        val type = json.optString("type", "")
        return TaskItem(id, name, text, coin, doneState, type = type)
    }


    /**
     * 刷新数据
     *
     * - 功能：从福利仓库重新拉取福利数据
     */
    fun refreshData() {
        viewModelScope.launch {
            // If getWelfareIndex throws, the coroutine ends here and none of the flows or loaded
            // change.
            val welfareData = parseWelfareData(welfareRepository.getWelfareIndex())
            mutableCoinStats.value = welfareData.user ?: CoinInfo(0, 0, 0)
            // Each write below makes the row-list combine emit on its own, and conflate there may
            // skip the intermediate rebuilds.
            mutableSignInList.value = welfareData.signinList
            mutableNewsTasks.value = welfareData.newsTask
            mutableDayTasks.value = welfareData.dayTask
            mutableReadTasks.value = welfareData.readTask
            // Set only after all five writes, so it never reports true while the flows still hold
            // the older data.
            loaded = true
        }
    }




    /** Whether a session token is held (SessionCheckLambda's check). */
    var isLoggedIn = false

    /** The welfare centre's load as LoadWelfareLambda runs it. */
    suspend fun loadWelfare() = LoadWelfareLambda(this)()
}
