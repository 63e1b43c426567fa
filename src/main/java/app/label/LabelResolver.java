/*
 * Contract for producing a display label from an Android Context, with a shared default provider.
 */
package app.label;

import android.content.Context;

public interface LabelResolver {
    public static final LabelProviders defaultProvider = LabelProviders.INSTANCE;
    String label(Context context);
}
