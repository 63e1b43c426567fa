/*
 * A reader mode whose pager is a SaveProfileEffect built with the flag false, the opposite of the
 * pager modes.
 */
package reader;

import eu.kanade.tachiyomi.ui.reader.ReaderActivity;

public final class WebtoonReaderMode extends ReaderMode {

    public WebtoonReaderMode(ReaderActivity activity) {
        super(activity);
    }

    @Override
    public SaveProfileEffect createPager() {
        return new SaveProfileEffect(activity, false);
    }
}
