/*
 * Defers opening the file's input stream until invoked, then calls openInputStream on each call.
 */
package app.flow

import storage.StorageFile
import java.io.InputStream

class StreamOpener(
    @JvmField val file: StorageFile,
    @JvmField val kind: Int,
) : Function0<InputStream> {
    override fun invoke(): InputStream = file.openInputStream()
}
