package api

/**
 * Injekt type under which the welfare repository is registered; callers cast it to
 * [app.welfare.WelfareApiStub] for the calls they make.
 */
interface ApiProvider {
    /** Raw JSON of the welfare index (coins, sign-in list, news/day/read tasks) that [welfare.WelfareViewModel] parses. */
    suspend fun getWelfareIndex(): String
}
