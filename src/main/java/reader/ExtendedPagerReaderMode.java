/*
 * A reader mode whose pager is a SaveProfileEffect built with the flag true, and which ties
 * observing to the lifecycle: onStart begins it and onStop ends it.
 */
package reader;

import eu.kanade.tachiyomi.ui.reader.ReaderActivity;

public final class ExtendedPagerReaderMode extends ReaderMode {

    public ExtendedPagerReaderMode(ReaderActivity activity) {
        super(activity);
    }

    @Override
    public SaveProfileEffect createPager() {
        return new SaveProfileEffect(activity, true);
    }

    @Override
    public void onStart() {
        startObserving();
    }

    @Override
    public void onStop() {
        stopObserving();
    }
}
