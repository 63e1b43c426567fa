package o8;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class k implements Runnable {
    public final int e;
    public final View i;

    /**
     * The view is held strongly until the runnable has run.
     */
    public k(View view, int mode) {
        this.e = mode;
        this.i = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Mode 0 looks the manager up by class and passes SHOW_IMPLICIT; any other mode uses the
        // "input_method" name and flag 0.
        switch (e) {
            case 0:
                View v = this.i;
                InputMethodManager imm = v.getContext().getSystemService(InputMethodManager.class);
                imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
                return;
            default:
                View v2 = this.i;
                InputMethodManager imm2 = (InputMethodManager) v2.getContext().getSystemService("input_method");
                imm2.showSoftInput(v2, 0);
                return;
        }
    }
}
