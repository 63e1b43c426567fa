package eu.kanade.tachiyomi.util.system

import android.content.Context
import android.widget.Toast
import dev.icerock.moko.resources.StringResource

/** Shows [text] in a toast. */
fun Context.toast(text: String?, duration: Int = Toast.LENGTH_SHORT): Toast =
    Toast.makeText(applicationContext, text.orEmpty(), duration).also { it.show() }

/** Shows the app string [resource] in a toast. */
fun Context.toast(resource: StringResource, duration: Int = Toast.LENGTH_SHORT): Toast = toast(resource.getString(this), duration)
