/*
 * Lists extension packages from two places, the device's installed packages and each configured
 * repository's JSON index, and installs one from a repository. findAvailableExtensions fills
 * availableExtensions and then calls refreshInstalled, because each installed entry's update mark
 * is computed against whatever available list exists at that moment. install records a per-key
 * step in installSteps around ExtensionInstaller and refreshes the installed list once it is done.
 * Each call replaces a StateFlow's whole value rather than editing it.
 */
package extensionmanager

import android.content.Context
import android.content.pm.PackageInfo
import app.install.InstallStep
import eu.kanade.tachiyomi.network.GET
import eu.kanade.tachiyomi.network.awaitSuccess
import ext.remote.ExtensionInstaller
import ext.remote.ExtensionValidator
import extensionmodel.ExtensionInfo
import extensionmodel.ExtensionSourceInfo
import extensionmodel.InstalledExtensionInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import org.json.JSONArray
import preferences.Preferences

/**
 * The extensions: those the device's package manager has installed, those the repository's index offers, and the
 * installation of one (downloaded, checked and installed through [ExtensionInstaller]).
 */
class ExtensionManager(private val context: Context, private val preferences: Preferences) {
    private val client = OkHttpClient()

    val availableExtensions = MutableStateFlow(emptyList<ExtensionInfo>())
    val installedExtensions = MutableStateFlow(emptyList<InstalledExtensionInfo>())
    val installSteps = MutableStateFlow(emptyMap<String, InstallStep>())

    /** The installed packages that declare the extension feature, each marked when the repository has a newer one. */
    fun refreshInstalled() {
        val pm = context.packageManager
        installedExtensions.value = pm.getInstalledPackages(ExtensionValidator.getPackageFlags())
            .filter { info -> info.reqFeatures.orEmpty().any { it.name == ExtensionValidator.EXTENSION_FEATURE } }
            .map { installed(it) }
    }

    private fun installed(info: PackageInfo): InstalledExtensionInfo {
        val app = info.applicationInfo
        // When several repositories offer the same package, the first one in the available list
        // decides the update mark.
        val offered = availableExtensions.value.firstOrNull { it.pkgName == info.packageName }
        // Fields are given in constructor order. The label has its prefix removed, or the package
        // name is used when there is no application info. The language is the fifth dot-separated
        // part of the package name ("a.b.c.d.en.x" gives "en", and a shorter name gives ""). The
        // nsfw flag is true only when the metadata value is 1.
        return InstalledExtensionInfo(
            app?.let { context.packageManager.getApplicationLabel(it).toString().substringAfter("Tachiyomi: ") } ?: info.packageName,
            info.packageName,
            info.versionName.orEmpty(),
            info.longVersionCode,
            ExtensionValidator.libVersion(info.versionName),
            info.packageName.split('.').getOrElse(4) { "" },
            app?.metaData?.getInt("tachiyomi.extension.nsfw") == 1,
            offered != null && offered.versionCode > info.longVersionCode,
        )
    }

    /** Reads each repository's index (index.min.json; one out of reach offers nothing), then the installed list again against them. */
    suspend fun findAvailableExtensions() {
        // Repositories are read in the preferences' order and their entries concatenated. Any
        // failure inside one repository, whether a network error or a single entry missing a
        // required field, drops that whole repository and keeps the others.
        availableExtensions.value = preferences.repoUrls().flatMap { runCatching { findAvailableExtensions(it) }.getOrDefault(emptyList()) }
        refreshInstalled()
    }

    private suspend fun findAvailableExtensions(repo: String): List<ExtensionInfo> {
        // The body is read whole into a string, and the response is closed before parsing.
        val body = client.newCall(GET("$repo/index.min.json")).awaitSuccess().use { it.body!!.string() }
        val index = JSONArray(body)
        return (0 until index.length()).map { i ->
            val e = index.getJSONObject(i)
            // A missing sources array gives no sources, a missing baseUrl gives "", and a missing
            // nsfw counts as 0. The other fields are required, and getString or getLong throws
            // when one is absent.
            val sources = e.optJSONArray("sources") ?: JSONArray()
            ExtensionInfo(
                e.getString("name").substringAfter("Tachiyomi: "),
                e.getString("pkg"),
                e.getString("version"),
                e.getLong("code"),
                ExtensionValidator.libVersion(e.getString("version")),
                e.getString("lang"),
                e.optInt("nsfw") == 1,
                (0 until sources.length()).map { j ->
                    val s = sources.getJSONObject(j)
                    // Source ids are read as strings and then parsed, so a non-numeric id throws
                    // just as a missing field does.
                    ExtensionSourceInfo(s.getString("id").toLong(), s.getString("lang"), s.getString("name"), s.optString("baseUrl"))
                },
                e.getString("apk"),
                "$repo/icon/${e.getString("pkg")}.png",
                repo,
            )
        }
    }

    /** The package of the extension whose sources hold [sourceId] (from the repositories' index), or null. */
    fun getExtensionPackage(sourceId: Long): String? =
        availableExtensions.value.firstOrNull { ext -> ext.sources.any { it.id == sourceId } }?.pkgName

    /** Downloads, checks and installs an extension's package; its step shows how far it got. */
    suspend fun install(apkName: String, repoUrl: String, key: String) {
        installSteps.update { it + (key to InstallStep.Downloading) }
        val result = ExtensionInstaller.installFromUrl(context, "$repoUrl/apk/$apkName".toHttpUrl(), client)
        installSteps.update { it + (key to if (result.isSuccess) InstallStep.Installed else InstallStep.Error) }
        refreshInstalled()
    }
}
