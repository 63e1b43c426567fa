/*
 * Packs many small no-argument callbacks into one class. The three captured values are untyped,
 * and each invoke casts them to the types that the branch chosen by kind expects. Because the
 * casts happen only at call time, each kind must be built with values of exactly those types, or
 * invoke throws ClassCastException. Most branches hand the values to another function, launch a
 * coroutine in a captured scope, or set values on e1_2 holders, then return Unit. Kinds 9, 10, 18,
 * 19 and 22 return a computed value. Any kind outside 0 to 28 reaches the last branch.
 */
package app.ui

import android.content.Context

import cafe.adriel.voyager.core.model.screenModelScope
import cafe.adriel.voyager.navigator.Navigator

import community2.a2_2
import community2.c3_2

import app.library.nav.w0_2

import app.bridge.b0_2
import app.bridge.n0_2
import app.bridge.o2_2
import app.bridge.p0_2

import em.c0_2
import em.f0_2
import em.s0_2
import em.x_2

import eu.kanade.tachiyomi.ui.main.MainActivity

import app.filter.y0

import i1.e1_2
import i1.f3_2
import i1.i1_2
import i1.j1_2

import java.security.cert.Certificate
import java.security.cert.X509Certificate

import app.community2.v1_2
import app.community2.v2_2

import kotlin.collections.CollectionsKt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.internal.ContextScope
import kotlinx.coroutines.launch
import kotlinx.serialization.descriptors.SerialDescriptor

import app.comment.r1_2

import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake

import app.navigation2.b2_2

import qo.a0_2

import app.ui.library.c1
import app.ui.library.u1_2
import app.ui.library.v0_2

import ul.g0_2
import ul.t_2

import app.cover.d1_2
import app.cover.h0_2
import app.cover.w4_2

/**
 * Zero-argument callback holding up to three captured values; [kind] selects which body runs.
 */
