/*
 * Packs several parameterless actions into one function object: mode picks the branch, and target
 * holds the receiver, cast to the matching type when invoked.
 */
package feedback

import android.content.Intent
import cafe.adriel.voyager.navigator.Navigator
import eu.kanade.tachiyomi.crash.CrashActivity
import eu.kanade.tachiyomi.ui.main.MainActivity
import eu.kanade.tachiyomi.ui.splash.SplashActivity
import app.purchase.PurchaseRecordsScreenModel

class RouteAction(
    private val target: Any?,
    private val mode: Int,
) : () -> Unit {
    /**
     * Fixes mode 3, so invoke takes the else branch.
     */
    constructor(screenModel: PurchaseRecordsScreenModel, navigator: Navigator) : this(screenModel, 3)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (this.mode) {
            0 -> {
                (this.target as (Any?) -> Unit).invoke(null)
            }
            1 -> {
                val activity = this.target as SplashActivity
                activity.startActivity(Intent(activity, MainActivity::class.java))
                // Finishing after starting MainActivity removes the splash screen from the back
                // stack.
                activity.finish()
            }
            2 -> {
                val crashActivity = this.target as CrashActivity
                // finishAffinity closes this activity and those below it in the task with the same
                // affinity before MainActivity is started.
                crashActivity.finishAffinity()
                crashActivity.startActivity(Intent(crashActivity, MainActivity::class.java))
            }
            else -> {
                throw NullPointerException()
            }
        }
    }
}
