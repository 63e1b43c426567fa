package app.result;

/** The result type that ErrorOutcome (an internal error wrapping an exception) is one kind of. */
public interface SaveProfileEffect {
}
