/*
 * A reader mode whose pager is a SaveProfileEffect built on the activity with the flag set to
 * true.
 */
package reader;

import eu.kanade.tachiyomi.ui.reader.ReaderActivity;

public final class PagerReaderMode extends ReaderMode {

    public PagerReaderMode(ReaderActivity activity) {
        super(activity);
    }

    @Override
    public SaveProfileEffect createPager() {
        return new SaveProfileEffect(activity, true);
    }
}