class MultiCaseFunction0(val first: Any?, val second: Any?, val third: Any?, val kind: Int) : Function0<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // The index is read from third on every call, not when the callback is built. An
                // index outside second throws IndexOutOfBoundsException. The callback's own result
                // is discarded and Unit is returned.
                val index = (third as l0.e_2).j()
                val item = (second as List<*>)[index]
                (first as Function1<Any?, *>).invoke(item)
                Unit
            }
            1 -> {
                val navigator = third as Navigator
                bh.g_2.f(first as CoroutineScope, second as bh.k, navigator)
            }
            2 -> {
                val state = third as e1_2
                a2_2.Y(first as v1_2, second as String, state)
            }
            3 -> {
                val state = third as e1_2
                c3_2.d(first as v2_2, second as String, state)
            }
            4 -> {
                val navigator = second as Navigator
                w0_2.c(first as ContextScope, navigator, third as fg.s_2)
            }
            5 -> {
                val it = second as lc.i_2
                (first as Function1<lc.i_2, *>).invoke(it)
                (third as Function0<*>).invoke()
                Unit
            }
            6 -> {
                // Kinds 6 and 21 only start work: the block is built from second and third and
                // launched in the scope held in first. invoke returns Unit without waiting for the
                // coroutine.
                val block = ec.a_2(second as Context, third as Throwable, null)
                (first as ContextScope).launch(block = block as suspend CoroutineScope.() -> Unit)
                Unit
            }
            7 -> {
                val descriptor = second as SerialDescriptor
                s0_2((first as b0_2).b(), descriptor, third as g0_2)
            }
            8 -> {
                val descriptor = second as SerialDescriptor
                s0_2(first as p0_2, descriptor, third as g0_2)
            }
            9 -> {
                val parent = first as em.m_2
                val serialName = parent.p()
                val elementInfo = second as f0_2
                // declaredName has three outcomes. With a serial name it is an o2_2 of the name's
                // value, a computed part and a flag that is true only when the namespace equals
                // the fixed string. With no serial name and r false it is null. Otherwise it is
                // parent.n().
                val declaredName = if (serialName != null) {
                    o2_2(
                        serialName.value,
                        cm.f0_2.c(serialName, m9.d_2.X(elementInfo.x())),
                        serialName.namespace == "ZXC\u0001VBNBVCXZ",
                    )
                } else if (!elementInfo.r) {
                    null
                } else {
                    parent.n()
                }
                val codec = third as b0_2
                // The same descriptor is used twice: first to obtain a serializer from b().f, then
                // again with that serializer and an x_2 built from the same values in the call to
                // b().g.c.
                val descriptor = em.h_2(codec.b(), elementInfo, 0, declaredName, elementInfo.s, 32)
                val serializer = codec.b().f.q(descriptor, parent)
                codec.b().g.c(serializer, descriptor, parent, false, x_2(serializer, descriptor, parent, codec, false))
            }
            10 -> {
                val typeDescriptor = first as s0_2
                // An element count of 0 returns an empty array. Otherwise the loop fills every
                // slot, so no null is left in the returned array.
                val count = typeDescriptor.a.elementsCount
                val children = arrayOfNulls<s0_2>(count)
                for (i in 0 until count) {
                    val childDescriptor = c0_2.c(typeDescriptor.a.getElementDescriptor(i))
                    // The name does not depend on i, so every child gets the same typeName: h.b
                    // converted by X when present, otherwise second.
                    val name = typeDescriptor.h.b
                    val typeName = if (name != null) m9.d_2.X(name) else second as t_2
                    val policy = third as p0_2
                    children[i] = policy.g.d(typeName, childDescriptor, n0_2(policy, childDescriptor, typeName, 1))
                }
                children
            }
            11 -> {
                val navigator = second as Navigator
                fg.m_2.I(first as y0, navigator, third as e1_2)
            }
            12 -> {
                val target = second as co.b_2
                val screenModel = first as c1
                val mode = third as a0_2
                ma.b_2.J(screenModel.screenModelScope, sg.w0_2(screenModel, target, mode, qo.k.b, null))
                Unit
            }
            13 -> {
                // The coroutine is launched only when the predicate returns true. In both cases
                // the result is Unit.
                if ((first as Function0<Boolean>).invoke()) {
                    val block = kd.h_2(third as e1_2, null)
                    (second as ContextScope).launch(block = block as suspend CoroutineScope.() -> Unit)
                }
                Unit
            }
            14 -> {
                r1_2.d(third as e1_2, false)
                (first as Function1<String, *>).invoke((second as lc.p_2).a)
                Unit
            }
            15 -> {
                // The first callback is optional and, when present, receives h() of third before
                // second runs. Second runs even when first is null.
                val onValue = first as Function1<Any?, *>?
                if (onValue != null) onValue.invoke((third as j1_2).h())
                (second as Function0<*>).invoke()
                Unit
            }
            16 -> {
                (second as e1_2).setValue(first as String)
                (third as e1_2).setValue(true)
                Unit
            }
            17 -> {
                (first as Function1<Set<*>, *>).invoke((second as s1.s_2).toSet())
                (third as Function0<*>).invoke()
                Unit
            }
            18 -> {
                val certificatePinner = first as CertificatePinner
                var certificates = second as List<Certificate>
                // When the pinner's b is null, the certificates pass through unchanged. Otherwise
                // they are replaced by b.clean's result for the third string. Every remaining
                // entry is then cast to X509Certificate, which throws ClassCastException for any
                // other certificate type.
                certificatePinner.b?.let { certificateChainCleaner ->
                    certificates = certificateChainCleaner.clean(certificates, third as String)
                }
                certificates.map { it as X509Certificate }
            }
            // Unlike kind 18, b is required here: a null b throws NullPointerException before
            // clean runs. The certificates come straight from the handshake's peerCertificates.
            19 -> {
                (first as CertificatePinner).b!!.clean((second as Handshake).peerCertificates, (third as Address).i.d)
            }
            20 -> b2_2.b(first as me.p_2, second as Function0<Unit>, third as Context)
            21 -> {
                val block = rp.i_2(second as Function0<Unit>, third as i1_2, null)
                (first as ContextScope).launch(block = block as suspend CoroutineScope.() -> Unit)
                Unit
            }
            22 -> {
                val screenModel = first as v0_2
                val ids = second as Set<Any?>
                val matching = ArrayList<me.m_2>()
                for (item in screenModel.p.g) {
                    if (ids.contains((item as me.m_2).a)) {
                        matching.add(item)
                    }
                }
                // associateBy keeps the last item for a repeated id. Example: ids {1, 2} and items
                // with a = 1, 2, 3 give byId for 1 and 2. A list [x with j = 2, y with j = 3]
                // keeps only byId[2].y(x), and drops y.
                val byId = matching.associateBy { it.a }
                // For each key: null when its list is empty, else the values resolved through matching ids
                (third as Map<Any?, List<gp.a_2>>).mapValues { (_, value) ->
                    if (value.isEmpty()) {
                        null
                    } else {
                        CollectionsKt.j(value.mapNotNull { entry -> byId[entry.j]?.y(entry) })
                    }
                }
            }
            23 -> u1_2.W(first as Function1<*, *>, second as v0_2, third as f3_2)
            24 -> {
                (first as MainActivity).T.setValue(null)
                // T is always cleared first. The pending value then moves from second to third,
                // and second is cleared after third is set, so it is handed over once. When second
                // holds null, third is left as it was.
                val pendingState = second as e1_2
                val pending = pendingState.getValue() as of.c_2?
                if (pending != null) {
                    (third as e1_2).setValue(pending)
                    pendingState.setValue(null)
                }
                Unit
            }
            25 -> {
                val updateViewModel = third as w4_2
                h0_2.c0(first as h0_2, second as Context, updateViewModel)
            }
            26 -> {
                val navigator = second as Navigator
                val updateViewModel = third as w4_2
                h0_2.w(first as d1_2, navigator, updateViewModel)
            }
            27 -> {
                // The entry's key must be non-null: !! throws NullPointerException before the
                // callback runs or the flag is reset.
                val key = (second as Map.Entry<*, *>).key!!
                (first as Function1<Any?, *>).invoke(key)
                (third as e1_2).setValue(false)
                Unit
            }
            28 -> {
                (first as Function1<Set<Any?>, *>).invoke((second as s1.s_2).toMutableSet())
                (third as e1_2).setValue(false)
                Unit
            }
            else -> {
                val items = second as List<*>
                val selection = third as s1.s_2
                // Items and selection line up by index. Example: items [A, B, C] with selection
                // [CHECKED, other, INVERSED] give checked [A] and inversed [C]. Items in any other
                // state go to neither list.
                val checkedItems = items.mapIndexedNotNull { index, item ->
                    if (selection[index] == xc.n_2.CHECKED) item else null
                }
                val inversedItems = items.mapIndexedNotNull { index, item ->
                    if (selection[index] == xc.n_2.INVERSED) item else null
                }
                (first as Function2<List<Any>, List<Any>, *>).invoke(checkedItems, inversedItems)
                Unit
            }
        }
    }

    /**
     * Reorders its arguments into first = onChange, second = items, third = state, with kind 29,
     * so invoke takes the last branch.
     */
    constructor(items: List<*>, onChange: Function2<*, *, *>, state: s1.s_2) : this(onChange, items, state, 29)
}
