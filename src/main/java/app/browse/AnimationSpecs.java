/*
 * Builds five shared m_2 values once, when the class is first loaded, and exposes them as static
 * constants. Each is constructed from its own content object, the flag false and a fixed integer.
 */
package app.browse;

import app.navigation2.ComposeContentLambda;

import app.navigation2.ComposableContent;

import q1.m_2;

public abstract class AnimationSpecs {
    public static final m_2 fadeInSpec;
    public static final m_2 fadeOutSpec;
    public static final m_2 scaleSpec;
    public static final m_2 slideInSpec;
    public static final m_2 slideOutSpec;

    static {
        ComposeContentLambda composeContentLambda = new ComposeContentLambda(18);
        fadeInSpec = new m_2(composeContentLambda, false, 293690270);
        ComposeContentLambda composeContentLambda2 = new ComposeContentLambda(19);
        fadeOutSpec = new m_2(composeContentLambda2, false, 1886867959);
        // Unlike the other three, the slide-in and scale values take a ComposableContent built
        // with an extra byte argument rather than a ComposeContentLambda.
        ComposableContent composableContent = new ComposableContent(21, (byte) 0);
        slideInSpec = new m_2(composableContent, false, 492385796);
        ComposeContentLambda composeContentLambda4 = new ComposeContentLambda(20);
        slideOutSpec = new m_2(composeContentLambda4, false, -400021112);
        ComposableContent composableContent2 = new ComposableContent(22, (byte) 0);
        scaleSpec = new m_2(composableContent2, false, 1758456581);
    }
}
