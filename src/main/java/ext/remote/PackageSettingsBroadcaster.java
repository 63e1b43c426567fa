/*
 * Sends a broadcast with the given action and a data URI of package: followed by packageName.
 * setPackage limits delivery to receivers inside the calling app's own package.
 */
package ext.remote;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class PackageSettingsBroadcaster {
    public static void sendPackageBroadcast(Context context, String packageName, String action) {
        Intent intent = new Intent(action);
        intent.setData(Uri.parse("package:".concat(packageName)));
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
