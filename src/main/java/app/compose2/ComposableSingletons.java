/*
 * Holds six shared composable lambdas, each created once in the static initializer. Each wraps a
 * ComposableContent of kinds 9 through 14 in an m_2, with the flag false and its own fixed int
 * key.
 */
package app.compose2;

import app.navigation2.ComposableContent;

import q1.m_2;

public abstract class ComposableSingletons {
    public static final m_2 content9;
    public static final m_2 content10;
    public static final m_2 content11;
    public static final m_2 content12;
    public static final m_2 content13;
    public static final m_2 content14;

    static {
        // Every field passes (byte)0 as the second ComposableContent argument; only the kind and
        // the int key differ.
        content9 = new m_2(new ComposableContent(9, (byte)0), false, 801268729);
        content10 = new m_2(new ComposableContent(10, (byte)0), false, -1891774024);
        content11 = new m_2(new ComposableContent(11, (byte)0), false, -1965853087);
        content12 = new m_2(new ComposableContent(12, (byte)0), false, -976850896);
        content13 = new m_2(new ComposableContent(13, (byte)0), false, 874342959);
        content14 = new m_2(new ComposableContent(14, (byte)0), false, -1596159848);
    }
}
