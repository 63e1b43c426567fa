/*
 * Marker interface with no members, used as the route type held by ScreenFactoryLambda.
 */
package app.library.nav;

public interface ScreenRoute {
}
