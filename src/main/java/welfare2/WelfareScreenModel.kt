/*
 * Holds the welfare screen's state in a StateScreenModel that starts from a fixed default and is
 * filled asynchronously by loadWelfareData once the model is constructed. Small update calls reset
 * the dialog flags. The companion turns JSON arrays into task lists and supplies defaults for
 * missing keys.
 */
package welfare2

import api.ApiProvider
import cafe.adriel.voyager.core.model.StateScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import kotlinx.coroutines.flow.update
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * In the positional defaults, the first flag starts true, counts are zero, lists are empty and the
 * nullable field is null until loading replaces them.
 */
class WelfareScreenModel : StateScreenModel<WelfareState>(
    WelfareState(
        true, 0, 0, 0, emptyList(), emptyList(), false, emptyList(), emptyList(), emptyList(),
        false, 0, false, 0, null, false
    )
) {
    /**
     * Resolved from Injekt during construction, so an ApiProvider must be registered before this
     * model is created. It is initialized before the init block below, so it is ready when loading
     * starts.
     */
    val repository: ApiProvider = Injekt.get()

    // 供类外的操作函数更新状态
    internal val mutableStateFlow: MutableStateFlow<WelfareState>
        get() = mutableState

    init {
        screenModelScope.launch {
            // Launched in screenModelScope, so loading runs after the constructor returns and
            // stops when that scope is cancelled.
            loadWelfareData(this@WelfareScreenModel)
        }
    }

    fun clearTasks() {
        // update applies the copy atomically and leaves every other field unchanged.
        mutableState.update { it.copy(showMakeUpDialog = false) }
    }

    fun clearSignIn() {
        mutableState.update { it.copy(showSignInDialog = false) }
    }

    companion object {
        // Parses reading-time task groups, each with its own "list" of entries
        @JvmStatic
        fun parseGroups(array: org.json.JSONArray?): java.util.ArrayList<ReadTask> {
            val groups = java.util.ArrayList<ReadTask>()
            // A null array yields an empty list rather than an error.
            if (array == null) return groups
            
            for (j in 0 until array.length()) {
                // getJSONObject throws if an element is not an object, which aborts the whole
                // parse.
                val groupObj = array.getJSONObject(j)
                val tasks = java.util.ArrayList<ReadTaskListItem>()
                val listArray = groupObj.optJSONArray("list")
                
                // A group without a "list" array keeps an empty task list, e.g. {"type":"a"}
                // becomes ReadTask("a", "", [], 0, 0, 0).
                if (listArray != null) {
                    for (k in 0 until listArray.length()) {
                        val taskObj = listArray.getJSONObject(k)
                        // Missing item keys fall back to 1, 5, 100, false and false. Here
                        // done_state and to_receive are read as booleans, unlike the group-level
                        // to_receive, which is read as an int.
                        tasks.add(ReadTaskListItem(
                            taskObj.optInt("sid", 1),
                            taskObj.optInt("min", 5),
                            taskObj.optInt("cion", 100),
                            taskObj.optBoolean("done_state", false),
                            taskObj.optBoolean("to_receive", false)
                        ))
                    }
                }
                
                val taskGroup = ReadTask(
                    groupObj.optString("type", ""),
                    groupObj.optString("name", ""),
                    tasks,
                    groupObj.optInt("state_key", 0),
                    groupObj.optInt("day_time", 0),
                    groupObj.optInt("to_receive", 0)
                )
                groups.add(taskGroup)
            }
            return groups
        }

        @JvmStatic
        fun parseTasks(array: org.json.JSONArray?): java.util.ArrayList<WelfareTask> {
            val tasks = java.util.ArrayList<WelfareTask>()
            // A null array yields an empty list.
            if (array == null) return tasks
            
            for (i in 0 until array.length()) {
                val taskObj = array.getJSONObject(i)
                // Absent keys become "" or 0, except day_num, which defaults to 1. done_state and
                // to_receive are ints here, not booleans.
                val task = WelfareTask(
                    id = taskObj.optString("id", ""),
                    type = taskObj.optString("type", ""),
                    name = taskObj.optString("name", ""),
                    text = taskObj.optString("text", ""),
                    cion = taskObj.optInt("cion", 0),
                    pic = taskObj.optString("pic", ""),
                    page = taskObj.optString("page", ""),
                    num = taskObj.optInt("num", 0),
                    doneNum = taskObj.optInt("done_num", 0),
                    dayNum = taskObj.optInt("day_num", 1),
                    doneState = taskObj.optInt("done_state", 0),
                    toReceive = taskObj.optInt("to_receive", 0)
                )
                tasks.add(task)
            }
            return tasks
        }
    }
}
