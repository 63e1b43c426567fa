/*
 * Holds eight shared composable content instances. They are built once, when the class
 * initialises, and are never reassigned because every field is static final.
 */
package app.filter;

import q1.ComposableLambda;

import app.ui2.ScreenContentLambda;
import app.library.nav.SwitchingButtonContent;

public abstract class DefaultStores {
    public final static ComposableLambda latestCache, popularCache, searchCache,
            filterCache, settingsCache, historyCache, libraryCache, updateCache;

    static {
        // The first six wrap ScreenContentLambda with consecutive indices 22 to 27, and the last
        // two wrap SwitchingButtonContent with 21 and 22. Equal indices across the two lambda
        // types therefore do not mean the same content.
        latestCache = new ComposableLambda(new ScreenContentLambda(22), false, -2109296305);
        popularCache = new ComposableLambda(new ScreenContentLambda(23), false, 1548791980);
        searchCache = new ComposableLambda(new ScreenContentLambda(24), false, 1340720852);
        filterCache = new ComposableLambda(new ScreenContentLambda(25), false, -673843727);
        settingsCache = new ComposableLambda(new ScreenContentLambda(26), false, 2061637309);
        historyCache = new ComposableLambda(new ScreenContentLambda(27), false, -1199639910);
        libraryCache = new ComposableLambda(new SwitchingButtonContent(21), false, 1781392710);
        updateCache = new ComposableLambda(new SwitchingButtonContent(22), false, -1737294603);
    }
}
