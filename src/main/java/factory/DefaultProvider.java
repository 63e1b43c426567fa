/*
 * Provider singleton whose getFactory always hands out the same DefaultFactory stored in FACTORY,
 * so every caller shares one factory.
 */
package factory;

public final class DefaultProvider implements Provider {

    public static final DefaultProvider INSTANCE = new DefaultProvider();
    public static final DefaultFactory FACTORY = new DefaultFactory();

    @Override
    public final Factory getFactory() {
        return FACTORY;
    }
}
