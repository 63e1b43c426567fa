/*
 * A value type over three fields whose equals and hashCode also fold in constant terms. equals
 * compares only totalBalance, coins and monthlyCard, because each Double.compare(0.0, 0.0) term is
 * always 0 and never changes the outcome.
 */
package app.wallet;

/**
 * Wallet balance with total, coin count and monthly card flag; the remaining
 * amounts shown by toString are fixed values.
 */
public final class WalletBalance {
    public final int totalBalance;
    public final int coins;
    public final boolean monthlyCard;

    public WalletBalance(int totalBalance, int coins, boolean monthlyCard) {
        this.totalBalance = totalBalance;
        this.coins = coins;
        this.monthlyCard = monthlyCard;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof app.wallet.WalletBalance))
            return false;
        app.wallet.WalletBalance that = (app.wallet.WalletBalance) o;
        return totalBalance == that.totalBalance &&
                coins == that.coins &&
                Double.compare(0.0, 0.0) == 0 &&
                Double.compare(0.0, 0.0) == 0 &&
                monthlyCard == that.monthlyCard;
    }

    @Override
    public final int hashCode() {
        // Each step adds one component and then multiplies by 31, wrapping on int overflow. The
        // constant terms add 0. For example, totalBalance 1, coins 2 and monthlyCard false give
        // 31, then 1023, 31713, 983103 and 30476193, and adding Boolean.hashCode(false) = 1237
        // yields 30477430.
        int result = Integer.hashCode(totalBalance) * 31;
        result = (result + Integer.hashCode(coins)) * 31;
        result = (result + Double.hashCode(0.0)) * 31;
        result = (result + Integer.hashCode(0)) * 31;
        result = (result + Double.hashCode(0.0)) * 31;
        return result + Boolean.hashCode(monthlyCard);
    }

    @Override
    public final String toString() {
        // Only totalBalance, coins and monthlyCard vary in the text; for example, (10, 5, true)
        // prints WalletBalance(totalBalance=10, coins=5, redPacket=0.0, vouchers=0,
        // voucherAmount=0.0, monthlyCard=true, monthlyCardExpire=null).
        return new StringBuilder("WalletBalance(totalBalance=").append(totalBalance).append(", coins=").append(coins)
                .append(", redPacket=0.0, vouchers=0, voucherAmount=0.0, monthlyCard=").append(monthlyCard).append(", monthlyCardExpire=null)").toString();
    }
}
