/*
 * Item click listener for a plain alert list. It passes the clicked position and the controller's
 * dialog to params.itemClickListener, then dismisses the dialog unless params.keepOpen is set.
 */
package widgets;

import android.view.View;
import android.widget.AdapterView;

public final class AlertItemClickListener implements AdapterView.OnItemClickListener {

    public final AlertParams params;
    public final AlertController controller;

    public AlertItemClickListener(AlertParams params, AlertController controller) {
        this.params = params;
        this.controller = controller;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        AlertParams params = this.params;
        // itemClickListener must be set, or this throws NullPointerException. It runs before any
        // dismissal.
        params.itemClickListener.onClick(this.controller.dialog, position);

        if (!params.keepOpen) {
            this.controller.dialog.dismiss();
        }
    }
}
