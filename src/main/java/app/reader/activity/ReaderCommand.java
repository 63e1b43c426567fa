package app.reader.activity;

/**
 * Marker type shared by reader commands such as SetOrientation and SetCoverResult.
 */
public interface ReaderCommand {
}
