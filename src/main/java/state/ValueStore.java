package state;

/** The store each app.theme3.StateHolder creates for itself; its holder reads no member of it. */
public final class ValueStore {
}
