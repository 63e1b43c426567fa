/*
 * Decodes an embedded version code and asks the update API about it. On failure it logs and
 * returns Failed with a message. On success it stores FromSplash as the shared default state and
 * returns DayItem with the same version.
 */
package state

import app.strings.StringKey
import app.update.VersionUpdateApi
import java.util.Base64
import logging.LogHolder
import util2.LogTags

class UpdateCheckLambda {

    suspend operator fun invoke(): Updater {
        // XOR-decodes the embedded number with the shared 12-byte key
        val encoded = Base64.getUrlDecoder().decode("AwBWXw")
        // index % 12 cycles the key, so byte 12 reuses key byte 0.
        val decoded = ByteArray(encoded.size) { index ->
            (encoded[index].toInt() xor StringKey.bytes[index % 12].toInt()).toByte()
        }
        // toInt throws NumberFormatException unless the decoded text is a decimal integer.
        val versionCode = String(decoded, Charsets.UTF_8).toInt()
        val result = VersionUpdateApi.getVersionUpdate(versionCode)

        if (result.isFailure) {
            val logger = LogHolder.logger
            if (logger.isLoggable(5)) {
                // The log tag comes from the shared state holder instance.
                val tag = LogTags.tagFor(DefaultStateHolder.instance)
                logger.log(
                    5,
                    tag,
                    result.exceptionOrNull()?.message ?: "Nimbus app update check failed",
                )
            }

            // A missing or whitespace-only exception message falls back to the fixed text.
            return Failed(
                result.exceptionOrNull()?.message
                    ?.takeIf(String::isNotBlank)
                    ?: "应用更新检查未成功",
            )
        }

        val version = result.getOrNull()

        // This is set only on the success path, before DayItem is returned.
        DefaultStateHolder.defaultState = FromSplash(version)

        return DayItem(version)
    }

}
