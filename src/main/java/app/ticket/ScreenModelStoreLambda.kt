/*
 * A function object that ignores its String argument and always returns the ScreenModelStore
 * object. INSTANCE holds one shared copy.
 */
package app.ticket

import cafe.adriel.voyager.core.model.ScreenModelStore

class ScreenModelStoreLambda : (String) -> ScreenModelStore {

    override operator fun invoke(it: String): ScreenModelStore = ScreenModelStore

    companion object {
        val INSTANCE = ScreenModelStoreLambda()
    }

}
