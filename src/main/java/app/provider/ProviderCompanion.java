/*
 * Stateless singleton with no members, reached through Provider.Companion.
 */
package app.provider;

public final class ProviderCompanion {
    public static final ProviderCompanion instance = new ProviderCompanion();
}
