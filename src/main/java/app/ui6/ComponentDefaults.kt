/*
 * Holds shared sizes, easing values and two transitions, and draws a clickable surface whose
 * content is a FabContentLambda built from enabled, icon and text. clickableSurface first folds
 * the caller's changed flags into a dirty mask. It then either keeps its arguments as given or
 * fills defaults from composer lookups, and passes the result to y6_2.a. Last, it stores a
 * FabRestartLambda holding the resolved values and the caller's original flags.
 */
package app.ui6

import app.lambdas.bb_2
import app.lambdas.cb_2
import app.lambdas.o6_2
import app.lambdas.t6_2
import app.lambdas.w2_2
import app.lambdas.y2_2
import app.lambdas.y6_2
import fab.FabContentLambda
import v.g0_2
import v.i0_2
import w.u1_2

object ComponentDefaults {
    @JvmField
    val emphasizedEasing: w.x_2

    @JvmField
    val minButtonWidth: Float

    @JvmField
    val iconSize: Float

    @JvmField
    val smallPadding: Float

    @JvmField
    val largePadding: Float

    @JvmField
    val exitTransition: i0_2

    @JvmField
    val enterTransition: g0_2

    @JvmField
    val minHeight: Float

    /**
     * Every field is assigned once here, and emphasizedEasing is set before the transitions that
     * read it; linearEasing is local and is shared by the first part of both transitions.
     */
    init {
        val linearEasing = w.x_2(0.0f, 0.0f, 1.0f, 1.0f)
        emphasizedEasing = w.x_2(0.2f, 0.0f, 0.0f, 1.0f)
        minButtonWidth = 80f
        iconSize = 24.0f
        smallPadding = 12f
        largePadding = 20f
        // Each transition joins two parts with a. Exit uses an f_2.k spec with 100 and
        // linearEasing, then one with 500 and emphasizedEasing. Enter starts from u1_2(200, 100,
        // linearEasing) and ends with the same 500 emphasized spec.
        exitTransition = v.b0_2.g(w.f_2.k(100, 0, linearEasing, 2), 2)
            .a(v.b0_2.j(w.f_2.k(500, 0, emphasizedEasing, 2), 12))
        enterTransition = v.b0_2.e(u1_2(200, 100, linearEasing), 2)
            .a(v.b0_2.a(w.f_2.k(500, 0, emphasizedEasing, 2), 12))
        minHeight = 56.0f
    }

