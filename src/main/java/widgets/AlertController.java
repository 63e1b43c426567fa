/*
 * Holds the state of an alert dialog: texts, views, button texts with their click messages, and
 * layout resource ids read from the alert dialog style. The constructor ties a MessageHandler to
 * the dialog through a weak reference, reads the style's TypedArray and recycles it, then requests
 * a window feature through the dialog's delegate. setButton stores a button's text and a message
 * obtained from that handler. Two static helpers search a view tree for a text editor and resolve
 * a container view, inflating ViewStubs when needed.
 */
package widgets;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;
import androidx.core.widget.NestedScrollView;

import com.tiegoo.xyy1.R;

import java.lang.ref.WeakReference;

import messaging.MessageHandler;
import styles.Styleables;

public final class AlertController {

    public final Context context;
    public final DialogDelegate dialog;
    public final Window window;

    public CharSequence title;
    public CharSequence message;
    public ListAdapter adapter;
    public View customView;

    public Drawable icon;
    public View view;
    public ImageView iconView;
    public TextView titleView;
    public TextView messageView;

    public Button positiveButton;
    public CharSequence positiveButtonText;
    public Message positiveButtonMessage;

    public Button negativeButton;
    public CharSequence negativeButtonText;
    public Message negativeButtonMessage;

    public Button neutralButton;
    public CharSequence neutralButtonText;
    public Message neutralButtonMessage;

    public AlertController$RecycleListView listView;

    public NestedScrollView scrollView;
    public boolean hasTitleDivider;

    /**
     * -1 means no list item is checked.
     */
    public int checkedItem = -1;

    public final MessageHandler handler;

    public final int buttonPanelLayoutId;

    public final int listLayoutId;
    public final int multiChoiceItemLayoutId;
    public final int singleChoiceItemLayoutId;
    public final int listItemLayoutId;

    public final boolean showTitle;

    public AlertController(Context context, DialogDelegate dialog, Window window) {
        this.hasTitleDivider = false;
        this.checkedItem = -1;

        this.buttonClickListener = new com.google.android.material.datepicker.m_2(this, 1);
        
        this.context = context;
        this.dialog = dialog;
        this.window = window;

        MessageHandler handler = new MessageHandler();
        // The weak reference lets the dialog be collected even while the handler is still alive.
        handler.dialogRef = new WeakReference<>(dialog);
        this.handler = handler;

        // Reads attributes from the theme's alertDialogStyle, with no AttributeSet and no default
        // style resource. The indices follow the order of Styleables.ALERT_DIALOG.
        TypedArray array = context.obtainStyledAttributes(null, Styleables.ALERT_DIALOG, R.attr.alertDialogStyle, 0);
        
        this.buttonPanelLayoutId = array.getResourceId(0, 0);
        
        array.getResourceId(2, 0);

        this.listLayoutId = array.getResourceId(4, 0);
        this.multiChoiceItemLayoutId = array.getResourceId(5, 0);
        this.singleChoiceItemLayoutId = array.getResourceId(7, 0);
        this.listItemLayoutId = array.getResourceId(3, 0);
        // Defaults to true when the style does not set it.
        this.showTitle = array.getBoolean(6, true);

        array.getDimensionPixelSize(1, 0);
        // The TypedArray must not be read after recycle, so every read comes before this line.
        array.recycle();

        dialog.getDelegate().requestWindowFeature(1);
    }

    /**
     * Depth-first search: the view itself is checked first, then each child from last to first,
     * and it returns true as soon as any view reports it is a text editor. In a group holding a
     * TextView and then an EditText, the EditText, being last, is checked first and ends the
     * search.
     */
    public static boolean containsTextEditor(View view) {
        if(view.onCheckIsTextEditor()) return true;

        if(view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;

            for(int i = group.getChildCount(); i > 0; i--) {
                int position = i - 1;

                if(containsTextEditor(group.getChildAt(position))) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * With no detach view, returns inflate, inflating it first if it is a ViewStub. Otherwise
     * inflate is removed from its parent ViewGroup, if it has one, and detach is returned,
     * inflated first if it is a stub. A result that is not a ViewGroup throws ClassCastException.
     */
    public static ViewGroup ensureViewGroup(View detach, View inflate) {
        if(detach == null) {
            if(inflate instanceof ViewStub) {
                inflate = ((ViewStub) inflate).inflate();
            }
            return (ViewGroup) inflate;
        }

        if(inflate != null) {
            ViewParent parent = inflate.getParent();
            if(parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(inflate);
            }
        }

        if(detach instanceof ViewStub) {
            detach = ((ViewStub) detach).inflate();
        }

        return (ViewGroup) detach;
    }

    /**
     * A null listener leaves the message null, so that button gets text but no click message.
     */
    public final void setButton(int whichButton, CharSequence text, DialogInterface.OnClickListener listener) {
        Message message = null;

        if(listener != null) {
            // The message comes from the dialog's handler and carries the button id and the
            // listener.
            message = this.handler.obtainMessage(whichButton, listener);
        }

        // -3 selects neutral, -2 negative and -1 positive. Any other id throws
        // IllegalArgumentException before any field is written.
        if(whichButton == -3) {
            this.neutralButtonText = text;
            this.neutralButtonMessage = message;
        } else if(whichButton == -2) {
            this.negativeButtonText = text;
            this.negativeButtonMessage = message;
        } else {
            if(whichButton != -1) {
                throw new IllegalArgumentException("Button does not exist");
            }

            this.positiveButtonText = text;
            this.positiveButtonMessage = message;
        }
    }

    public final com.google.android.material.datepicker.m_2 buttonClickListener;
}
