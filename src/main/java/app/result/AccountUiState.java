package app.result;

/** The result type that ErrorResult (an internal error wrapping an exception) is one kind of. */
public interface AccountUiState {
}
