/*
 * Shared formatter printing at most three decimals with '.' as separator, e.g. 1.23456 gives
 * "1.235" and 2.0 gives "2".
 */
package app.navigation;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public abstract class NumberFormats {
    public static final DecimalFormat decimalFormat;

    static {
        DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
        decimalFormatSymbols.setDecimalSeparator('.');
        decimalFormat = new DecimalFormat("#.###", decimalFormatSymbols);
    }
}
