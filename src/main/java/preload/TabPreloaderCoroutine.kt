/*
 * Gets WelfareApiStub from Injekt and collects its failedFlow into WelfarePreloadCollector,
 * suspending while it collects. Any Exception from the lookup or the collection is logged under
 * the TabPreloader tag and is not rethrown.
 */
package preload

import android.util.Log
import app.welfare.WelfareApiStub
import uy.kohesive.injekt.Injekt

private object TabPreloaderCoroutine {
    suspend operator fun invoke() {
        try {
            val welfareApi = Injekt.getInstance<WelfareApiStub>(PreloadServiceTypeReference().type)

            welfareApi.failedFlow().collect(WelfarePreloadCollector)
        } catch (e: Exception) {
            Log.e("TabPreloader", "❌ 福利中心预加载异常", e)
        }
    }
}
