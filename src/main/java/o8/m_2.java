/*
 * Holds three public mutable int fields, each starting at zero.
 */
package o8;

public final class m_2 {
    public int a;

    public int b;

    public int c;
}
