/*
 * Lists the distinct languages across extensions, using each source's language, or the package's
 * own when it has no sources.
 */
package app.extension

import extensionmodel.ExtensionInfo

internal val extensionLanguages: suspend (Set<String>, List<ExtensionInfo>) -> List<String> =
    { enabledLanguages, extensions ->
        extensions.flatMap { pkg ->
            if (pkg.sources.isEmpty()) listOf(pkg.lang)
            else pkg.sources.map { it.lang }
        }.distinct()
            .sortedWith(compareBy<String>({ it !in enabledLanguages }, { it }))
    }

internal val combineToPair: suspend (List<Any?>, Set<Any?>) -> Pair<List<Any?>, Set<Any?>> =
    { list, set -> Pair(list, set) }
