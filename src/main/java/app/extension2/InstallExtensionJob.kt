/*
 * Installs an extension APK through package manager shell commands run by the installer: it
 * creates a session sized to the file, streams the APK into it, then commits it. The run ends in
 * an Installed or Error step on the installer; on an exception the failure is logged as a warning
 * and any session already created is abandoned.
 */
package app.extension2

import android.os.Process.myUserHandle
import app.install.InstallStep
import app.logger.Logger2
import app.logging.LogTags
import app.logging.ThrowableFormatter
import eu.kanade.tachiyomi.util.system.getFileSize
import kotlinx.coroutines.CoroutineScope

class InstallExtensionJob(
    private val installer: PackageShell,
    private val extension: ExtensionInfo,
) {

    fun install(scope: CoroutineScope) {
        // Declared outside the try so the catch block can tell whether a session exists to
        // abandon.
        var installId: String? = null
        try {
            // An unknown file size aborts before any session is created, since -S needs the byte
            // count.
            val size = installer.context.getFileSize(extension.uri) ?: throw IllegalStateException()

            installer.context.contentResolver.openInputStream(extension.uri)!!.use { input ->
                // Create an install session, stream the APK into it and commit it
                val sessionId = installer.execute(
                    stdin = null,
                    "pm install-create --user " + "${myUserHandle().hashCode()}" + " -r -i ${installer.context.packageName} -S $size"
                )

                // Only the presence of a match is checked, not the create command's exit code.
                installId = BRACKET_CONTENT.find(sessionId.output)?.value ?: throw RuntimeException("Failed to create install session")

                // The trailing - makes pm read the APK from stdin, which here is the opened input
                // stream.
                installer.execute(
                    stdin = input,
                    "pm install-write -S $size $installId base -"
                ).takeIf { it.exitCode == 0 } ?: throw RuntimeException("Failed to write APK to session $installId")

                // Install it
                installer.execute(
                    stdin = null,
                    "pm install-commit $installId"
                ).takeIf { it.exitCode == 0 } ?: throw RuntimeException("Failed to commit install session $installId")

                installer.onStep(InstallStep.Installed)
            }
        } catch (e: Exception) {
            // Priority 5 is the warning level
            val logger = Logger2.logger
            if (logger.isLoggable(5)) {
                val tag = LogTags.tagOf(scope)
                val message = "Failed to install extension ${extension.name} ${extension.uri}"
                logger.log(5, tag, (if (message.isNotBlank()) message + "\n" else message) + ThrowableFormatter.format(e))
            }
            if (installId != null)
                installer.execute(stdin = null, "pm install-abandon $installId")
            installer.onStep(InstallStep.Error)
        }
    }
}
