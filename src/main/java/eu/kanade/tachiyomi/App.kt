package eu.kanade.tachiyomi

import android.app.Application
import app.launch.LaunchFlagHolder
import app.storage.PrefsHolder
import eu.kanade.tachiyomi.network.NetworkHelper
import filter.AndroidPreferenceStore
import filter.PreferenceStore
import settings.UiPreferences
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.addSingleton
import uy.kohesive.injekt.api.addSingletonFactory
import uy.kohesive.injekt.api.get

/**
 * The application: fills Injekt with the app's singletons before any activity asks for them.
 */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        Injekt.addSingleton<Application>(this)
        Injekt.addSingleton<PreferenceStore>(AndroidPreferenceStore(this))
        Injekt.addSingletonFactory { UiPreferences(Injekt.get()) }
        Injekt.addSingletonFactory { NetworkHelper(this) }
        Injekt.addSingleton(PrefsHolder(getSharedPreferences(packageName + "_preferences", MODE_PRIVATE)))
        Injekt.addSingleton(LaunchFlagHolder())
    }
}
