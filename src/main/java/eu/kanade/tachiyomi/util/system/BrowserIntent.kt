package eu.kanade.tachiyomi.util.system

import android.content.Context
import android.content.Intent
import android.net.Uri

/** An intent that opens [uri] in the device's browser. */
fun Context.createBrowserIntent(uri: Uri): Intent =
    Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
