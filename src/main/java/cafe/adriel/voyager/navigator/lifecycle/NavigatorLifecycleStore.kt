/*
 * Keeps one disposable per type for each navigator, keyed first by the navigator key and then by
 * KType, and disposes all of them when the navigator is removed.
 */
package cafe.adriel.voyager.navigator.lifecycle

import cafe.adriel.voyager.core.concurrent.ThreadSafeMap
import cafe.adriel.voyager.navigator.Navigator
import kotlin.PublishedApi
import kotlin.reflect.KType
import kotlin.reflect.typeOf

public object NavigatorLifecycleStore {
    @PublishedApi
    internal val owners: ThreadSafeMap<String, ThreadSafeMap<KType, NavigatorDisposable>> = ThreadSafeMap()

    @PublishedApi
    internal inline fun <T : NavigatorDisposable> get(
        navigator: Navigator,
        screenDisposeListenerType: KType,
        factory: (String) -> T,
    ): NavigatorDisposable {
        val key = navigator.key
        var screenModels = owners[key]

        // On first use of a key, the factory result is stored before getOrPut runs, so getOrPut
        // finds it and the factory runs only once.
        if (screenModels == null) {
            screenModels = ThreadSafeMap()
            screenModels[screenDisposeListenerType] = factory(navigator.key)
            owners[key] = screenModels
        }

        return screenModels.getOrPut(screenDisposeListenerType) {
            factory(navigator.key)
        }
    }

    /**
     * Returns an existing [T] instance or creating it using [factory].
     */
    public inline fun <reified T : NavigatorDisposable> get(
        navigator: Navigator,
        crossinline factory: (String) -> T,
    ): T = get(navigator, typeOf<T>(), factory) as T

    /**
     * Removes the navigator's inner map and calls onDispose(navigator) on every entry it held; an
     * unknown key does nothing.
     */
    public fun remove(navigator: Navigator) {
        owners.remove(navigator.key)
            ?.entries
            ?.forEach { it.value.onDispose(navigator) }
    }
}
