package welfare

import util.StringResources

private class BuildItemsLambda(private val viewModel: WelfareViewModel) {
    suspend operator fun invoke(
        user: app.task.CoinInfo,
        signinList: List<Int>,
        signedDays: Int,
        welfareData: TasksState,
    ): List<Any> {
        val runner = ArrayList<Any>()
        runner.add(app.task.HeaderItem(user))
        if (signinList.isNotEmpty()) {
            runner.add(app.task.SigninCardItem(signedDays, StringResources.toImmutableList(signinList)))
        }
        viewModel.addTaskGroup(runner, "", "news", welfareData.newsTasks)
        viewModel.addTaskGroup(runner, "", "daily", welfareData.dayTasks)
        val readTasks = welfareData.readTasks
        if (readTasks.isNotEmpty()) {
            runner.add(app.task.ReadTaskSectionItem(StringResources.toImmutableList(readTasks)))
        }
        runner.add(app.task.FooterItem())
        runner.size
        return StringResources.toImmutableList(runner)
    }
}
