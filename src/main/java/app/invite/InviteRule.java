/*
 * Immutable invite rule holding an id, three text fields, a reward amount and a condition, with
 * value equality over all five. The reward type is not stored; equals, hashCode and toString treat
 * it as CurrencyType.COINS for every rule.
 */
package app.invite;

public final class InviteRule {
    public final String id;
    public final String title;
    public final String description;
    public final int rewardAmount;
    public final String condition;

    /**
     * The reward amount comes first in the parameter list, before the four strings.
     */
    public InviteRule(int rewardAmount, String id, String title, String description, String condition) {
        CurrencyType rewardType = CurrencyType.COINS;
        this.id = id;
        this.title = title;
        this.description = description;
        this.rewardAmount = rewardAmount;
        this.condition = condition;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof InviteRule) {
                InviteRule other = (InviteRule) object;
                String otherId = other.id;
                // Calls equals on this object's fields, so id, title, description and condition
                // must be non-null or the comparison throws NullPointerException.
                if (this.id.equals(otherId) && title.equals(other.title) && description.equals(other.description)) {
                    CurrencyType rewardType = CurrencyType.COINS;
                    if (rewardAmount == other.rewardAmount && condition.equals(other.condition)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = ((id.hashCode() * 31 + this.title.hashCode()) * 31 + description.hashCode()) * 31;
        // Mixes in the enum constant's hash, which Java bases on object identity, so hash values
        // stay stable within one run but can differ between runs.
        int withType = (CurrencyType.COINS.hashCode() + hash) * 31;
        int withAmount = (Integer.hashCode(rewardAmount) + withType) * 31;
        return this.condition.hashCode() + withAmount;
    }

    @Override
    public final String toString() {
        return new StringBuilder("InviteRule(id=").append(id).append(", title=").append(title)
                .append(", description=").append(description).append(", rewardType=").append(CurrencyType.COINS)
                .append(", rewardAmount=").append(rewardAmount).append(", condition=").append(condition).append(")").toString();
    }
}
