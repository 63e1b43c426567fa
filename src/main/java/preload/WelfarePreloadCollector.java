/*
 * Stateless singleton flow collector that records whether the welfare preload succeeded. Each
 * emitted value must be a kotlin Result. On success the welfare key in PreloadRegistry.feedCache
 * is set to true; on failure the exception is logged and the cache is left unchanged.
 */
package preload;

import android.util.Log;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class WelfarePreloadCollector implements FlowCollector {
    public static final WelfarePreloadCollector INSTANCE = new WelfarePreloadCollector();

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        Object result = ((Result) value).value;
        Throwable exception = Result.exceptionOrNull_impl(result);
        if (exception == null) {
            String data = (String) result;
            PreloadRegistry.feedCache.put("welfare", Boolean.TRUE);
        } else {
            Log.e("TabPreloader", "❌ 福利中心数据预加载失败", exception);
        }
        return Unit.INSTANCE;
    }
}
