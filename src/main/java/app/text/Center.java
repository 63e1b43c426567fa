/*
 * A stateless marker value: every Center equals every other Center, all instances share the same
 * hash, and each prints as "Center".
 */
package app.text;

public final class Center {

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Center)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(3);
    }

    @Override
    public String toString() {
        return "Center";
    }
}
