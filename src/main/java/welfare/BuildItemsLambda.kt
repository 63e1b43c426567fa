/*
 * Builds the ordered list of screen items: a header, an optional sign-in card, the news and daily
 * task sections, an optional read-task section and a footer.
 */
package welfare

import kotlinx.collections.immutable.toImmutableList

private class BuildItemsLambda(private val viewModel: WelfareViewModel) {
    /**
     * The order is fixed, with the header first and the footer last. Both task sections are handed
     * the same list between the sign-in card and the read-task section, so anything they add stays
     * in that position.
     */
    suspend operator fun invoke(
        user: app.task.CoinInfo,
        signinList: List<Int>,
        signedDays: Int,
        welfareData: TasksState,
    ): List<Any> {
        val runner = ArrayList<Any>()
        runner.add(app.task.HeaderItem(user))
        // The sign-in card is left out when there are no sign-in entries; a non-zero signedDays
        // alone does not add it.
        if (signinList.isNotEmpty()) {
            runner.add(app.task.SigninCardItem(signinList.toImmutableList(), signedDays))
        }
        viewModel.addTaskSection(runner, "", "news", welfareData.newsTasks)
        viewModel.addTaskSection(runner, "", "daily", welfareData.dayTasks)
        val readTasks = welfareData.readTasks
        if (readTasks.isNotEmpty()) {
            runner.add(app.task.ReadTaskSectionItem(readTasks.toImmutableList()))
        }
        runner.add(app.task.FooterItem())
        runner.size
        return runner.toImmutableList()
    }
}
