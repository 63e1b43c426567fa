/*
 * Shows storage usage for each mounted external storage root as a Compose column.
 * storageRootsContent works out the roots once from the app's external files directories and calls
 * storageUsageContent for each one. storageUsageContent reads the sizes through StatFs and shows
 * the path, a bar for the free fraction and a caption with free and total space.
 */
package app.lazylist

import android.os.Environment
import android.os.StatFs
import android.text.format.Formatter
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.account2.StringResources
import app.ui6.PaddingModifier
import strings.StringIds
import theme.caption
import theme.headingStyle
import java.io.File

@Composable
fun storageUsageContent(File: File) {

    val context = LocalContext.current
    // Free bytes are available blocks times block size, so 1,000 blocks of 4,096 bytes give
    // 4,096,000. The value is recomputed only when the File key changes.
    val freeSpace = remember(File) {
        try {
            val stats = StatFs(File.absolutePath)
            stats.availableBlocksLong * stats.blockSizeLong
        } catch (_: Exception) {
            -1L // Return invalid value on error
        }
    }
    // formatFileSize needs the context so that the size text follows the device's locale and
    // units.
    val formattedFreeSpace = remember(freeSpace) {
        Formatter.formatFileSize(context, freeSpace)
    }
    // Total bytes are computed the same way from the full block count, and the same key keeps them
    // in step with freeSpace.
    val totalSpace = remember(File) {
        try {
            val stats = StatFs(File.absolutePath)
            stats.blockCountLong * stats.blockSizeLong
        } catch (_: Exception) {
            -1L // Return invalid value on error
        }
    }
    val formattedTotalSpace = remember(totalSpace) {
        Formatter.formatFileSize(context, totalSpace)
    }


    Column (modifier = Modifier, verticalArrangement = Arrangement.spacedBy(PaddingModifier().itemSpacing),
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = File.absolutePath, style = MaterialTheme.typography.headingStyle())
        // The bar shows the free share, not the used share. With 25 GB free of 100 GB it reads
        // 0.25. The lambda form lets the progress be read when the bar draws.
        LinearProgressIndicator({ freeSpace.toFloat() / totalSpace.toFloat() }, modifier = Modifier.clip(MaterialTheme.shapes.small).fillMaxWidth(1.0f).height(12.dp))
        Text(text = StringResources.getRes(StringIds.storageFreeOfTotal, formattedFreeSpace, formattedTotalSpace), Modifier.caption(), style = MaterialTheme.typography.bodySmall)
    }

}


@Composable
fun storageRootsContent(modifier : Modifier) {
    val context = LocalContext.current
    // Storage roots (the part before "/Android/") that are currently mounted
    val files = remember {
        // getExternalFilesDirs can hold null entries for storage that is not available, so those
        // are dropped before the cast. The remember call has no keys, so the list is built once
        // and later mount changes do not update it.
        context.getExternalFilesDirs(null).filter{it != null}
            .map { it as File }
            .mapNotNull { file ->
                val rootPath = file.absolutePath.substringBefore("/Android/")
                val rootDir = File(rootPath)
                // Read-only volumes are kept because their usage can still be read.
                if (Environment.getExternalStorageState(rootDir) in
                    setOf(Environment.MEDIA_MOUNTED, Environment.MEDIA_MOUNTED_READ_ONLY)
                    ) {
                    rootDir

                } else {
                    null
                }
            }
    }


    Column (modifier = modifier, verticalArrangement = Arrangement.spacedBy(PaddingModifier().listSpacing),
        horizontalAlignment = Alignment.Start
    ) {
        for (f in files) {
            storageUsageContent(f) }
    }
}
