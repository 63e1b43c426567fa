package eu.kanade.tachiyomi

import android.app.Application
import app.launch.LaunchFlagHolder
import app.storage.PrefsHolder
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.addSingleton

/**
 * The application: fills Injekt with the app's singletons before any activity asks for them.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        Injekt.addSingleton(PrefsHolder(getSharedPreferences(packageName + "_preferences", MODE_PRIVATE)))
        Injekt.addSingleton(LaunchFlagHolder())
    }
}
