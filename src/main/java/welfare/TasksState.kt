package welfare

import app.task.ReadTaskItem
import app.task.TaskItem

/** The welfare centre's three task lists, as [WelfareViewModel.uiState] combines them. */
data class TasksState(
    val newsTasks: List<TaskItem>,
    val dayTasks: List<TaskItem>,
    val readTasks: List<ReadTaskItem>,
)
