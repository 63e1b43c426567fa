/*
 * The Application registers the app's dependencies in Injekt at process start, then starts
 * long-running work in a coroutine scope that lasts for the whole app. addSingleton stores a ready
 * object at once, while a factory builds its object on the first Injekt.get, so everything is
 * registered before any activity asks. The incognito receiver turns the preference off, and the
 * collector of that preference's changes, started in onCreate, passes each value to
 * IncognitoModeToggle.
 */
package eu.kanade.tachiyomi

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.launch.LaunchFlagHolder
import app.library.LibraryDatabase
import app.manga.mapper.ProgressApi
import app.source.ProxySourceManager
import app.source.SourceManager
import app.startup2.AppInfoSyncJob
import app.startup2.FavoriteCloudUploadJob
import app.startup2.IncognitoModeToggle
import app.startup2.NetworkSyncJob
import app.storage.PrefsHolder
import baseprefs.BasePreferences
import eu.kanade.tachiyomi.crash.CrashActivity
import eu.kanade.tachiyomi.di.AppModule
import eu.kanade.tachiyomi.network.NetworkHelper
import filter.AndroidPreferenceStore
import filter.PreferenceStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import libraryprefs.LibraryPreferences
import model.DataLoader
import model.GetMangaByUrlAndSourceId
import prefs.ProgressPreferences
import settings.UiPreferences
import app.settings.SessionManager
import sync.ExtensionInfo
import sync.ProgressStore
import tracker.GetHistory
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.addSingleton
import uy.kohesive.injekt.api.addSingletonFactory
import uy.kohesive.injekt.api.get

/**
 * The application: fills Injekt with the app's singletons before any activity asks for them, then
 * fetches the server's app info, which names the manga sources. Each time the app comes to the
 * foreground the signed-in user's community session is refreshed; when it goes to the background,
 * the favourites are uploaded to the cloud. While incognito mode is on, an ongoing notification says so.
 */
class App : Application() {

    /**
     * SupervisorJob keeps one failed launch from cancelling the others; the scope is never
     * cancelled, so its jobs live as long as the process.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** Turns incognito mode off; registered while it is on (IncognitoModeToggle). */
    val incognitoModeReceiver = DisableIncognitoModeReceiver(this)

    override fun onCreate() {
        super.onCreate()
        // An error nothing catches shows the crash report
        CrashActivity.install(this)
        // The Application and the preference store are added as ready objects, ahead of the
        // factories that get them.
        Injekt.addSingleton<Application>(this)
        Injekt.addSingleton<PreferenceStore>(AndroidPreferenceStore(this))
        // Each factory runs once, on the first get of its type, so the lines only have to come
        // before that first get, not in dependency order.
        Injekt.addSingletonFactory { UiPreferences(Injekt.get()) }
        Injekt.addSingletonFactory { LibraryPreferences(Injekt.get()) }
        Injekt.addSingletonFactory { BasePreferences(Injekt.get()) }
        Injekt.addSingletonFactory { SessionManager(Injekt.get()) }
        // NetworkHelper reads the package info and cache directory through this application when
        // it is first built.
        Injekt.addSingletonFactory { NetworkHelper(this) }
        // The type argument registers the proxy under the SourceManager interface, so
        // get<SourceManager>() finds it.
        Injekt.addSingletonFactory<SourceManager> { ProxySourceManager() }
        // The local library that favourites sync reads and writes
        Injekt.addSingletonFactory { LibraryDatabase(this) }
        Injekt.addSingletonFactory { DataLoader(Injekt.get()) }
        Injekt.addSingletonFactory { GetHistory(Injekt.get()) }
        Injekt.addSingletonFactory { ExtensionInfo(Injekt.get()) }
        Injekt.addSingletonFactory { ProgressStore(Injekt.get()) }
        Injekt.addSingletonFactory { GetMangaByUrlAndSourceId(Injekt.get()) }
        Injekt.addSingletonFactory { ProgressPreferences(ProgressApi(Injekt.get())) }
        // The file name is the package name plus _preferences, the same name Android gives the
        // default shared preferences.
        Injekt.addSingleton(PrefsHolder(getSharedPreferences(packageName + "_preferences", MODE_PRIVATE)))
        Injekt.addSingleton(LaunchFlagHolder())
        // The modules are imported after the registrations above, so their factories can get any
        // of those objects.
        Injekt.importModule(AppModule(this))
        Injekt.importModule(app.library.LibraryModule(this))
        Injekt.importModule(app.tracker.TrackModule())

        // The app info job starts in the background, and onCreate does not wait for it.
        scope.launch { AppInfoSyncJob().run(this) }
        scope.launch {
            // Each value the incognito preference emits goes to IncognitoModeToggle; this
            // collection lasts for the life of the process.
            Injekt.get<BasePreferences>().incognitoMode().changes().collect { IncognitoModeToggle(this@App).toggle(it) }
        }
        // ProcessLifecycleOwner reports the app as a whole: onStart when its first activity
        // becomes visible, and onStop shortly after its last one is hidden.
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                // Every return to the foreground starts a new sync, and nothing stops an earlier
                // one that is still running.
                scope.launch { NetworkSyncJob().run() }
            }

            override fun onStop(owner: LifecycleOwner) {
                // The upload runs in the app scope, so it carries on after every activity has
                // stopped.
                scope.launch { FavoriteCloudUploadJob().run(this) }
            }
        })
    }
}

/** Receives tachi.action.DISABLE_INCOGNITO_MODE and turns incognito mode off. */
class DisableIncognitoModeReceiver(val context: Context) : BroadcastReceiver() {
    var registered = false

    override fun onReceive(receiverContext: Context, intent: Intent) {
        // Setting the preference to false makes the collector in App.onCreate pass false to
        // IncognitoModeToggle.
        Injekt.get<BasePreferences>().incognitoMode().set(false)
    }
}
