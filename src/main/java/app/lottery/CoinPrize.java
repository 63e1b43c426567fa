package app.lottery;

// A data class representing a coin prize, with an id and a number of coins
public final class CoinPrize {
    public final int id;
    public final int coin;

    // Constructor
    public CoinPrize(int id, int coin) {
        this.id = id;
        this.coin = coin;
    }


    // Override the equals method
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CoinPrize)) {
            return false;
        }
        CoinPrize that = (CoinPrize) other;
        // Two prizes are equal only when both id and coin match.
        if (this.id != that.id) {
            return false;
        }
        return this.coin == that.coin;
    }

    // Override the hashCode method
    @Override
    public final int hashCode() {
        // With id 2 and coin 50 the hash is 2 * 31 + 50 = 112, and equal prizes always give equal
        // hashes.
        return Integer.hashCode(coin) + (Integer.hashCode(id) * 31);
    }

    // Override the toString method
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CoinPrize(id=");
        sb.append(id);
        sb.append(", coin=");
        // For id 2 and coin 50 the result is "CoinPrize(id=2, coin=50)".
        return sb.append(coin).append(")").toString();
    }
}
