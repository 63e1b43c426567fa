/*
 * Click listener for a multi-choice alert list. After a click it copies the list view's checked
 * state for that position into params.checkedItems, if that array exists. It then notifies
 * params.multiChoiceListener with the dialog, the position and the new state.
 */
package widgets;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AlertController$RecycleListView;

public final class MultiChoiceItemClickListener implements AdapterView.OnItemClickListener {

    public final AlertParams params;
    public final AlertController$RecycleListView listView;
    public final AlertController controller;

    public MultiChoiceItemClickListener(AlertParams params, AlertController$RecycleListView view, AlertController controller) {
        this.params = params;
        this.listView = view;
        this.controller = controller;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        AlertParams params = this.params;

        boolean[] items = params.checkedItems;
        AlertController$RecycleListView listView = this.listView;

        if(items != null) {
            // The list view's state is the source of truth. The position must lie within the
            // array, or this throws ArrayIndexOutOfBoundsException.
            items[position] = listView.isItemChecked(position);
        }

        // Runs even when checkedItems is null, so multiChoiceListener must be set.
        params.multiChoiceListener.onClick(this.controller.dialog, position, listView.isItemChecked(position));
    }
}
