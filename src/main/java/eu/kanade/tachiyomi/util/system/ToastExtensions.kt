package eu.kanade.tachiyomi.util.system

import android.content.Context
import android.widget.Toast

/** Shows [text] in a toast. */
fun Context.toast(text: String?, duration: Int = Toast.LENGTH_SHORT): Toast =
    Toast.makeText(applicationContext, text.orEmpty(), duration).also { it.show() }
