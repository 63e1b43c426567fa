/*
 * Places state at offset 0, 0 through r2.v0_2.e, g or h as kind selects; kind 4 instead works out
 * a position from the layout direction and applies it through state.v0.
 */
package app.lambdas

class LayoutPlacementBlock(
    val state: r2.w0_2,
    val kind: Int
) : (r2.v0_2) -> Unit {
    override fun invoke(placementScope: r2.v0_2) {
        // Kind 9 uses h; kinds 0, 7, 10 and 12 through 16 use e; any other kind, including
        // negative ones or those above 16, uses g.
        when(kind) {
            0 -> r2.v0_2.e(placementScope, state, 0, 0)
            1 -> r2.v0_2.g(placementScope, state, 0, 0)
            2 -> r2.v0_2.g(placementScope, state, 0, 0)
            3 -> r2.v0_2.g(placementScope, state, 0, 0)
            4 -> {
                val layoutDirection = placementScope.b()
                // Outside left-to-right layouts the placeable is offset from the far edge of the parent.
                if(layoutDirection != o3.k.Ltr && placementScope.c() != 0) {
                    // x is c() minus state.e; e.g. c() = 300 and e = 120 give x = 180, and since y
                    // is 0, x - y equals x.
                    val x = placementScope.c() - state.e
                    val y = 0L.toInt()
                    val position = m8.c_2.c(x - y, y)
                    r2.v0_2.a(state, placementScope)
                    state.v0(o3.h_2.d(position, state.l), 0.0f, null)
                } else {
                    // Reached for left-to-right layouts or when c() is 0, and the position is then
                    // 0L.
                    r2.v0_2.a(state, placementScope)
                    state.v0(o3.h_2.d(0L, state.l), 0.0f, null)
                }
            }
            5 -> r2.v0_2.g(placementScope, state, 0, 0)
            6 -> r2.v0_2.g(placementScope, state, 0, 0)
            7 -> r2.v0_2.e(placementScope, state, 0, 0)
            8 -> r2.v0_2.g(placementScope, state, 0, 0)
            9 -> r2.v0_2.h(placementScope, state, 0, 0)
            10 -> r2.v0_2.e(placementScope, state, 0, 0)
            11 -> r2.v0_2.g(placementScope, state, 0, 0)
            12 -> r2.v0_2.e(placementScope, state, 0, 0)
            13 -> r2.v0_2.e(placementScope, state, 0, 0)
            14 -> r2.v0_2.e(placementScope, state, 0, 0)
            15 -> r2.v0_2.e(placementScope, state, 0, 0)
            16 -> r2.v0_2.e(placementScope, state, 0, 0)
            else -> r2.v0_2.g(placementScope, state, 0, 0)
        }
    }
}
