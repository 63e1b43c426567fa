/*
 * Wraps a three-argument content function and calls it with the fixed first argument h0.m2_2.a.
 * Kind 0 surrounds that call with node setup, while other kinds call content directly. Both skip
 * through Q() when the low two bits of changed are 2 and D() is true.
 */
package app.lambdas

public class ScaffoldLambda(
    public val content: Function3<Any?, i1.n_2, Int, Unit>,
    public val kind: Int,
) : Function2<i1.n_2, Int, Unit> {
    override operator fun invoke(
        composer: i1.n_2,
        changed: Int,
    ) {
        when (kind) {
            0 ->
                if ((changed and 3) == 2 && (composer as i1.r_2).D()) {
                    composer.Q()
                } else {
                    // Emit a layout node with its measure policy, then compose the content inside it.
                    val measurePolicy = h0.i2_2.b(h0.p_2.b, u1.b_2.k, composer, 54)
                    val composerImpl = composer as i1.r_2
                    val keyHash = composerImpl.P
                    val localMap = composerImpl.n()
                    val materialized = u1.a_2.c(composer, u1.n_2.e)
                    val factory = t2.k.b
                    composerImpl.b0()
                    // When O is true, a node is created from factory through m; otherwise k0() is
                    // called, so exactly one of the two runs after b0().
                    if (composerImpl.O) {
                        composerImpl.m(factory)
                    } else {
                        composerImpl.k0()
                    }
                    i1.e_2.H(composer, measurePolicy, t2.k.f)
                    i1.e_2.H(composer, localMap, t2.k.e)
                    val setKeyHash = t2.k.g
                    // The key hash is written only when O is true or M() differs from the value
                    // read before b0().
                    if (composerImpl.O || composerImpl.M() != keyHash) {
                        v.a_2.o(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    i1.e_2.H(composer, materialized, t2.k.d)
                    // Content receives 6 as its last argument here, but 0 in the other branch.
                    content.invoke(h0.m2_2.a, composer, 6)
                    composerImpl.q(true)
                }
            else ->
                if ((changed and 3) == 2 && (composer as i1.r_2).D()) {
                    composer.Q()
                } else {
                    content.invoke(h0.m2_2.a, composer, 0)
                }
        }
    }
}
