/*
 * Key event listener that hands each event to the dialog delegate's superDispatchKeyEvent and
 * returns that result as the handled flag.
 */
package widgets;

import android.view.KeyEvent;

import viewcompat.KeyEventListener;

public final class KeyEventForwarder implements KeyEventListener {

    public final DialogDelegate delegate;

    public KeyEventForwarder(DialogDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean onKeyEvent(KeyEvent event) {
        return this.delegate.superDispatchKeyEvent(event);
    }
}
