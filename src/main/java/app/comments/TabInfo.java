/*
 * Immutable value type that describes a tab by name, tab type and an integer sid, with equality,
 * hashing and text form derived from all three fields.
 */
package app.comments;

public final class TabInfo {
    public final String name;
    public final int sid;
    public final CommunityTab type;

    public TabInfo(String name, CommunityTab type, int sid) {
        this.name = name;
        this.type = type;
        this.sid = sid;
    }

    /**
     * Reference identity returns true at once; otherwise this name must be non-null, since equals
     * is called on it.
     */
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TabInfo) {
                TabInfo tabInfo = (TabInfo) other;
                if (this.name.equals(tabInfo.name) && this.type == tabInfo.type && this.sid == tabInfo.sid) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Folds name, then type, then sid with factor 31: a name hash of 2, a type hash of 5 and sid 7
     * give (2*31+5)*31+7 = 2084.
     */
    public final int hashCode() {
        return Integer.hashCode(this.sid) + ((this.type.hashCode() + (this.name.hashCode() * 31)) * 31);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("TabInfo(name=");
        builder.append(this.name);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", sid=");
        return builder.append(this.sid).append(")").toString();
    }
}
