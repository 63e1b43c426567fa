/*
 * Creates views by class name through reflection and caches each resolved (Context, AttributeSet)
 * constructor in a static map shared by all instances. It also has factory methods that return
 * compat widget variants. createView loads the name, with an optional package prefix, and returns
 * null on any failure. The constructor argument array is a per-instance field reused on every
 * call, so one instance should not create views from two threads at once.
 */
package widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.tiegoo.xyy1.R;

import java.lang.reflect.Constructor;

import cache.ConstructorCache;
import compat.CompatButton;
import compat.CompatCheckBox;
import compat.CompatImageView;
import compat.CompatRadioButton;
import compat.CompatTextView;

public class ViewInflater {

    /**
     * Parameter types every looked-up constructor must accept.
     */
    public static final Class[]                       CONSTRUCTOR_SIGNATURE  = { Context.class, AttributeSet.class };
    public static final int[]                         ON_CLICK_ATTRS         = { android.R.attr.onClick };
    public static final int[]                         ACCESSIBILITY_HEADING_ATTRS = { android.R.attr.accessibilityHeading };
    public static final int[]                         ACCESSIBILITY_PANE_TITLE_ATTRS = { android.R.attr.accessibilityPaneTitle };
    public static final int[]                         SCREEN_READER_FOCUSABLE_ATTRS = { android.R.attr.screenReaderFocusable };
    /**
     * Candidate package prefixes for unqualified view names.
     */
    public static final String[]                      VIEW_PREFIXES          = { "android.widget.", "android.view.", "android.webkit." };
    /**
     * Keyed by the name without its prefix. If the same name is looked up with different prefixes,
     * the constructor cached first is reused for all of them.
     */
    public static final ConstructorCache              CONSTRUCTOR_MAP        = new ConstructorCache(null);
    /**
     * createView writes the context into slot 0 on each call and never sets slot 1.
     */
    public final Object[]                             constructorArgs        = new Object[2];

    public CompatTextView createButton(Context context, AttributeSet attrs) {
        return new CompatTextView(context, attrs);
    }

    public CompatImageView createImageView(Context context, AttributeSet attrs) {
        return new CompatImageView(context, attrs);
    }

    public CompatCheckBox createCheckBox(Context context, AttributeSet attrs) {
        // Passes R.attr.checkboxStyle as the default style attribute.
        return new CompatCheckBox(context, attrs, R.attr.checkboxStyle);
    }

    public CompatRadioButton createRadioButton(Context context, AttributeSet attrs) {
        return new CompatRadioButton(context, attrs);
    }

    public CompatButton createSpinner(Context context, AttributeSet attrs) {
        return new CompatButton(context, attrs);
    }

    public final View createView(Context context, String name, String prefix) {
        Constructor                               constructor = null;
        Class                                     clazz       = null;
        ConstructorCache                          cache       = CONSTRUCTOR_MAP;
        constructor = ( Constructor ) cache.get(name);
        try {
            if(null == constructor) {
                // initialize false delays static initialization until first use, and the class
                // loads through the context's class loader. For example, prefix "android.widget."
                // and name "TextView" load android.widget.TextView.
                clazz = Class.forName(prefix != null ? prefix.concat(name) : name, false, context.getClassLoader());

                // asSubclass throws ClassCastException for a class that is not a View. The catch
                // below turns that into null.
                constructor = clazz.asSubclass(View.class).getConstructor(CONSTRUCTOR_SIGNATURE);
                // Only a constructor that resolved successfully is cached, so a failed name is
                // looked up again on every call.
                cache.put(name, constructor);
            }
            constructor.setAccessible(true);
            constructorArgs[0] = context;
            return ( View ) constructor.newInstance(constructorArgs);
        } catch(Exception e) {

        }
        // Reached when loading, lookup or construction throws, so callers must handle null.
        return null;
    }
}
