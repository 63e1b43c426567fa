package app.result;

/** The result type that ErrorValue (an internal error wrapping an exception) is one kind of. */
public interface FeedTab {
}
