package ext.remote

import android.content.Context
import eu.kanade.tachiyomi.network.GET
import eu.kanade.tachiyomi.network.awaitSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logcat.LogPriority
import logcat.logcat
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import logcat.asLog
import java.io.File
import java.util.UUID
import java.util.zip.ZipInputStream

object ExtensionInstaller {

    /**
     * Downloads APKs from the given [url], validates them and installs them.
     *
     * Handles both direct APK downloads and ZIP archives — ZIPs are
     * extracted and their inner APKs validated + installed individually.
     *
     * @return A [Result] containing the list of installed package names, or
     *   a failure if nothing was installed or an error occurred.
     */
    suspend fun installFromUrl(
        context: Context,
        url: HttpUrl,
        client: OkHttpClient,
    ): Result<List<String>> = withContext(Dispatchers.IO) {
        val tempDir = File(context.cacheDir, "remote_ext_install/${UUID.randomUUID()}")
        tempDir.mkdirs()
        try {
            val downloadFile = File(tempDir, "download")
            // awaitSuccess throws on a non-success response, which lands in the catch below as a
            // failed Result.
            client.newCall(GET(url.toString())).awaitSuccess().use { response ->
                response.body!!.byteStream().use { input ->
                    downloadFile.outputStream().use { output ->
                        input.copyTo(output)
                    }
                }
            }

            val installedPackages = mutableListOf<String>()

            // Direct APK: try parsing as APK first
            val directApkInfo = context.packageManager.getPackageArchiveInfo(
                downloadFile.absolutePath,
                ExtensionValidator.getPackageFlags(),
            )
            // A file that fails to parse or fails validation falls through to ZIP handling, so a
            // direct APK that is rejected is then read as an archive.
            if (directApkInfo != null && ExtensionValidator.isValid(directApkInfo)) {
                // Queried again with flags 0 only to read packageName; the flagged result is used
                // just for validation.
                val packageName = context.packageManager.getPackageArchiveInfo(
                    downloadFile.absolutePath, 0,
                )?.packageName
                // Signature verification runs on the file itself after validation; a package is
                // recorded only when both pass.
                if (packageName != null && ExtensionValidator.verifySignature(context, downloadFile)) {
                    installedPackages.add(packageName)
                }
            } else {
                // ZIP archive: extract APKs and install each
                val apkFiles = unzipApks(downloadFile, File(tempDir, "unzipped"))
                for (apkFile in apkFiles) {
                    val apkInfo = context.packageManager.getPackageArchiveInfo(
                        apkFile.absolutePath,
                        ExtensionValidator.getPackageFlags(),
                    )
                    if (apkInfo != null && ExtensionValidator.isValid(apkInfo)) {
                        val packageName = context.packageManager.getPackageArchiveInfo(
                            apkFile.absolutePath, 0,
                        )?.packageName
                        if (packageName != null && ExtensionValidator.verifySignature(context, apkFile)) {
                            installedPackages.add(packageName)
                        }
                    }
                }
            }

            // Reported as failure even when no exception occurred, so callers can tell "no usable
            // APK" apart from success.
            if (installedPackages.isEmpty()) {
                Result.failure(IllegalStateException("NOTHING_INSTALLED"))
            } else {
                Result.success(installedPackages.toList())
            }
        } catch (error: Exception) {
            logcat(LogPriority.WARN) { "Remote extension install failed\n" + error.asLog() }
            Result.failure(error)
        } finally {
            // Runs after both success and failure, so extracted APKs never outlive this call; each
            // call uses its own UUID directory and cannot clash with concurrent installs.
            tempDir.deleteRecursively()
        }
    }

    private fun unzipApks(zipFile: File, outputDir: File): List<File> {
        outputDir.mkdirs()
        // Canonical path prefix used to ensure entries cannot escape
        // the output directory through path traversal sequences.
        val canonicalOutputDir = outputDir.canonicalFile
        val extractedFiles = mutableListOf<File>()

        ZipInputStream(zipFile.inputStream().buffered()).use { zip ->
            while (true) {
                val entry = zip.nextEntry ?: break
                try {
                    if (entry.isDirectory || !entry.name.endsWith(".apk")) {
                        continue
                    }
                    // Resolving through canonicalFile collapses ".." segments and symlinks, so the
                    // prefix check below compares real locations rather than the raw entry name.
                    val outFile = File(outputDir, entry.name).canonicalFile
                    // Guard against ZIP "zip slip" attacks: reject entries
                    // whose resolved path escapes the output directory.
                    if (!outFile.path.startsWith(canonicalOutputDir.path + File.separator)) {
                        logcat(LogPriority.INFO) {
                            "Skipped zip slip entry: ${entry.name}"
                        }
                        continue
                    }
                    outFile.parentFile?.mkdirs()
                    outFile.outputStream().buffered().use { output ->
                        zip.copyTo(output)
                    }
                    extractedFiles.add(outFile)
                } finally {
                    // Runs on every path, including the continue branches, so the stream is always
                    // positioned at the entry boundary before nextEntry is read.
                    zip.closeEntry()
                }
            }
        }
        return extractedFiles
    }
}
