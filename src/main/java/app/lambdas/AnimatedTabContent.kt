/*
 * Runs one of three composable jobs picked by kind, and the four stored values change type per
 * branch: each branch casts from, to, tabs and tabPositions to what it needs. Kind 0 runs two
 * animations keyed on whether from equals to, feeds their values into a graphics modifier and
 * emits a layout node holding the content. Kind 1 returns a modifier that gains a draw step only
 * when four checks pass. Other kinds run a scoped effect, record to in a map, then invoke
 * tabPositions. Each cached object follows the same steps: read the slot with M(), rebuild it when
 * inputs changed or the slot holds i1.m_2.a, then store it with h0.
 */
package app.lambdas

class AnimatedTabContent(
    val kind: Int,
    val from: Any?,
    val to: Any?,
    val tabs: Any?,
    val tabPositions: Any?
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when(kind) {
            0 -> {
                val content = p1 as (Any?, Any?) -> Any?
                val composer = p2 as i1.n_2
                // When bits 2 and 4 (mask 6) are clear, no change info came in for content, so it
                // is computed here: 4 if composer.i reports content changed, else 2.
                var flags = (p3 as Number).toInt()
                if((flags and 6) == 0) {
                    flags = flags or if((composer as i1.r_2).i(content)) 4 else 2
                }
                // Mask 19 equals 18 only when bits 16 and 2 are set and bit 1 is clear; e.g. flags
                // 16 with content unchanged becomes 18, and if D() is true then Q() runs instead
                // of the body.
                if((flags and 19) == 18 && (composer as i1.r_2).D()) {
                    composer.Q()
                } else {
                    val toItem = to as jc_2
                    val fromItem = from as jc_2
                    // isSelected holds when from equals to, and it drives the timings, start
                    // values and effect inputs below.
                    val isSelected = fromItem == toItem
                    // Selected gives delay 0 when exactly one tab is non-null and 75 otherwise,
                    // and duration 150; unselected gives delay 0 and duration 75.
                    val delayMillis = if(isSelected) {
                        val tabs1 = tabs as ArrayList<*>
                        if(tabs1.mapNotNull { it1 -> it1 }.size == 1) 0 else 75
                    } else 0
                    val durationMillis = if(isSelected) 150 else 75
                    val easing = w.d0_2.d
                    val spec = w.u1_2(durationMillis, delayMillis, easing)
                    val composerImpl = composer as i1.r_2
                    // Non-short-circuit or makes every input get compared on each pass, not just
                    // up to the first change.
                    val changed = composerImpl.g(fromItem) or composerImpl.i(tabPositions as m6_2)
                    var lambdaFloatLambda = composerImpl.M()
                    if(changed || lambdaFloatLambda == i1.m_2.a) {
                        lambdaFloatLambda = a0.e2_2(3, fromItem, tabPositions)
                        composerImpl.h0(lambdaFloatLambda)
                    }
                    val function0 = lambdaFloatLambda as Function0<*>
                    var floatSpringSpec = composerImpl.M()
                    if(floatSpringSpec == i1.m_2.a) {
                        // The start value is picked only when the slot is empty, 0.0 if selected
                        // and 1.0 otherwise, so later changes of isSelected do not reset it.
                        floatSpringSpec = w.f_2.a(if(!isSelected) 1.0f else 0.0f)
                        composerImpl.h0(floatSpringSpec)
                    }
                    val vector2 = floatSpringSpec as w.e_2<*, *>
                    val o1 = (composerImpl.i(vector2) or composerImpl.h(isSelected)) or composerImpl.i(spec) or composerImpl.g(function0)
                    var soundEffectCoroutine = composerImpl.M()
                    if(o1 || soundEffectCoroutine == i1.m_2.a) {
                        // Rebuilt when the animatable, isSelected, spec or function0 changes, then
                        // handed to i1.n0_2.d along with isSelected.
                        soundEffectCoroutine = hc_2(vector2, isSelected, spec, function0, null)
                        composerImpl.h0(soundEffectCoroutine)
                    }
                    i1.n0_2.d(composerImpl, isSelected, soundEffectCoroutine as Function2<Any?, Any?, Any?>)
                    val alphaState = vector2.c
                    val easing2 = w.d0_2.a
                    // Same delay and duration as spec, but with easing w.d0_2.a in place of
                    // w.d0_2.d.
                    val spec2 = w.u1_2(durationMillis, delayMillis, easing2)
                    var floatSpringSpec2 = composerImpl.M()
                    if(floatSpringSpec2 == i1.m_2.a) {
                        // Starts at 0.8 if selected and 1.0 otherwise; like the first one, it is
                        // set only when the slot is empty.
                        floatSpringSpec2 = w.f_2.a(if(isSelected) 0.8f else 1.0f)
                        composerImpl.h0(floatSpringSpec2)
                    }
                    val vector4 = floatSpringSpec2 as w.e_2<*, *>
                    val o2 = (composerImpl.i(vector4) or composerImpl.h(isSelected)) or composerImpl.i(spec2)
                    var soundEffectCoroutine2 = composerImpl.M()
                    if(o2 || soundEffectCoroutine2 == i1.m_2.a) {
                        soundEffectCoroutine2 = ic_2(vector4, isSelected, spec2, null)
                        composerImpl.h0(soundEffectCoroutine2)
                    }
                    i1.n0_2.d(composerImpl, isSelected, soundEffectCoroutine2 as Function2<Any?, Any?, Any?>)
                    val scaleState = vector4.c
                    // The second animatable's value goes into both the second and third arguments
                    // and the first one's into the fourth.
                    val modifier = androidx.compose.ui.graphics.a_2.b(
                        u1.n_2.e,
                        (scaleState.i.value as Number).toFloat(),
                        (scaleState.i.value as Number).toFloat(),
                        (alphaState.i.value as Number).toFloat(),
                        0.0f, 0.0f, null, false, 131064
                    )
                    val changed2 = composerImpl.g(fromItem)
                    var formatterLambda = composerImpl.M()
                    if(changed2 || formatterLambda == i1.m_2.a) {
                        // Rebuilt only when fromItem changes, then passed to a3.m_2.b together
                        // with false.
                        formatterLambda = cc_2(fromItem, 0)
                        composerImpl.h0(formatterLambda)
                    }
                    val modifier2 = a3.m_2.b(modifier, false, formatterLambda as (Any?) -> Unit)
                    val measurePolicy = h0.u_2.e(u1.b_2.a, false)
                    val compoundKeyHash = composerImpl.P
                    val localMap = composerImpl.n()
                    val modifier3 = u1.a_2.c(composerImpl, modifier2)
                    val nodeFactory = t2.k.b
                    // Emits the layout node, then applies its measure policy, locals and modifier.
                    composerImpl.b0()
                    if(composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.k0()
                    }
                    i1.e_2.H(composerImpl, measurePolicy, t2.k.f)
                    i1.e_2.H(composerImpl, localMap, t2.k.e)
                    // The key hash is written when inserting or when the slot read by M() differs
                    // from P.
                    if(composerImpl.O || composerImpl.M() != compoundKeyHash) {
                        v.a_2.o(compoundKeyHash, composerImpl, compoundKeyHash, t2.k.g)
                    }
                    i1.e_2.H(composerImpl, modifier3, t2.k.d)
                    // Masking with 14 forwards only bits 2, 4 and 8 of the caller's flags to
                    // content.
                    content.invoke(composerImpl, flags and 14)
                    // Pairs with b0() above and closes the node emitted there.
                    composerImpl.q(true)
                }
                return Unit
            }
            1 -> {
                val modifier = p1 as u1.q_2
                val composer = p2 as i1.r_2
                // Each branch opens and closes its own inner group, and this outer group is closed
                // by the q(false) after the if, so the group calls stay balanced on both paths.
                composer.X(-84507373)
                var directDrawLambda = composer.M()
                if(directDrawLambda == i1.m_2.a) {
                    directDrawLambda = s0.b0_2()
                    composer.h0(directDrawLambda)
                }
                // Created only when the slot is empty, then reused; both caches below take it as
                // an input.
                val animationState = directDrawLambda as s0.b0_2
                val brush = from as b2.c1?
                val brushFlag = if(brush != null && brush.a == 16L) 0 else 1
                // The draw step is added only if the local read from u2.h1_2.r reports a(),
                // fieldState.b() holds, c3.q0_2.d accepts the text's b and brushFlag is nonzero.
                val result = if((composer.l(u2.h1_2.r) as u2.a3_2).a() && (to as p0.o1_2).b()
                        && c3.q0_2.d((tabs as i3.c0_2).b) && brushFlag != 0) {
                    composer.X(808320157)
                    val fieldState = to as p0.o1_2
                    val textValue = tabs as i3.c0_2
                    val range = c3.q0_2(textValue.b)
                    val changed = composer.i(animationState)
                    var lambdaFloatLambda = composer.M()
                    if(changed || lambdaFloatLambda == i1.m_2.a) {
                        lambdaFloatLambda = p0.b2_2(animationState, null)
                        composer.h0(lambdaFloatLambda)
                    }
                    i1.n0_2.f(textValue.a, range, lambdaFloatLambda as Function2<Any?, Any?, Any?>, composer)
                    // The draw lambda is rebuilt when any of its five inputs changes, brush
                    // included.
                    val changed2 = ((composer.i(animationState) or composer.i(tabPositions as i3.u_2)) or composer.g(textValue)) or composer.i(fieldState)
                    val changed3 = composer.g(brush) or changed2
                    var directDrawLambda = composer.M()
                    if(changed3 || directDrawLambda == i1.m_2.a) {
                        directDrawLambda = d.c_2(animationState, tabPositions as i3.u_2, tabs as i3.c0_2, fieldState, brush, 4)
                        composer.h0(directDrawLambda)
                    }
                    val modifier2 = androidx.compose.ui.draw.a_2.c(modifier, directDrawLambda as (Any?) -> Unit)
                    composer.q(false)
                    modifier2
                } else {
                    composer.X(809534830)
                    composer.q(false)
                    // This path returns u1.n_2.e rather than the incoming modifier.
                    u1.n_2.e
                }
                composer.q(false)
                return result
            }
            else -> {
                val scope = p1 as v.s_2
                val composer = p2 as i1.n_2
                val flags = (p3 as Number).toInt()
                // With bits 2 and 4 clear, change info for scope is computed, using g when bit 8
                // is clear and i otherwise; e.g. flags 0 with scope reported changed becomes 4.
                val changedFlags = if((flags and 6) == 0) {
                    flags or if(if((flags and 8) == 0) (composer as i1.r_2).g(scope) else (composer as i1.r_2).i(scope)) 4 else 2
                } else flags
                if((changedFlags and 19) == 18 && (composer as i1.r_2).D()) {
                    composer.Q()
                } else {
                    val composerImpl = composer as i1.r_2
                    val state = from as s1.s_2
                    val changed = composerImpl.g(state) or composerImpl.i(to) or composerImpl.i(tabs as v.n_2)
                    var soundEffectCoroutine = composerImpl.M()
                    if(changed || soundEffectCoroutine == i1.m_2.a) {
                        // Rebuilt when state, to or tabs changes.
                        soundEffectCoroutine = d.f_2(state, to, tabs as v.n_2, 18)
                        composerImpl.h0(soundEffectCoroutine)
                    }
                    i1.n0_2.b(scope, soundEffectCoroutine as (Any?) -> Unit, composerImpl)
                    val vector4 = tabs as v.n_2
                    val contentMap = vector4.d
                    // Stores scope.a under to in tabs.d on every run, before tabPositions is
                    // invoked.
                    contentMap.i(to, (scope as v.t_2).a)
                    var holder = composerImpl.M()
                    // holder is created once and then reused on every later run.
                    if(holder == i1.m_2.a) {
                        holder = v.j()
                        composerImpl.h0(holder)
                    }
                    (tabPositions as q1.m_2).invoke(holder as v.j, to, composerImpl, 0)
                }
                return Unit
            }
        }
    }
}