    @JvmStatic
    fun clickableSurface(
        text: q1.m_2,
        icon: q1.m_2,
        onClick: Function0<Unit>,
        modifier: u1.q_2?,
        enabled: Boolean,
        interactionSource: g0.n_2?,
        shape: o0.a_2?,
        color: Long,
        contentColor: Long,
        tonalElevation: t6_2?,
        composer: i1.n_2,
        changed: Int,
        defaults: Int,
    ) {
        val composerImpl = composer as i1.r_2
        composerImpl.Z(402510984)
        // Changed-flag bookkeeping for the restartable group
        var dirty: Int
        // Each parameter owns a 3-bit slot, and text sits in bits 1–3 (mask 6 tests its two low
        // bits). If the caller left the slot empty, i(text) picks 4 when it returns true and 2
        // otherwise; with changed = 0 and i true, dirty = 4.
        if ((changed and 6) == 0) {
            dirty = (if (composerImpl.i(text)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.i(icon)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composerImpl.i(onClick)) 256 else 128)
        }
        // Bit 8 of defaults marks modifier as omitted. Its slot is then filled with 0xc00 without
        // asking the composer, and u1.n_2.e replaces the value on the default path.
        val modifierDefault = defaults and 8
        var actualModifier: u1.q_2?
        if (modifierDefault != 0) {
            dirty = dirty or 0xc00
            actualModifier = modifier
        } else if ((changed and 0xc00) == 0) {
            actualModifier = modifier
            dirty = dirty or (if (composerImpl.g(modifier)) 2048 else 1024)
        } else {
            actualModifier = modifier
        }
        val enabledDefault = defaults and 0x10
        if (enabledDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composerImpl.h(enabled)) 16384 else 8192)
        }
        // The interactionSource slot always gets 0x30000, and later slots get fixed marks only
        // when the caller's changed leaves them empty.
        var dirtyAll = 0x30000 or dirty
        if ((0x180000 and changed) == 0) {
            dirtyAll = 0xb0000 or dirty
        }
        if ((changed and 0xc00000) == 0) {
            dirtyAll = dirtyAll or 0x400000
        }
        if ((0x6000000 and changed) == 0) {
            dirtyAll = dirtyAll or 0x2000000
        }
        if ((0x30000000 and changed) == 0) {
            dirtyAll = dirtyAll or 0x10000000
        }
        var actualEnabled = enabled
        var actualColor = color
        var actualContentColor = contentColor
        val actualShape: o0.a_2?
        val actualElevation: t6_2?
        val actualInteractionSource: g0.n_2?
        if ((0x12492493 and dirtyAll) == 306783378 && composerImpl.D()) {
            composerImpl.Q()
            actualShape = shape
            actualElevation = tonalElevation
            actualInteractionSource = interactionSource
        } else {
            composerImpl.S()
            val dirtyMasked: Int
            if ((changed and 1) != 0 && !composerImpl.B()) {
                composerImpl.Q()
                actualInteractionSource = interactionSource
                actualElevation = tonalElevation
                // 0x8007ffff keeps bits 0–18 and bit 31, dropping the shape, color, contentColor
                // and elevation slots before the flags are remapped.
                dirtyMasked = dirtyAll and 0x8007ffff.toInt()
                actualShape = shape
            } else {
                // Only modifier and enabled follow the defaults bits. interactionSource is the
                // value M returns, or a new a0.x_2.h result when that equals i1.m_2.a. Shape,
                // color, contentColor and elevation are always read from the lookups and o6_2.a,
                // whatever was passed.
                actualModifier = if (modifierDefault != 0) u1.n_2.e else actualModifier
                actualEnabled = if (enabledDefault != 0) true else actualEnabled
                val remembered = composerImpl.M()
                actualInteractionSource = (if (remembered == i1.m_2.a) a0.x_2.h(composerImpl) else remembered) as g0.n_2
                actualShape = (composerImpl.l(cb_2.a) as bb_2).d
                actualColor = (composerImpl.l(y2_2.a) as w2_2).c
                actualContentColor = y2_2.b(actualColor, composerImpl)
                actualElevation = o6_2.a()
                dirtyMasked = dirtyAll and 0x8007ffff.toInt()
            }
            composerImpl.r()
            val content = q1.n_2.c(1389699654, composerImpl, FabContentLambda(actualEnabled, icon, text))
            // Shifting by 6 moves onClick's slot to bits 1–3 (0xe) and modifier's to bits 4–6
            // (0x70). Shifting left by 3 moves interactionSource from bits 16–18 to 19–21
            // (0x380000), which matches their positions in y6_2.a; onClick's 256 becomes 4.
            val shifted = dirtyMasked shr 6
            y6_2.a(
                onClick,
                actualModifier,
                actualShape,
                actualColor,
                actualContentColor,
                actualElevation,
                actualInteractionSource,
                content,
                composerImpl,
                (shifted and 0xe) or 0xc00000 or (shifted and 0x70) or ((dirtyMasked shl 3) and 0x380000),
            )
        }
        // When v() returns a scope, its d gets the resolved values plus the original changed and
        // defaults, not the computed dirty mask.
        val scope: i1.u1_2? = composerImpl.v()
        if (scope != null) {
            scope.d = FabRestartLambda(
                text,
                icon,
                onClick,
                actualModifier,
                actualEnabled,
                actualInteractionSource,
                actualShape,
                actualColor,
                actualContentColor,
                actualElevation,
                changed,
                defaults,
            )
        }
    }
}
