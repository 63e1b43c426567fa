/*
 * Forwards flag and value to a on a z5_2 target when kind is 0, and otherwise to b on a pa_2
 * target with a fixed 3073. The incoming changed value is ignored in both cases.
 */
package app.lambdas

public class FlagDispatchLambda(
    public val target: Any?,
    public val flag: Boolean,
    public val value: Any?,
    // Accepted but not used.
    unused: Int,
    public val kind: Int,
) : Function2<i1.n_2, Int, Unit> {
    override operator fun invoke(
        composer: i1.n_2,
        changed: Int,
    ) {
        when (kind) {
            0 -> (target as z5_2).a(flag, value as u1.n_2, composer, i1.e_2.M(1))
            else -> (target as pa_2).b(flag, value as q1.m_2, composer, i1.e_2.M(3073))
        }
    }
}
