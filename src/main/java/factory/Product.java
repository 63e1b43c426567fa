package factory;

/** What a {@link Factory} builds; DefaultInstance is the one product the first commit has. */
public interface Product {
}
