/*
 * Holds a fixed reference to one ReaderMode, set once in the constructor.
 */
package reader;

public final class ReaderRef {
    public final ReaderMode host;

    public ReaderRef(ReaderMode readerMode) {
        this.host = readerMode;
    }
}
