package api

/**
 * Injekt type under which the welfare repository is registered; callers cast it to
 * [app.welfare.WelfareApiStub] for the calls they make.
 */
interface ApiProvider
