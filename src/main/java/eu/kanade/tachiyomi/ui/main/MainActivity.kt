/*
 * Hosts the app's Compose UI. onCreate works out whether this is a fresh launch and whether an
 * intent started it, then sets MainActivityContent, which ends in mainContent. mainContent roots a
 * Voyager Navigator at ProxyFilterMapper and passes it to SetNavigatorLambda and
 * ObserveIntentsLambda. On a fresh launch it also fetches the pop-up announcement. handleIntent
 * turns an intent's action into a screen pushed onto a given navigator.
 */
package eu.kanade.tachiyomi.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import announcement.AnnouncementContentLambda
import app.browse.ProxyFilterMapper
import app.di2.ApplyThemeBarsLambda
import app.di2.MainActivityContent
import app.di2.ObserveIntentsLambda
import app.di2.SavePopupAnnouncementAction
import app.di2.SetNavigatorLambda
import app.dto.AnnouncementApi
import app.dto.AnnouncementPublicDto
import app.launch.LaunchFlagHolder
import app.library.LibraryDatabase
import app.cover.MangaDetailScreen
import app.manga.MangaStore
import app.updates.UpdatesScreen
import app.download.DownloadQueueScreen
import app.storage.PrefsHolder
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.Navigator
import remote.Manga
import cafe.adriel.voyager.navigator.CurrentScreen
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/**
 * The app's only entry activity: draws the home screen under the app theme, hands intents to the
 * navigator and shows the server's pop-up announcement once per version.
 */
class MainActivity : ComponentActivity() {

    /**
     * Both holders are resolved from Injekt only when .value is first read.
     */
    val prefsHolder: Lazy<PrefsHolder> = lazy { Injekt.get<PrefsHolder>() }
    val launchFlagHolder: Lazy<LaunchFlagHolder> = lazy { Injekt.get<LaunchFlagHolder>() }

    /** The root navigator, once the content has been composed. */
    var currentNavigator: Navigator? = null

    /** A one-shot value handed from one screen to the next; cleared once it has been taken. */
    val T: MutableState<Any?> = mutableStateOf(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // savedInstanceState is null only on a fresh start, not when Android recreates the
        // activity after a configuration change or process restore, so launch-only work isn't
        // repeated.
        val isLaunch = savedInstanceState == null
        // True only when all three hold: a fresh start, the launch flag set, and an action other
        // than ACTION_MAIN. A launcher tap (ACTION_MAIN) gives false, while an intent with a null
        // action gives true if the first two hold.
        val launchedFromIntent = isLaunch && launchFlagHolder.value.launchFlag.get() && intent?.action != Intent.ACTION_MAIN
        // Theme, then the text and colour locals, then mainContent (MainActivityContent's kinds 2, 1, 0).
        @Suppress("UNCHECKED_CAST")
        setContent(content = MainActivityContent(this, isLaunch, launchedFromIntent, 2) as @Composable () -> Unit)
    }

    /**
     * Draws the navigator and its effects, plus the announcement dialog over them on a fresh
     * launch.
     */
    @Composable
    fun mainContent(isLaunch: Boolean, launchedFromIntent: Boolean) {
        val context = LocalContext.current
        val surface = MaterialTheme.colorScheme.surface
        val dark = isSystemInDarkTheme()
        // Keyed on the surface colour and dark mode, so the system bars are applied again whenever
        // either changes; the colour is passed as its packed value read as a Long.
        LaunchedEffect(surface, dark) {
            ApplyThemeBarsLambda(this@MainActivity, surface.value.toLong(), dark)()
        }
        // ProxyFilterMapper is the root screen; every screen pushed later, including by
        // handleIntent, stacks on top of it.
        Navigator(screen = ProxyFilterMapper) { navigator ->
            LaunchedEffect(navigator) {
                // Keyed on the navigator, so this runs once per navigator instance rather than on
                // every recomposition.
                SetNavigatorLambda(this@MainActivity, navigator, launchedFromIntent)()
            }
            CurrentScreen()
            // Called inside the Navigator's content so the intent observer gets this same
            // navigator.
            navigationEffects(context, navigator)
        }
        // Not composed at all after a recreation, so a dialog open before a rotation is not shown
        // again afterwards.
        if (isLaunch) popupAnnouncement()
    }

