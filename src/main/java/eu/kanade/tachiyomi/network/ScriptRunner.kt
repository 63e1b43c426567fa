/*
 * Evaluates a JavaScript string in a fresh QuickJs engine on the IO dispatcher, closes the engine
 * afterwards and casts the result to the caller's type.
 */
package eu.kanade.tachiyomi.network

import android.content.Context
import app.cash.quickjs.QuickJs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ScriptRunner(context: Context) {

    @Suppress("UNCHECKED_CAST")
    suspend fun <T> evaluateScript(
        script: String,
    ): T = withContext(Dispatchers.IO) {
        return@withContext QuickJs.create().use {
            it.evaluate(script) as T
        }
    }

}
