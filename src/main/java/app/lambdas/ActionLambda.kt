/*
 * Packs several unrelated zero-argument actions into one Function0. The type picks the branch, and
 * slots f1 to f4 are cast back to the types that branch expects. The type and the slot contents
 * must be chosen together, because a mismatch only fails with ClassCastException when invoke runs.
 * Branch 2 returns true, branch 0 returns the result of its final call, and the others return
 * Unit.
 */
@file:Suppress("UNCHECKED_CAST")

package app.lambdas

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import f1.r0_2
import f1.s0_2
import f1.u0_2
import java.util.Locale
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ActionLambda(
    val type: Int,
    val f1: Any?, val f2: Any?, val f3: Any?, val f4: Any?,
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Builds a type 4 action, so invoke later calls host.j(callback, options, direction); label is
     * not kept.
     */
    constructor(
        host: s3.s_2,
        callback: Function0<*>,
        options: s3.w_2,
        label: String?,
        direction: o3.k,
    ) : this(4, host, callback, options, direction)

    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                val date = f1 as Long?
                val text: String
                // A null date gives empty text. Otherwise the date is formatted with the
                // formatter's c, the locale and the model's a, and a null result also becomes
                // empty.
                if (date != null) {
                    val formatter = f3 as u0_2
                    val model: r0_2 = f2 as s0_2
                    val cache = model.a
                    val locale = f4 as Locale
                    text = b1.d_2.r(date, formatter.c, locale, cache) ?: ""
                } else {
                    text = ""
                }
                val selection = c3.p_2.b(0, 0)
                i1.e_2.z(i3.c0_2(4, text, selection), i1.f1_2.e)
            }
            1 -> {
                val name = f1 as String?
                if (name == null) {
                    throw NullPointerException("Name is null")
                }
                // Names map to 1 through 5 in the listed order; any other name, including one with
                // different case, throws IllegalArgumentException before any intent is sent.
                val typeIndex = when (name) {
                    "ACTIVITY" -> 1
                    "BROADCAST" -> 2
                    "SERVICE" -> 3
                    "FOREGROUND_SERVICE" -> 4
                    "CALLBACK" -> 5
                    else -> throw IllegalArgumentException(
                        "No enum constant androidx.glance.appwidget.action.ActionTrampolineType.$name"
                    )
                }
                // Results outside 0 to 4 match no case below, so nothing is sent and the branch
                // still returns Unit.
                val position = w.k.e(typeIndex)
                val intent = f3 as Intent
                val activity = f2 as Activity
                // Hands the intent to the component kind named by the trampoline type.
                when (position) {
                    0 -> activity.startActivity(intent, f4 as Bundle?)
                    1 -> activity.sendBroadcast(intent)
                    2 -> activity.startService(intent)
                    3 -> m5.d_2.a.a(activity, intent)
                    4 -> activity.sendBroadcast(intent)
                }
                Unit
            }
            2 -> {
                if (!(f1 as p0.o1_2).b()) {
                    (f2 as z1.p_2).b()
                }
                val action = (f3 as i3.o_2).d
                // Codes 7 and 8 skip the emit; any other code emits Unit if j() returned a flow,
                // and the branch returns true either way.
                if (action != 7 && action != 8) {
                    val flow: MutableSharedFlow<Unit>? = (f4 as s0.o0_2 as s0.f_2).j()
                    flow?.tryEmit(Unit)
                }
                true
            }
            3 -> {
                (f1 as s3.p_2).e(f2 as Function0<Unit>, f3 as s3.n_2, f4 as o3.k)
                Unit
            }
            4 -> {
                val host = f1 as s3.s_2
                val direction = f4 as o3.k
                host.j(f2 as Function0<Unit>, f3 as s3.w_2, direction)
                Unit
            }
            else -> {
                val codec = f2 as w.k0_2
                val current = codec.e
                val initial = f1 as Number
                val same = initial == current
                val target = f3 as Number
                // Nothing changes when both values match. With e = 0 and i = 1, an initial of 0
                // and a target of 1 leave the codec alone, while a target of 2 stores both values,
                // rebuilds l and sets the flags.
                if (!same || target != codec.i) {
                    codec.e = initial
                    codec.i = target
                    codec.l = w.i1_2(f4 as w.j0_2, codec.j, initial, target, null)
                    codec.p.b.value = true
                    codec.m = false
                    codec.n = true
                }
                Unit
            }
        }
    }
}
