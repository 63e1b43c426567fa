/*
 * Per-source credentials record. The id is fixed, while apiUrl and jwtToken start empty and are
 * assigned later.
 */
package app.dto2;

public final class SourceAuth {
    public final int sourceId;
    public String apiUrl;
    public String jwtToken;

    public SourceAuth(int sourceId) {
        this.sourceId = sourceId;
        this.apiUrl = "";
        this.jwtToken = "";
    }

    @Override
    public final boolean equals(Object other) {
        // Equality compares all three fields. Changing apiUrl or jwtToken after the object is
        // placed in a hash-based collection therefore changes its hash and breaks lookup.
        return this == other || ((other instanceof SourceAuth) && this.sourceId == ((SourceAuth) other).sourceId && this.apiUrl.equals(((SourceAuth) other).apiUrl) && this.jwtToken.equals(((SourceAuth) other).jwtToken));
    }

    @Override
    public final int hashCode() {
        // Computed as (hash(sourceId) * 31 + apiUrl hash) * 31 + jwtToken hash; for sourceId 2 the
        // first product is 62.
        return this.jwtToken.hashCode() + (Integer.hashCode(this.sourceId) * 31 + this.apiUrl.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        String apiUrl = this.apiUrl;
        String jwtToken = this.jwtToken;
        int sourceId = this.sourceId;
        StringBuilder sb = new StringBuilder("SourceAuth(sourceId=");
        sb.append(sourceId).append(", apiUrl=").append(apiUrl).append(", jwtToken=");
        return sb.append(jwtToken).append(")").toString();
    }
}
