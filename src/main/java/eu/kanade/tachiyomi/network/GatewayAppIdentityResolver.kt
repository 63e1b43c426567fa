/*
 * Works out the app's package name and the SHA-256 of its first signing certificate once, and
 * keeps the pair for the rest of the process. On Android P and later it reads the signing info,
 * and on older versions the signatures list. Any exception, or no signature found, gives an empty
 * hash.
 */
package eu.kanade.tachiyomi.network

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import java.security.MessageDigest

object GatewayAppIdentityResolver {
    /**
     * Volatile makes a value written on one thread visible to the others; two threads can still
     * both work it out on first use, and they get the same result.
     */
    @Volatile
    private var cached: GatewayAppIdentity? = null

    /** Resolved once per process: neither the package name nor the signature changes while it runs. */
    fun getAppIdentity(context: Context): GatewayAppIdentity = cached ?: GatewayAppIdentity(
        appPackageName = context.packageName,
        signingHash = firstSignature(context)?.let { sha256Hex(it.toByteArray()) }.orEmpty().normalizeFingerprint(),
    ).also { cached = it }

    /**
     * GET_SIGNATURES and the signatures field are deprecated, but they are the only way below P.
     */
    @Suppress("DEPRECATION")
    private fun firstSignature(context: Context): Signature? = runCatching {
        val pm = context.packageManager
        // With several signers the current APK signers are used, otherwise the signing certificate
        // history; the first entry of either is taken.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // No signing info means null, and so an empty hash.
            val info = pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES).signingInfo
                ?: return@runCatching null
            (if (info.hasMultipleSigners()) info.apkContentsSigners else info.signingCertificateHistory)?.firstOrNull()
        } else {
            pm.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES).signatures?.firstOrNull()
        }
    }.getOrNull()

    /**
     * Each byte becomes two lowercase hex digits, so the result is 64 characters long.
     */
    private fun sha256Hex(bytes: ByteArray): String =
        MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }
}
