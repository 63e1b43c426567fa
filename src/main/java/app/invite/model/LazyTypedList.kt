/*
 * Pairs a list with its resource type and adds one lazily built value.
 */
package app.invite.model

import app.errors.ResourceType
import app.model.base.ListBase
import app.profile.SaveProfileEffect

class LazyTypedList(type: ResourceType, list: ArrayList<Any?>) : ListBase(list, type) {
    /**
     * Unsynchronized lazy: first access must stay on one thread.
     */
    val lazyValue: Any? by lazy(LazyThreadSafetyMode.NONE, SaveProfileEffect(this, 7))
}
