/*
 * Decides whether an installed package counts as an extension and whether a downloaded archive's
 * signatures hold. ExtensionManager uses the package flags, the feature name and the version
 * parsing when it lists installed packages.
 */
package ext.remote

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import java.io.File
import java.util.jar.JarFile

/** Checks a downloaded extension package before it is reported installed. */
object ExtensionValidator {
    const val EXTENSION_FEATURE = "tachiyomi.extension"
    /**
     * Both bounds are inclusive. "1.5.3" parses to 1.5 and passes, and "1.6.0" gives 1.6 and
     * fails. A null name gives 0.0 and fails; a name with no dot, such as "1", parses whole to 1.0
     * and also fails.
     */
    const val LIB_VERSION_MIN = 1.4
    const val LIB_VERSION_MAX = 1.5

    /**
     * GET_CONFIGURATIONS fills PackageInfo.reqFeatures, which the feature checks read, and
     * GET_META_DATA fills the application metadata that the nsfw flag is read from.
     */
    fun getPackageFlags(): Int = PackageManager.GET_META_DATA or PackageManager.GET_CONFIGURATIONS

    /** The library version an extension's version name starts with ("1.4.2" is 1.4). */
    fun libVersion(versionName: String?): Double =
        versionName?.substringBeforeLast('.')?.toDoubleOrNull() ?: 0.0

    /** An extension declares the extension feature and was built against a supported library version. */
    fun isValid(info: PackageInfo): Boolean =
        info.reqFeatures.orEmpty().any { it.name == EXTENSION_FEATURE } &&
            libVersion(info.versionName) in LIB_VERSION_MIN..LIB_VERSION_MAX

    /** Every entry of the archive is signed, by one signer, and matches its signature. */
    fun verifySignature(context: Context, file: File): Boolean = try {
        JarFile(file, true).use { jar ->
            val signers = jar.entries().toList().filter { !it.isDirectory && !it.name.startsWith("META-INF/") }.map { entry ->
                jar.getInputStream(entry).use { it.readBytes() }
                entry.codeSigners?.map { it.signerCertPath.certificates.first() }?.toSet()
            }
            // An unsigned entry gives null and fails, and every entry must carry the same set of
            // first certificates as the first entry. An archive with no entries outside META-INF
            // gives false, while I/O errors other than SecurityException propagate to the caller.
            signers.isNotEmpty() && signers.all { it != null && it == signers.first() }
        }
    } catch (e: SecurityException) {
        false
    }
}
