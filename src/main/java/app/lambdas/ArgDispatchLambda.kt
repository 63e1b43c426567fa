/*
 * Stores two untyped arguments, a changedBits value and a kind, and when invoked with a composer
 * picks one of eighteen call targets by kind, casting the arguments back to the types that target
 * expects. The secondary constructors fix kind for particular argument types. The casts happen
 * only at invocation, so a kind that does not match the stored arguments is not caught at
 * construction.
 */
package app.lambdas

public class ArgDispatchLambda(
    public val arg1: Any?,
    public val arg2: Any?,
    public val changedBits: Int,
    public val kind: Int,
) : Function2<i1.n_2, Int, Unit> {
    public constructor(changedBits: Int, arg2: Any?, arg1: k0.p0_2) : this(arg1, arg2, changedBits, 11)

    public constructor(arg1: jc_2, arg2: u1.q_2, changedBits: Int) : this(arg1, arg2, changedBits, 2)

    public constructor(arg1: if__2, arg2: q1.m_2, changedBits: Int) : this(arg1, arg2, changedBits, 4)

    // The last argument is accepted but not used.
    public constructor(arg1: j5.p_2, arg2: j5.n_2, changedBits: Int, unused: Int) : this(arg1, arg2, changedBits, 10)

    // The fourth argument is accepted but not used.
    public constructor(arg1: k0.p0_2, changedBits: Int, arg2: Any?, unused: Int, kind: Int) : this(
        arg1,
        arg2,
        changedBits,
        kind,
    )

    override operator fun invoke(
        composer: i1.n_2,
        changed: Int,
    ) {
        // Most branches pass changedBits with its lowest bit set, so a stored 6 reaches i1.e_2.M
        // as 7. Branches 6, 9 and 12 instead pass changedBits as a plain argument and give M a
        // constant 1.
        when (kind) {
            0 -> m5_2.i(arg1 as s3_2, arg2 as f1.r0_2, composer, i1.e_2.M(changedBits or 1))
            1 -> ua.c(arg1 as q1.m_2, arg2 as q1.m_2, composer, i1.e_2.M(changedBits or 1))
            2 -> ca_2.i(arg1 as jc_2, arg2 as u1.q_2, composer, i1.e_2.M(changedBits or 1))
            3 -> ue_2.a(arg1 as c3.r0_2, arg2 as Function2<i1.n_2, Int, Unit>, composer, i1.e_2.M(changedBits or 1))
            4 -> b1.c_2.o(arg1 as if__2, arg2 as q1.m_2, composer, i1.e_2.M(changedBits or 1))
            5 -> h2.b_2.c(arg1 as h2.m0_2, arg2 as Map<*, Any?>, composer, i1.e_2.M(changedBits or 1))
            6 -> (arg1 as i0.j).e(changedBits, arg2, composer, i1.e_2.M(1))
            // copyOf passes a new array, so the target never receives the stored array itself.
            7 ->
                i1.e_2.b(
                    (arg1 as Array<i1.t1_2>).copyOf(),
                    arg2 as Function2<i1.n_2, Int, Unit>,
                    composer,
                    i1.e_2.M(1 or changedBits),
                )
            8 -> i1.e_2.a(arg1 as i1.t1_2, arg2 as Function2<i1.n_2, Int, Unit>, composer, i1.e_2.M(changedBits or 1))
            9 -> (arg1 as j0.k).e(changedBits, arg2, composer, i1.e_2.M(1))
            10 ->
                b1.a_2.d(
                    arg1 as j5.p_2,
                    arg2 as j5.n_2,
                    changedBits,
                    composer,
                    49,
                )
            // Only this branch reads changed: if its low two bits equal 2 and D() returns true,
            // Q() runs instead of the target, which otherwise gets a final 0.
            11 ->
                if ((changed and 3) == 2 && (composer as i1.r_2).D()) {
                    composer.Q()
                } else {
                    (arg1 as k0.p0_2).e(changedBits, arg2, composer, 0)
                }
            12 -> (arg1 as l0.u_2).e(changedBits, arg2, composer, i1.e_2.M(1))
            13 -> p0.g_2.a(arg1 as c3.g_2, arg2 as List<Float>, composer, i1.e_2.M(changedBits or 1))
            14 -> p0.j1_2.e(arg1 as w0.p1_2, arg2 as q1.m_2, composer, i1.e_2.M(changedBits or 1))
            // Here the lowest bit is set on M's result, not on changedBits before the call.
            15 -> (arg1 as q1.m_2).a(arg2, composer, i1.e_2.M(changedBits) or 1)
            16 -> ma.b_2.p(arg1 as u1.q_2, arg2 as q1.m_2, composer, i1.e_2.M(changedBits or 1))
            else -> (arg1 as w.q1_2).a(arg2, composer, i1.e_2.M(changedBits or 1))
        }
    }
}
