/*
 * Builds a ResultHolder with placeholder contents: amount -1.0, both list fields set to the shared
 * Kotlin EmptyList instance, every text field an empty string, and only id taken from the caller.
 */
package app.model.wallet;

import java.util.List;

import kotlin.collections.EmptyList;

public final class WalletFactory {
    public static ResultHolder createWallet(long id) {
        ResultHolder wallet = new ResultHolder();
        wallet.amount = -1.0;
        List emptyList = kotlin.collections.EmptyList.INSTANCE;
        wallet.entries = emptyList;
        wallet.transactions = emptyList;
        String emptyString = "";
        wallet.title = emptyString;
        wallet.subtitle = emptyString;
        wallet.message = emptyString;
        wallet.code = emptyString;
        wallet.detail = emptyString;
        wallet.id = id;
        return wallet;
    }
}