    /** Hands each new intent to the navigator while the content is shown. */
    @Composable
    fun navigationEffects(context: Context, navigator: Navigator) {
        LaunchedEffect(navigator) {
            ObserveIntentsLambda(context, this@MainActivity, navigator)()
        }
    }

    @Composable
    private fun popupAnnouncement() {
        // remember keeps the fetched announcement across recompositions; it starts null, so
        // nothing is drawn until the fetch finishes.
        val popup = remember { mutableStateOf<AnnouncementPublicDto?>(null) }
        LaunchedEffect(Unit) {
            // Any failure of the request, and a missing announcement, end here with no dialog and
            // no error shown.
            val announcement = runCatching { Injekt.get<AnnouncementApi>().getAnnouncementPopup().announcement }
                .getOrNull() ?: return@LaunchedEffect
            val prefs = prefsHolder.value.prefs
            // The same fallback is given to the dismiss action below, so the stored and compared
            // timestamps agree; e.g. a stored id 5 and time 100 hide announcement 5 updated at
            // 100, but show it once it is updated at 120.
            val updatedAt = announcement.updatedAt ?: announcement.createdAt ?: 0L
            // Shown again only when it is another announcement or the same one edited since.
            if (prefs.getLong("last_popup_announcement_id", -1L) != announcement.id ||
                prefs.getLong("last_popup_announcement_updated_at", -1L) != updatedAt
            ) {
                // With no stored values the -1 defaults apply, so the first announcement seen is
                // shown unless its id and time are both -1.
                popup.value = announcement
            }
        }
        val announcement = popup.value ?: return
        // One action serves both an outside tap and the button, and it receives the popup state
        // along with the same updatedAt fallback.
        val dismiss = SavePopupAnnouncementAction(
            this,
            announcement,
            announcement.updatedAt ?: announcement.createdAt ?: 0L,
            popup,
        )
        // Title and body both come from AnnouncementContentLambda, with kinds 1 and 2.
        AlertDialog(
            onDismissRequest = dismiss,
            confirmButton = { TextButton(onClick = dismiss) { Text("知道了") } },
            title = { AnnouncementContentLambda(1, announcement)() },
            text = { AnnouncementContentLambda(2, announcement)() },
        )
    }

    companion object {
        /**
         * Acts on an intent that asks for a screen: a manga (SHOW_MANGA, its url as the "manga"
         * extra, found in the local library), the recent updates (SHOW_RECENTLY_UPDATED). Returns
         * whether it opened one; any other intent leaves the home screen as it stands.
         */
        fun handleIntent(activity: MainActivity, intent: Intent?, navigator: Navigator): Boolean {
            // Four actions map to screens: SHOW_MANGA, SHOW_RECENTLY_UPDATED, SHOW_DOWNLOADS and
            // EXTENSIONS; a null intent or any other action returns false without touching the
            // navigator.
            val screen: Screen = when (intent?.action) {
                "eu.kanade.tachiyomi.SHOW_MANGA" -> {
                    // A SHOW_MANGA intent without the extra returns false.
                    val url = intent.getStringExtra("manga") ?: return false
                    // Looks the url up in the library database; with LIMIT 1 only the first
                    // matching row is used, and no row returns false.
                    val manga = Injekt.get<LibraryDatabase>()
                        .select("SELECT ${LibraryDatabase.MANGA_COLUMNS} FROM mangas WHERE url = ? LIMIT 1", url) { LibraryDatabase.manga(it) }
                        .firstOrNull() ?: return false
                    // Adds the manga to MangaStore only when its id is absent, so an entry already
                    // there is left as it is before the detail screen opens on that id.
                    MangaStore.get(manga.id) ?: MangaStore.put(Manga(manga.id, manga.sourceId, manga.url, manga.title, manga.thumbnailUrl))
                    MangaDetailScreen(manga.id)
                }
                "eu.kanade.tachiyomi.SHOW_RECENTLY_UPDATED" -> UpdatesScreen
                "eu.kanade.tachiyomi.SHOW_DOWNLOADS" -> DownloadQueueScreen()
                "eu.kanade.tachiyomi.EXTENSIONS" -> app.extension.ExtensionsScreen
                else -> return false
            }
            // Pushed on top of the current stack, so going back returns to whatever was showing.
            navigator.push(screen)
            return true
        }
    }
}
