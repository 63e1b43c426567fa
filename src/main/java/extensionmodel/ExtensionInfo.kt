package extensionmodel

/** A source that an extension package holds, as the repository's index names it. */
data class ExtensionSourceInfo(val id: Long, val lang: String, val name: String, val baseUrl: String)

/** An extension package that the repository offers (or one of its sources, as the groups list it). */
data class ExtensionInfo(
    val name: String,
    val pkgName: String,
    val versionName: String,
    val versionCode: Long,
    val libVersion: Double,
    val lang: String,
    val isNsfw: Boolean,
    val sources: List<ExtensionSourceInfo>,
    val apkName: String,
    val iconUrl: String,
    val repoUrl: String,
)

/** An extension package installed on the device; [hasUpdate] when the repository offers a newer version code. */
data class InstalledExtensionInfo(
    val name: String,
    val pkgName: String,
    val versionName: String,
    val versionCode: Long,
    val libVersion: Double,
    val lang: String,
    val isNsfw: Boolean,
    val hasUpdate: Boolean,
)
