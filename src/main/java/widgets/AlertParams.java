/*
 * Mutable set of alert settings gathered before a dialog is built: texts, icon, button texts and
 * listeners, list items with single- or multi-choice state, and an optional fragment and tag. Only
 * the context and its layout inflater are fixed at construction.
 */
package widgets;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.preference.PreferenceDialogFragmentCompat;

import adapter.ListAdapterBuilder;

public final class AlertParams {

    public final ContextThemeWrapper context;
    public final LayoutInflater inflater;

    public CharSequence message;
    public CharSequence title;
    public View customView;
    public boolean cancelable;

    public PreferenceDialogFragmentCompat fragment;
    public View contentView;

    public Drawable icon;

    public CharSequence positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;

    public CharSequence negativeButtonText;
    public ListAdapterBuilder adapter;

    public CharSequence[] items;
    public DialogInterface.OnClickListener itemClickListener;
    public boolean keepOpen;
    /**
     * When present, MultiChoiceItemClickListener keeps it in step with the list's check state,
     * indexed by item position.
     */
    public boolean[] checkedItems;
    public DialogInterface.OnMultiChoiceClickListener multiChoiceListener;

    /**
     * -1 means no single-choice item is checked.
     */
    public int checkedItem    = -1;
    public Object tag;

    public AlertParams(ContextThemeWrapper context) {
        this.context = context;
        // "layout_inflater" is the Context service name for LayoutInflater. The cast relies on the
        // context returning one.
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }
}
