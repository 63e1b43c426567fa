/*
 * Decides whether a chosen ReaderDirection may be applied, returning true to allow it.
 */
package app.navigation2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.model.ReaderDirection
import app.notify.ShizukuStatus
import eu.kanade.tachiyomi.util.system.isPackageInstalled

class ShizukuPermissionCheck(
    private val context: Context,
    private val shizukuEnabled: MutableState<Boolean>,
) {
    /**
     * Returns false only for SHIZUKU when the Shizuku package is not installed and ShizukuStatus
     * reports no grant; then it sets the shizukuEnabled flag to true.
     */
    suspend operator fun invoke(value: ReaderDirection): Boolean =
        if (value == ReaderDirection.SHIZUKU &&
            !context.isPackageInstalled("moe.shizuku.privileged.api") &&
            !ShizukuStatus.isGranted
        ) {
            shizukuEnabled.setFlag(true)
            false
        } else {
            true
        }
}
