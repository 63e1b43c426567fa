package eu.kanade.tachiyomi.util.system

import android.content.Context
import java.util.Locale

/** The name of the language [lang] (a language tag such as "zh" or "en") in the app's current language. */
fun languageDisplayName(context: Context, lang: String): String =
    Locale.forLanguageTag(lang).getDisplayName(context.resources.configuration.locales[0])
