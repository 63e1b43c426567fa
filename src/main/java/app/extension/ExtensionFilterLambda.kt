/*
 * Builds a suspend function that sorts extensions into display groups. Installed extensions are
 * filtered by the NSFW flag, sorted by name ignoring case, and split by update availability.
 * Repository extensions that are not installed are expanded into one entry per source in an
 * enabled language.
 */
package app.extension

import extensionlist.ExtensionGroups
import extensionmodel.ExtensionInfo
import extensionmodel.InstalledExtensionInfo

/**
 * When includedNsfw is false, every NSFW-flagged entry is dropped from both lists.
 */
internal fun extensionFilterLambda(
    includedNsfw: Boolean
): suspend (Set<String>, List<InstalledExtensionInfo>, List<ExtensionInfo>) -> ExtensionGroups =
    { enabledLanguages, extensions, repoExtensions ->
        val filteredExtensions = extensions
            .filter { includedNsfw || !it.isNsfw }
            .sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.name })
            .partition { it.hasUpdate }

        val filteredRepoExtensions = repoExtensions
            .filter { repo -> extensions.none { it.pkgName == repo.pkgName } }
            .filter { includedNsfw || !it.isNsfw }
            .flatMap { source ->
                if (source.sources.isEmpty()) {
                    // An entry without sources is kept whole, but only if its own language is
                    // enabled.
                    if (source.lang in enabledLanguages) listOf(source) else emptyList()
                } else {
                    // One entry per source of an enabled language
                    source.sources.filter { it.lang in enabledLanguages }.map {
                        // Appending the source id to pkgName gives each per-source entry a
                        // distinct package name, for example "pkg" with id 5 becomes "pkg-5".
                        ExtensionInfo(
                            it.name,
                            source.pkgName + "-" + it.id,
                            source.versionName,
                            source.versionCode,
                            source.libVersion,
                            it.lang,
                            source.isNsfw,
                            listOf(it),
                            source.apkName,
                            source.iconUrl,
                            source.repoUrl
                        )
                    }
                }
            }.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.name })
        ExtensionGroups(filteredExtensions.first, filteredExtensions.second, filteredRepoExtensions)
    }
