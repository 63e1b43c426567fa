/*
 * Passes the index to the repository's load and suspends until it returns.
 */
package app.navigation3

import repository.GiftRepository

/**
 * 無參數的掛起動作：以指定索引呼叫 loader 的載入。
 */
suspend fun SuspendActionLambda(loader: GiftRepository, index: Int) {
    loader.load(index)
}
