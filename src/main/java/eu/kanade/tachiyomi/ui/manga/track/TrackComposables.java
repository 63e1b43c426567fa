/*
 * Builds seven shared composable wrappers once, when the class is first loaded, and exposes them
 * as static constants. Each wraps either a ComposedModifierFactory or a TrackComposableLambda body
 * with a selector, together with false and a fixed int key. Since the fields are final and set in
 * the static initializer, every reader sees the same instances.
 */
package eu.kanade.tachiyomi.ui.manga.track;

public abstract class TrackComposables {
    public static final q1.m_2 lambdaA;
    public static final q1.m_2 lambdaB;
    public static final q1.m_2 lambdaC;
    public static final q1.m_2 lambdaD;
    public static final q1.m_2 lambdaE;
    public static final q1.m_2 lambdaF;
    public static final q1.m_2 lambdaG;

    static {
        // Factory selectors 0 to 3 and lambda selectors 0 to 2 are interleaved across the seven
        // fields; changing a selector changes which body that constant renders.
        ComposedModifierFactory bodyA = new ComposedModifierFactory(0);
        lambdaA = new q1.m_2(bodyA, false, -1088099368);

        ComposedModifierFactory bodyB = new ComposedModifierFactory(1);
        lambdaB = new q1.m_2(bodyB, false, -959799123);

        TrackComposableLambda bodyC = new TrackComposableLambda(0);
        lambdaC = new q1.m_2(bodyC, false, -885125383);

        TrackComposableLambda bodyD = new TrackComposableLambda(1);
        lambdaD = new q1.m_2(bodyD, false, 1961835066);

        ComposedModifierFactory modifierFactoryE = new ComposedModifierFactory(2);
        lambdaE = new q1.m_2(modifierFactoryE, false, -1340007693);

        ComposedModifierFactory modifierFactoryF = new ComposedModifierFactory(3);
        lambdaF = new q1.m_2(modifierFactoryF, false, 1066049086);

        // lambdaC and lambdaG use TrackComposableLambda selectors 0 and 2, which emit identical
        // content, but they remain separate objects with different keys.
        TrackComposableLambda bodyG = new TrackComposableLambda(2);
        lambdaG = new q1.m_2(bodyG, false, -1229278350);
    }
}
