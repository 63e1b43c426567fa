/*
 * Gives any Context its ConnectivityManager; the non-null assertion throws when the service lookup
 * returns null.
 */
package eu.kanade.tachiyomi.util.system

import android.content.Context
import android.net.ConnectivityManager

val Context.connectivityManager: ConnectivityManager
    get() = getSystemService(ConnectivityManager::class.java)!!
