package app.lazy;

/** The base of a result; SuccessState is its success kind. */
public abstract class ResultBase {
}
