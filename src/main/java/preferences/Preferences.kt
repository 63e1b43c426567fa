/*
 * Reads the extension settings and gathers the repository addresses to query. A system property
 * overrides the stored address. repoUrls puts that address first, strips trailing slashes and
 * drops duplicates, so "a/" and "a" count once.
 */
package preferences

import android.content.Context
import app.data.query.DatabaseHandler
import repo.RepoScreenModel
import uy.kohesive.injekt.Injekt
import uy.kohesive.injekt.api.get

/** The extensions' settings: the repository and whether NSFW extensions are shown. */
class Preferences(context: Context) {
    /**
     * One private file named "extensions" holds both settings.
     */
    private val prefs = context.getSharedPreferences("extensions", Context.MODE_PRIVATE)

    /** The repository's address; the setting extensions.repoUrl (system property, else preference). */
    fun repoUrl(): String? = System.getProperty("extensions.repoUrl") ?: prefs.getString("extensions.repoUrl", null)

    /** The setting's repository, then those stored in 扩展仓库 (the library's extension_repos table). */
    suspend fun repoUrls(): List<String> =
        (listOfNotNull(repoUrl()) + RepoScreenModel.repos(Injekt.get<DatabaseHandler>()).map { it.url }).map { it.trimEnd('/') }.distinct()

    /**
     * Off unless the preference has been set to true.
     */
    fun showNsfw(): Boolean = prefs.getBoolean("show_nsfw", false)
}
