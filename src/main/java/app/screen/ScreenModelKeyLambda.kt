/*
 * A one-argument function object for screen-model key lookups; both variants and both companion
 * instances return the same object, so the variant has no effect.
 */
package app.screen

import cafe.adriel.voyager.core.model.ScreenModelStore
import kotlin.jvm.internal.Lambda

// 无论传入什么 key，都返回 ScreenModelStore 单例。
class ScreenModelKeyLambda(arity: Int, private val variant: Int) :
  Lambda<Any>(arity),
  Function1<String, Any> {
  override fun invoke(key: String): Any = when (variant) {
    0 -> ScreenModelStore
    else -> ScreenModelStore
  }

  companion object {
    val KEY_ZERO: ScreenModelKeyLambda = ScreenModelKeyLambda(1, 0)
    val KEY_ONE: ScreenModelKeyLambda = ScreenModelKeyLambda(1, 1)
  }
}
