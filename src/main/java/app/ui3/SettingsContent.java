/*
 * Provides the composable body for two cases from one class: mode 1 renders ItemRow.Content and
 * mode 0 renders DefaultImageParams.Render. Each constructor stores its values in the generic
 * fields first, second, third and extra, and invoke casts them back according to the mode. The
 * types those fields hold therefore depend on which constructor built the instance. Both paths
 * derive the forwarded flags from the stored changedBits with bit 0 set.
 */
package app.ui3;

import app.items.ItemList;
import app.records.RecordList;
import app.lazylist2.ItemRow;

import h0.z1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SettingsContent implements Function2 {

    public final Object extra;
    public final boolean flag;
    public final Function1 onSelect;
    public final Function0 onClick;
    public final Function1 onChange;
    public final Object third;
    public final Object first;
    public final Object second;
    public final int changedBits;
    public final int mode;

    /**
     * Mode 1 layout: first holds the padding, second the RecordList, third the ItemList and extra
     * the onCreate callback.
     */
    public SettingsContent(z1_2 padding, RecordList record, ItemList items, boolean flag, Function1 onChange, Function0 onClick, Function1 onSelect, Function1 onCreate, int changed) {
        this.mode = 1;
        this.first = padding;
        this.second = record;
        this.third = items;
        this.flag = flag;
        this.onChange = onChange;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.extra = onCreate;
        this.changedBits = changed;
    }

    /**
     * Mode 0 layout: first holds url, second label, third onLongClick and extra modifier. The
     * onSelect parameter goes into the onChange field, and onChange goes into onSelect.
     */
    public SettingsContent(boolean flag, String url, Function0 onClick, String label, Function1 onSelect, Function1 onChange, Function0 onLongClick, u1.q_2 modifier, int i) {
        this.mode = 0;
        this.flag = flag;
        this.first = url;
        this.onClick = onClick;
        this.second = label;
        this.onChange = onSelect;
        this.onSelect = onChange;
        this.third = onLongClick;
        this.extra = modifier;
        this.changedBits = i;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (mode) {
            case 1: {
                i1.n_2 composer = (i1.n_2) a;
                int i = (Integer) b;
                // changedBits | 1 sets bit 0 before i1.e_2.M, e.g. 6 becomes 7. The int read from
                // b does not enter the flags.
                int changedFlags = i1.e_2.M(changedBits | 1);
                z1_2 padding = (z1_2) first;
                RecordList records = (RecordList) second;
                ItemList items = (ItemList) third;
                boolean isShared = flag;
                Function1 onSelect = this.onSelect;
                Function0 onClick = this.onClick;
                Function1 onChange = this.onChange;
                Function1 onCreate = (Function1) extra;

                // Arguments follow the mode 1 constructor's order: onChange, onClick, onSelect,
                // then onCreate.
                ItemRow.Content(padding, records, items, isShared, onChange, onClick, onSelect, onCreate, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                i1.n_2 composer = (i1.n_2) a;
                int i = (Integer) b;
                int changedFlags = i1.e_2.M(changedBits | 1);
                boolean isFullScreen = flag;
                String title = (String) first;
                Function0 onClick = this.onClick;
                String description = (String) second;
                Function1 onSelect = this.onSelect;
                Function1 onChange = this.onChange;
                Function0 onDismiss = (Function0) third;
                u1.q_2 modifier = (u1.q_2) extra;

                // The constructor's swap is undone here. onChange, which holds the constructor's
                // onSelect, is passed fifth, and onSelect, which holds its onChange, is passed
                // sixth, so Render sees the constructor's order. url arrives as title and label as
                // description.
                DefaultImageParams.Render(isFullScreen, title, onClick, description, onChange, onSelect, onDismiss, modifier, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
