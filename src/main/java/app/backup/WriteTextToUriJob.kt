/*
 * Serializes the lines with toCsv using the export options and writes them as UTF-8 to the URI;
 * onDone runs even when no stream opens.
 */
package app.backup

import android.content.Context
import android.net.Uri

class WriteTextToUriJob(
    private val context: Context,
    private val uri: Uri,
    private val onDone: () -> Unit,
    private val lines: List<String>,
    private val options: ExportOptions
) {
    operator fun invoke() {
        context.contentResolver.openOutputStream(uri)?.use { os ->
            os.write(lines.toCsv(options).toByteArray(Charsets.UTF_8))
        }
        onDone()
    }
}
