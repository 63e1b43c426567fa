/*
 * A single Function4 dispatches on caseId to one of several bodies, each casting its four
 * arguments to the types that case expects. A wrong type throws ClassCastException. Most cases
 * take a scope, a value, the composer and a change mask. They test the mask to decide whether the
 * composer may skip; otherwise they emit UI such as a screen's content, a box with text, a month
 * title or list rows. Cases 3, 5 and 6 return computed values instead of Unit. Any caseId outside
 * 0 to 14 falls to the else branch.
 */
package app.navigation

import cafe.adriel.voyager.core.screen.Screen
import i1.n_2
import i1.r_2
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import kotlin.jvm.functions.Function4

class PickerContentLambda(
    val caseId: Int
) : Function4<Any?, Any?, Any?, Any?, Any> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ): Any {
        // Only cases 7 and 8 use components, passing a string and the composer to its b method.
        val components = rp.u0_2.a
        when (caseId) {
            0 -> {
                val scope = p1 as v.s_2
                val screen = p2 as Screen
                val composer = p3 as n_2
                val changed = p4 as Int
                val outerChanged = changed and 0x70
                // Masking 0x70 keeps the second argument's bits, and shifting right by 3 with mask
                // 0x0E moves them down; for example, changed 0x30 becomes 0x06.
                screen.Content(composer, outerChanged shr 3 and 0x0E)
                return Unit
            }
            1 -> {
                val scope = p1 as h0.l2_2
                val source = p2 as uo.b_2
                val composer = p3 as n_2
                val changed = p4 as Int
                var dirty = changed
                // If the caller left the low bits unset, the scope's bits are filled in: 4 when
                // g(scope) returns true, else 2; the source gets 32 or 16 the same way below.
                if ((changed and 6) == 0) {
                    dirty = (if ((composer as r_2).g(scope)) 4 else 2) or changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if ((composer as r_2).g(source)) 32 else 16)
                }
                // Skipping needs bit 0x80 set as well; for example, changed 0 with g false for
                // both arguments gives dirty 18, and 18 masked by 0x93 is 18, not 146, so the body
                // runs.
                if ((dirty and 0x93) == 146 && (composer as r_2).D()) {
                    composer.Q()
                } else {
                    val baseModifier = u1.n_2.e
                    val weighted = scope.b(baseModifier, 1.0f, true)
                    val measurePolicy = h0.u_2.e(u1.b_2.a, false)
                    val composerImpl = composer as r_2

                    // Emit the box layout node with its policy, locals and modifier.
                    val compoundKey = composerImpl.P
                    val localMap = composerImpl.n()
                    val materialized = u1.a_2.c(composer, weighted)
                    val constructor = t2.k.b
                    // Same emission order as in the column node: create or reuse the node, then
                    // set the policy, the locals, the key when needed, and the modifier.
                    composerImpl.b0()
                    if (composerImpl.O) {
                        composerImpl.m(constructor)
                    } else {
                        composerImpl.k0()
                    }
                    i1.e_2.H(composer, measurePolicy, t2.k.f)
                    i1.e_2.H(composer, localMap, t2.k.e)
                    val setCompoundKey = t2.k.g
                    if (composerImpl.O || composerImpl.M() != compoundKey) {
                        v.a_2.o(compoundKey, composerImpl, compoundKey, setCompoundKey)
                    }
                    i1.e_2.H(composer, materialized, t2.k.d)

                    val spacing = sp.l_2.a
                    val textModifier = androidx.compose.foundation.layout.a_2.r(
                        baseModifier, sp.u_2().c, 0.0f, 0.0f, 0.0f, 14
                    )
                    val textStyle = e1.r1_2.i(composer).k
                    val text = source.s
                    e1.ue_2.b(
                        text, textModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                        textStyle, composer, 0, 3120, 55292
                    )
                    // Closes the box node opened by b0, which the text call is nested inside.
                    composerImpl.q(true)
                }
                return Unit
            }
            2 -> {
                val type = p1 as mm.a_2
                val model = p2 as s9.e_2
                val composer = p3 as n_2
                p4 as Int
                // Only types in mc.j1_2.a render text; other types open and close an empty group
                // under a different key, so the two branches keep distinct group structures.
                if (mc.j1_2.a.contains(type)) {
                    val composerImpl = composer as r_2
                    composerImpl.X(-1209038126)
                    val range = model.b
                    // range.b and range.c are used as start and end indices into model.a, so
                    // substring throws if they are out of order or past the length; for example,
                    // "hello" with 1 and 3 yields "el".
                    val text = model.a.substring(range.b, range.c)
                    m8.c_2.k(text, null, model.c.g, composerImpl, 0, 2)
                    composerImpl.q(false)
                } else {
                    val composerImpl = composer as r_2
                    composerImpl.X(-1208881483)
                    composerImpl.q(false)
                }
                return Unit
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val map = p2 as ok.c_2 as Map<Any?, Any?>
                val key = p1
                val composer = p3 as n_2
                p4 as Int
                val composerImpl = composer as r_2
                composerImpl.X(-839703973)
                val value = map.get(key)
                // A key missing from the map gives null, which %s formats as the text "null".
                val text = String.format("%s", value)
                // The group is closed before returning, so the string result leaves the composer
                // balanced.
                composerImpl.q(false)
                return text
            }
            4 -> {
                val scope = p1 as v.i_2
                val monthYear = p2 as YearMonth
                val composer = p3 as n_2
                p4 as Int
                val locale = Locale.getDefault()
                // The pattern uses the device default locale, so the full month name is localized,
                // followed by the four-digit year.
                val formatted = DateTimeFormatter.ofPattern("MMMM yyyy", locale).format(monthYear)
                val typography = (composer as r_2).l(e1.rf_2.a) as e1.qf_2
                e1.ue_2.b(
                    formatted, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    typography.g, composer, 0, 0, 65534
                )
                return Unit
            }
            5 -> {
                // All four arguments are forwarded unchanged, and the callee's result is returned
                // as this case's value.
                return pc.l_2.C(p1 as Int, p2 as ok.c_2, p3 as n_2, p4 as Int)
            }
            6 -> {
                val first = p1 as Long
                val second = p2 as Long
                val date = p3 as Date
                val third = p4 as Long
                // Not composable: three longs and a date go to qn.e0_2, and its result is
                // returned.
                return qn.e0_2(first, second, date, third)
            }
            7 -> {
                val scope = p1 as androidx.compose.foundation.lazy.a_2
                val number = p2 as Number
                val composer = p3 as n_2
                p4 as Int
                // The number is rendered through its toString form with a fixed mask of 0x30; for
                // example, 12 is shown as "12".
                components.b(number.toString(), composer, 0x30)
                return Unit
            }
            8 -> {
                val scope = p1 as androidx.compose.foundation.lazy.a_2
                val text = p2 as String
                val composer = p3 as n_2
                var dirty = p4 as Int
                if ((dirty and 0x30) == 0) {
                    dirty = dirty or (if ((composer as r_2).g(text)) 32 else 16)
                }
                // A match needs bits 0x80 and 0x10 set and 0x01 clear; for example, p4 0x80 with
                // g(text) false gives 0x90, and skipping then depends on D().
                if ((dirty and 0x91) == 144 && (composer as r_2).D()) {
                    composer.Q()
                } else {
                    // The text's change bits are moved down next to 0x30; for example, dirty 0x20
                    // adds 0x04, giving 0x34.
                    components.b(text, composer, 0x30 or (dirty shr 3 and 0x0E))
                }
                return Unit
            }
            9 -> {
                val scope = p1 as h0.l2_2
                val source = p2 as bp.g_2
                p3 as n_2
                p4 as Int
                // Case 9 only checks the argument types and emits nothing.
                return Unit
            }
            10 -> {
                val scope = p1 as h0.l2_2
                val source = p2 as bp.g_2
                val composer = p3 as n_2
                val changed = p4 as Int
                // Only the source's bits from 0x70 are shifted into 0x0E; the scope's bits are not
                // passed on.
                xb.c_2.b(source, null, composer, changed shr 3 and 0x0E)
                return Unit
            }
            11 -> {
                val scope = p1 as j0.l_2
                p2 as Int
                val composer = p3 as n_2
                val changed = p4 as Int
                // Cases 11 to 14 and the else branch all use this test: bit 0x80 set, bit 0x01
                // clear, and D() true.
                if ((changed and 0x81) == 128 && (composer as r_2).D()) {
                    composer.Q()
                } else {
                    // Cases 11 and 12 both call e, cases 13 and 14 both call h, and the Int
                    // argument is ignored in all of them.
                    xb.i_2.e(composer, 0x00)
                }
                return Unit
            }
            12 -> {
                val scope = p1 as j0.l_2
                p2 as Int
                val composer = p3 as n_2
                val changed = p4 as Int
                if ((changed and 0x81) == 128 && (composer as r_2).D()) {
                    composer.Q()
                } else {
                    xb.i_2.e(composer, 0x00)
                }
                return Unit
            }
            13 -> {
                val scope = p1 as j0.l_2
                p2 as Int
                val composer = p3 as n_2
                val changed = p4 as Int
                if ((changed and 0x81) == 128 && (composer as r_2).D()) {
                    composer.Q()
                } else {
                    xb.i_2.h(composer, 0x00)
                }
                return Unit
            }
            14 -> {
                val scope = p1 as j0.l_2
                p2 as Int
                val composer = p3 as n_2
                val changed = p4 as Int
                if ((changed and 0x81) == 128 && (composer as r_2).D()) {
                    composer.Q()
                } else {
                    xb.i_2.h(composer, 0x00)
                }
                return Unit
            }
            else -> {
                val scope = p1 as androidx.compose.foundation.lazy.a_2
                p2 as Int
                val composer = p3 as n_2
                val changed = p4 as Int
                if ((changed and 0x81) == 128 && (composer as r_2).D()) {
                    composer.Q()
                } else {
                    // Any unlisted caseId lands here and calls m with a zero mask.
                    xb.i_2.m(composer, 0x00)
                }
                return Unit
            }
        }
    }
}
