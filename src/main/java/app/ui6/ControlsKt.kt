/*
 * Holds a set of composable controls built from one shared pattern: a clickable surface whose
 * elevation follows user interactions, a flat variant that delegates to it, an icon toggle,
 * surfaces padded by window insets, a pull-to-refresh box, an integer slider over a float slider,
 * and a label with an optional count. Each function first packs a per-parameter bitmask, `dirty`,
 * from the caller's `changed` bits and from composer comparisons. If that mask and
 * `composerImpl.D()` allow it, the body is bypassed. Otherwise defaults chosen by the `defaults`
 * bitmask are resolved and content is emitted. Last, a restart object holding the resolved
 * arguments is stored on the scope returned by `v()`.
 */
package app.ui6

import app.common.RestartDispatcher
import app.common.SurfaceRestartDispatcher
import app.controls.IconToggleRestart
import app.controls.ValueChangeAdapter
import app.invite.ComposeActionLambda
import app.lambdas.SlotLambda
import app.slider.SliderTrackLambda
import app.thumb.SliderThumbLambda
import app.ui5.ScreenLambda
import app.ui5.TextComponents
import app.widgets.ClickableSurfaceRestart
import kotlin.ranges.ClosedFloatingPointRange
import kotlin.ranges.IntProgression

/**
 * Top-level single instances, each wrapping a slot lambda with a fixed integer key and `false`, so
 * every call site reuses the same object instead of building a new wrapper.
 */
val PlaceholderLambda: q1.m_2 = q1.m_2(ScreenLambda(2), false, -1662933834)
val IconLambda: q1.m_2 = q1.m_2(SlotLambda(7), false, 2076205046)
val LabelLambda: q1.m_2 = q1.m_2(SlotLambda(8), false, -1633894829)
val TrailingLambda: q1.m_2 = q1.m_2(SlotLambda(9), false, -1062814121)
val ContentLambda: q1.m_2 = q1.m_2(SlotLambda(10), false, -369949162)

/**
 * Resolves colors, padding, shape and an elevation that follows the latest interaction, then
 * passes everything to `ClickableSurfaceBody` with content color and tonal elevation supplied
 * alongside. `colors` must end up non-null, either passed or defaulted, because it is dereferenced
 * with `!!`.
 */
fun ClickableSurface(
    onClick: Function0<Unit>,
    modifier: u1.q_2?,
    onLongClick: Function0<Unit>?,
    enabled: Boolean,
    interactionSource: g0.n_2?,
    elevation: PersistentMap?,
    shape: b2.a1?,
    colors: DayItem?,
    contentPadding: h0.b2_2?,
    content: Function3<Any?, Any?, Any?, Unit>,
    composer: i1.n_2?,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as i1.r_2
    composerImpl.Z(38389304)
    // Each parameter owns a small field in `dirty`. If the caller left that field zero, the
    // composer is asked whether the value differs: `onClick` records 4 when it does and 2 when it
    // does not. Later parameters use the same pair shifted left by three bits each time (32/16,
    // 256/128, …).
    var dirty = if ((changed and 6) == 0) (if (composerImpl.i(onClick)) 4 else 2) or changed else changed
    val modifierDefault = 2 and defaults
    var actualModifier = modifier
    // A defaulted parameter gets both bits of its field (here 0x30 = 32 | 16) without any composer
    // comparison, because its real value is not known until the default is computed.
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.g(modifier)) 32 else 16)
    }
    val onLongClickDefault = 4 and defaults
    var actualOnLongClick = onLongClick
    if (onLongClickDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.i(onLongClick)) 256 else 128)
    }
    val enabledDefault = defaults and 8
    var actualEnabled = enabled
    if (enabledDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.h(enabled)) 2048 else 1024)
    }
    val interactionSourceDefault = defaults and 0x10
    var actualInteractionSource = interactionSource
    if (interactionSourceDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.g(interactionSource)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        // For elevation, shape, colors and padding, a "changed" bit is recorded only when the
        // parameter is not defaulted. A defaulted one takes the lower value, and its field is
        // cleared again once the default is applied.
        dirty = dirty or (if ((defaults and 0x20) == 0 && composerImpl.g(elevation)) 131072 else 65536)
    }
    var actualShape = shape
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if ((defaults and 0x40) == 0 && composerImpl.g(shape)) 1048576 else 524288)
    }
    if ((0x80 and defaults) != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composerImpl.g(null)) 8388608 else 4194304)
    }
    if ((0x6000000 and changed) == 0) {
        dirty = dirty or (if ((defaults and 0x100) == 0 && composerImpl.g(colors)) 67108864 else 33554432)
    }
    if ((0x30000000 and changed) == 0) {
        dirty = dirty or (if ((defaults and 0x200) == 0 && composerImpl.g(contentPadding)) 536870912 else 268435456)
    }
    var actualColors = colors
    var actualPadding = contentPadding
    var actualElevation = elevation
    // When every field in `dirty` matches the pattern this mask tests and `composerImpl.D()` also
    // returns true, only `Q()` is called and the whole surface body is bypassed. The restart
    // object below is still stored.
    if ((dirty and 0x12492493) == 306783378 && composerImpl.D()) {
        composerImpl.Q()
    } else {
        composerImpl.S()
        val empty = i1.m_2.a
        // On this path the passed arguments are kept as they are. Only the fields of defaulted
        // elevation, shape, colors and padding are cleared from `dirty`, so they do not read as
        // changed later.
        if ((changed and 1) != 0 && !composerImpl.B()) {
            composerImpl.Q()
            if ((defaults and 0x20) != 0) {
                // Clears the elevation field (mask 0x70000) so later checks that shift it down do
                // not treat the default as a changed argument.
                dirty = dirty and 0x70000.inv()
            }
            if ((defaults and 0x40) != 0) {
                dirty = dirty and 0x380000.inv()
            }
            if ((defaults and 0x100) != 0) {
                dirty = dirty and 0xf1ffffff.toInt()
            }
            if ((defaults and 0x200) != 0) {
                dirty = dirty and 0x8fffffff.toInt()
            }
        } else {
            // Resolves each default whose bit is set in `defaults`. The caller's value is used for
            // every other parameter.
            if (modifierDefault != 0) {
                actualModifier = u1.n_2.e
            }
            if (onLongClickDefault != 0) {
                actualOnLongClick = null
            }
            if (enabledDefault != 0) {
                actualEnabled = true
            }
            if (interactionSourceDefault != 0) {
                // Reuses the object read from `composerImpl.M()`. Only when that read returns the
                // empty sentinel does `a0.x_2.h` supply a new interaction source.
                val remembered = composerImpl.M()
                actualInteractionSource = (if (remembered === empty) a0.x_2.h(composerImpl) else remembered) as g0.n_2
            }
            if ((defaults and 0x20) != 0) {
                val zero = 0f
                // Default elevation: all five components are zero except the fourth, which is 1.
                actualElevation = PersistentMap(zero, zero, zero, 1f, zero)
                dirty = dirty and 0x70000.inv()
            }
            if ((defaults and 0x40) != 0) {
                actualShape = e1.cb_2.a(composerImpl, 5)
                dirty = dirty and 0x380000.inv()
            }
            if ((defaults and 0x100) != 0) {
                // Passing 15 as `defaults` sets bits 1 and 2 in `clickableSurfaceColors`, so both
                // the container and content colors come from the color scheme and the two `0L`
                // arguments are ignored.
                actualColors = clickableSurfaceColors(0L, 0L, composerImpl, 15)
                dirty = dirty and 0xf1ffffff.toInt()
            }
            if ((defaults and 0x200) != 0) {
                actualPadding = e1.h1_2.a
                dirty = dirty and 0x8fffffff.toInt()
            }
        }
        composerImpl.r()
        // Shifting by 9 lines the fields up for the masks below. Bits 0x70 of `dirtyShifted` are
        // `dirty` bits 0xE000 (interaction source), and bits 0x380 are `dirty` bits 0x70000
        // (elevation).
        val dirtyShifted = dirty shr 9
        // Enabled state picks between the normal and disabled color pairs. This is the point that
        // requires `actualColors` to be non-null.
        val targetContainerColor = if (actualEnabled) actualColors!!.containerColor else actualColors!!.disabledContainerColor
        // The chosen color is wrapped in `b2.w_2` and passed to `i1.e_2.F`. The field `a` of the
        // value it currently returns becomes the container color; content color is handled the
        // same way below.
        val containerColor = (i1.e_2.F(b2.w_2(targetContainerColor), composerImpl).getValue() as b2.w_2).a
        val targetContentColor = if (actualEnabled) actualColors.contentColor else actualColors.disabledContentColor
        val contentColor = (i1.e_2.F(b2.w_2(targetContentColor), composerImpl).getValue() as b2.w_2).a
        val elevationState: w.o_2?
        val currentElevation = actualElevation
        // Without an elevation no interaction tracking is set up, and `shadowElevation` falls back
        // to 0 below.
        if (currentElevation == null) {
            composerImpl.X(1195136574)
            composerImpl.q(false)
            elevationState = null
        } else {
            composerImpl.X(-1762562525)
            val source = actualInteractionSource!!
            // The interaction list is read from `M()`. Only when the empty sentinel comes back is
            // a new `s1.s_2` built and passed to `h0`; otherwise the earlier list keeps
            // accumulating.
            var interactions = composerImpl.M()
            if (interactions === empty) {
                interactions = s1.s_2()
                composerImpl.h0(interactions)
            }
            val interactionList = interactions as s1.s_2
            val sourceChanged = ((dirtyShifted and 0x70) xor 0x30) > 32 && composerImpl.g(source) || (dirtyShifted and 0x30) == 32
            var collectEffect = composerImpl.M()
            if (sourceChanged || collectEffect === empty) {
                // The collecting effect is rebuilt only when the source changed or no effect
                // exists yet. It is then handed to `i1.n0_2.d` keyed by the source together with
                // the shared interaction list.
                collectEffect = CollectInteractionsEffect(source, interactionList, null)
                composerImpl.h0(collectEffect)
            }
            i1.n0_2.d(composerImpl, source, collectEffect as Function2<Any?, Any?, Any?>)
            // An empty list gives null here, which falls through to the default elevation.
            val lastInteraction = interactionList.lastOrNull() as g0.l_2?
            // The target elevation follows the most recent interaction.
            val target: Float = if (!actualEnabled) {
                // A disabled surface uses its disabled elevation regardless of interactions.
                // Otherwise a press is checked before hover, and hover before focus.
                currentElevation.disabledElevation
            } else if (lastInteraction is g0.p_2) {
                currentElevation.pressedElevation
            } else if (lastInteraction is g0.i_2) {
                currentElevation.hoveredElevation
            } else if (lastInteraction is g0.f_2) {
                currentElevation.focusedElevation
            } else {
                currentElevation.defaultElevation
            }
            var animatable = composerImpl.M()
            if (animatable === empty) {
                // Created once from the first target and reused afterwards. Later targets reach it
                // only through the effects below.
                animatable = w.e_2(o3.e_2(target), w.w1_2.c, null, 12)
                composerImpl.h0(animatable)
            }
            val elevationAnimatable = animatable as w.e_2
            // When disabled, a snap effect is used. It is rebuilt only if the animatable instance
            // or the target value changed.
            if (!actualEnabled) {
                composerImpl.X(1713482895)
                val key = o3.e_2(target)
                val inputsChanged = composerImpl.i(elevationAnimatable) or composerImpl.d(target)
                var effect = composerImpl.M()
                if (inputsChanged || effect === empty) {
                    effect = SnapElevationEffect(elevationAnimatable, target, null)
                    composerImpl.h0(effect)
                }
                i1.n0_2.d(composerImpl, key, effect as Function2<Any?, Any?, Any?>)
                composerImpl.q(false)
            } else {
                composerImpl.X(1713619171)
                val key = o3.e_2(target)
                // When enabled, the effect also depends on the elevation argument (its field
                // checked through `dirtyShifted` bits 0x380, as for the source above) and on the
                // latest interaction. A change in any of these rebuilds `AnimateElevationEffect`.
                val inputsChanged = composerImpl.i(elevationAnimatable) or
                        ((((dirtyShifted and 0x380) xor 0x180) > 256 && composerImpl.g(currentElevation)) || (dirtyShifted and 0x180) == 256) or
                        composerImpl.d(target) or composerImpl.i(lastInteraction)
                var effect = composerImpl.M()
                if (inputsChanged || effect === empty) {
                    effect = AnimateElevationEffect(elevationAnimatable, currentElevation, target, lastInteraction, null)
                    composerImpl.h0(effect)
                }
                i1.n0_2.d(composerImpl, key, effect as Function2<Any?, Any?, Any?>)
                composerImpl.q(false)
            }
            elevationState = elevationAnimatable.c
            composerImpl.q(false)
        }
        // Shadow elevation is read from the animatable's state when one exists. Without an
        // elevation it is 0.
        val shadowElevation = if (elevationState != null) (elevationState.i.getValue() as o3.e_2).e else 0f
        val contentLambda = q1.n_2.c(260791758, composerImpl, SurfaceContentLambda(contentColor, actualPadding, content))
        val localTonalElevation = e1.zc.a_4
        // Adds nothing to the surrounding tonal elevation. That value and the content color are
        // bundled with the body lambda, so nested content sees the same content color and
        // elevation.
        val absoluteElevation = (composerImpl.l(localTonalElevation) as o3.e_2).e + 0f
        val provided = arrayOf<i1.t1_2>(
            a0.x_2.i(contentColor, e1.l3_2.a),
            localTonalElevation.a(o3.e_2(absoluteElevation))
        )
        // `ClickableSurfaceBody` receives every resolved value, including the animated container
        // color and shadow elevation, plus the content lambda built above.
        i1.e_2.b(
            provided,
            q1.n_2.c(
                -891753817, composerImpl,
                ClickableSurfaceBody(
                    actualModifier, actualShape, containerColor, absoluteElevation, shadowElevation,
                    actualInteractionSource, actualEnabled, actualOnLongClick, onClick, contentLambda
                )
            ),
            composerImpl, 56
        )
    }
    val scope = composerImpl.v()
    if (scope != null) {
        // The restart object captures the resolved `actual*` values but the caller's original
        // `changed` and `defaults` bits.
        scope.d = ClickableSurfaceRestart(
            onClick, actualModifier, actualOnLongClick, actualEnabled, actualInteractionSource,
            actualElevation, actualShape, actualColors, actualPadding, content, changed, defaults
        )
    }
}

/**
 * Wraps an icon toggle from `e1.ca_2.k` whose content lambda draws `imageVector` with
 * `contentDescription`. The modifier is passed through `d_2.f` with 48f before use.
 */
fun IconCheckbox(
    checked: Boolean,
    onCheckedChange: Function1<Boolean, Unit>,
    imageVector: h2.f_2,
    contentDescription: String?,
    modifier: u1.q_2?,
    composer: i1.n_2?,
    changed: Int
) {
    val composerImpl = composer as i1.r_2
    composerImpl.Z(-2090073204)
    // All four compared parameters are ORed into `changed` unconditionally, with the same 4/2,
    // 32/16, 256/128, 2048/1024 pairs as elsewhere.
    val dirty = changed or (if (composerImpl.h(checked)) 4 else 2) or (if (composerImpl.i(onCheckedChange)) 32 else 16) or
            (if (composerImpl.g(imageVector)) 256 else 128) or (if (composerImpl.g(contentDescription)) 2048 else 1024)
    if ((dirty and 0x2493) == 9362 && composerImpl.D()) {
        composerImpl.Q()
    } else {
        // Only the `checked` field (0xe) and the `onCheckedChange` field (0x70) of `dirty` are
        // forwarded, together with a fixed 0xc00000.
        e1.ca_2.k(
            checked, onCheckedChange, androidx.compose.foundation.layout.d_2.f(modifier, 48f), false, null, null,
            q1.n_2.c(-547176361, composerImpl, ComposeActionLambda(13, imageVector, contentDescription)),
            composerImpl, (dirty and 0xe) or 0xc00000 or (dirty and 0x70)
        )
    }
    val scope = composerImpl.v()
    if (scope != null) {
        scope.d = IconToggleRestart(checked, onCheckedChange, imageVector, contentDescription, modifier, changed)
    }
}

/**
 * On the path that runs the body, every argument is replaced: modifier, theme-derived color and
 * content color, elevation `e1.b8_2.a`, and insets built from `b1.b_2.D`. The passed values only
 * reach the restart object.
 */
fun TopInsetSurface(
    modifier: u1.n_2?,
    color: Long,
    contentColor: Long,
    tonalElevation: Float,
    windowInsets: h0.p1_2?,
    composer: i1.n_2?,
    changed: Int
) {
    val composerImpl = composer as i1.r_2
    composerImpl.Z(523793216)
    var actualModifier = modifier
    var actualInsets = windowInsets
    var actualColor = color
    var actualContentColor = contentColor
    var actualElevation = tonalElevation
    // ORing 0x2496 into `changed` fixes the argument fields before the test, so only the remaining
    // `changed` bits and `composerImpl.D()` decide whether the body is bypassed.
    if (((changed or 0x2496) and 0x12493) == 74898 && composerImpl.D()) {
        composerImpl.Q()
    } else {
        composerImpl.S()
        if ((changed and 1) != 0 && !composerImpl.B()) {
            composerImpl.Q()
        } else {
            // Content color is derived from the scheme read through `e1.y2_2.a` and the chosen
            // color, so the two stay paired.
            actualModifier = u1.n_2.e
            actualColor = e1.y2_2.e(composerImpl, 37)
            actualContentColor = e1.y2_2.a(composerImpl.l(e1.y2_2.a) as e1.w2_2, actualColor)
            actualElevation = e1.b8_2.a
            val insets = b1.b_2.D(composerImpl)
            val sides = h0.f_2.g or 0x20
            // Insets are limited to the sides in `h0.f_2.g` plus 0x20, and are handed to
            // `InsetContentLambda` variant 0.
            actualInsets = h0.p1_2(insets, sides)
        }
        composerImpl.r()
        e1.zc.a(
            actualModifier, null, actualColor, actualContentColor, actualElevation, 0.0f, null,
            q1.n_2.c(716825691, composerImpl, InsetContentLambda(actualInsets, 0)), composerImpl, 12582918, 98
        )
    }
    val scope = composerImpl.v()
    if (scope != null) {
        scope.d = TopInsetSurfaceRestart(actualModifier, actualColor, actualContentColor, actualElevation, actualInsets, changed)
    }
}

/**
 * Same structure as `TopInsetSurface`, but it uses a different scheme color, the sides `h0.f_2.h |
 * h0.f_2.c`, content variant 1, and a fixed tonal elevation.
 */
fun BottomInsetSurface(
    modifier: u1.n_2?,
    color: Long,
    contentColor: Long,
    windowInsets: h0.p1_2?,
    composer: i1.n_2?,
    changed: Int
) {
    val composerImpl = composer as i1.r_2
    composerImpl.Z(-1891015860)
    var actualModifier = modifier
    var actualInsets = windowInsets
    var actualColor = color
    var actualContentColor = contentColor
    if (((changed or 0x2c96) and 0x12493) == 74898 && composerImpl.D()) {
        composerImpl.Q()
    } else {
        composerImpl.S()
        if ((changed and 1) != 0 && !composerImpl.B()) {
            composerImpl.Q()
        } else {
            actualModifier = u1.n_2.e
            actualColor = e1.y2_2.e(composerImpl, 35)
            // Content color is computed from the chosen container color, so the two stay
            // consistent.
            actualContentColor = e1.y2_2.b(actualColor, composerImpl)
            val insets = b1.b_2.D(composerImpl)
            val sides = h0.f_2.h or h0.f_2.c
            actualInsets = h0.p1_2(insets, sides)
        }
        composerImpl.r()
        // Tonal elevation is fixed at 3f here instead of coming from a parameter.
        e1.zc.a(
            actualModifier, null, actualColor, actualContentColor, 3f, 0.0f, null,
            q1.n_2.c(-2015760815, composerImpl, InsetContentLambda(actualInsets, 1)), composerImpl, 12607494, 98
        )
    }
    val scope = composerImpl.v()
    if (scope != null) {
        scope.d = BottomInsetSurfaceRestart(actualModifier, actualColor, actualContentColor, actualInsets, changed)
    }
}

/**
 * Lays out `content` in a box whose modifier handles the refresh gesture, then draws the refresh
 * indicator on top of it. `content` must be non-null, because it is invoked with `!!`.
 */
fun PullRefreshBox(
    isRefreshing: Boolean,
    enabled: Boolean,
    onRefresh: Function0<Unit>,
    modifier: u1.q_2?,
    indicatorPadding: h0.z1_2?,
    content: q1.m_2?,
    composer: i1.n_2?,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as i1.r_2
    composerImpl.Z(410358278)
    var dirty = if ((changed and 6) == 0) (if (composerImpl.h(isRefreshing)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.h(enabled)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.i(onRefresh)) 256 else 128)
    }
    val modifierDefault = defaults and 8
    var actualModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.g(modifier)) 2048 else 1024)
    }
    val paddingDefault = defaults and 0x10
    var actualPadding = indicatorPadding
    if (paddingDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.g(indicatorPadding)) 16384 else 8192)
    }
    // Field 0x30000 belongs to `content`. It is compared with `i` because it is a lambda-like
    // object, and it records 131072 or 65536.
    val dirtyAll = if ((0x30000 and changed) == 0) dirty or (if (composerImpl.i(content)) 131072 else 65536) else dirty
    if ((0x12493 and dirtyAll) == 74898 && composerImpl.D()) {
        composerImpl.Q()
    } else {
        val companion = u1.n_2.e
        actualModifier = if (modifierDefault != 0) companion else actualModifier
        if (paddingDefault != 0) {
            val zero = 0f
            // The default indicator padding is zero on all four sides.
            actualPadding = h0.b2_2(zero, zero, zero, zero)
        }
        // One state object of type `g1.r_2`, obtained with an empty key array, feeds both the
        // gesture modifier and the indicator, so both see the same pull progress.
        val state = m9.d_2.O(arrayOf<Any>(), g1.r_2.b, null, g1.g_2.e, composerImpl, 3072, 4) as g1.r_2
        // `isRefreshing`, `enabled` and `onRefresh` are attached to the modifier here. The box
        // below is built from this modifier, not from `actualModifier` directly.
        val refreshModifier = g1.h_2.d(actualModifier, isRefreshing, state, enabled, onRefresh, 8)
        val measurePolicy = h0.u_2.e(u1.b_2.a, false)
        // Emits the box node: its hash key, local map and materialized modifier are gathered
        // first. Then `m(nodeFactory)` runs when `O` is set, otherwise `k0()`, and the measure
        // policy, map, key and modifier are written through `i1.e_2.H`.
        val keyHash = composerImpl.P
        val localMap = composerImpl.n()
        val materialized = u1.a_2.c(composerImpl, refreshModifier)
        val nodeFactory = t2.k.b
        composerImpl.b0()
        if (composerImpl.O) {
            composerImpl.m(nodeFactory)
        } else {
            composerImpl.k0()
        }
        i1.e_2.H(composerImpl, measurePolicy, t2.k.f)
        i1.e_2.H(composerImpl, localMap, t2.k.e)
        val setKeyHash = t2.k.g
        // The key hash is written only when `O` is set or the stored value differs from it.
        if (composerImpl.O || composerImpl.M() != keyHash) {
            v.a_2.o(keyHash, composerImpl, keyHash, setKeyHash)
        }
        i1.e_2.H(composerImpl, materialized, t2.k.d)
        val boxScope = androidx.compose.foundation.layout.b_2.a
        // Shifting by 15 moves the `content` field (0x70000) down to 0xE, so the content receives
        // its own change bits in its lowest field.
        content!!.invoke(composerImpl, (dirtyAll shr 15) and 0xe)
        val indicator = g1.c_2.a
        // The indicator is aligned with `u1.b_2.b` inside the box and then padded by
        // `actualPadding`.
        val indicatorModifier = androidx.compose.foundation.layout.a_2.m(boxScope.align(companion, u1.b_2.b), actualPadding)
        val colorScheme = e1.y2_2.a
        // Shifting left by 3 turns the `isRefreshing` field (0xE) into 0x70, the second-argument
        // slot of the indicator. Its colors are scheme fields `r` and `s`.
        indicator.a(
            state, isRefreshing, indicatorModifier, (composerImpl.l(colorScheme) as e1.w2_2).r,
            (composerImpl.l(colorScheme) as e1.w2_2).s, 0.0f, composerImpl, (dirtyAll shl 3) and 0x70, 32
        )
        composerImpl.q(true)
    }
    val scope = composerImpl.v()
    if (scope != null) {
        scope.d = PullRefreshBoxRestart(isRefreshing, enabled, onRefresh, actualModifier, actualPadding, content, changed, defaults)
    }
}

/**
 * Adapts an `Int` value and callback to the float slider `e1.yb_2.a`. `valueRange` must be
 * non-null, because both the step default and the float range dereference it.
 */
fun IntSlider(
    value: Int,
    onValueChange: Function1<Int, Unit>,
    modifier: u1.q_2?,
    enabled: Boolean,
    valueRange: IntProgression?,
    steps: Int,
    colors: e1.ib_2?,
    interactionSource: g0.n_2?,
    thumb: q1.m_2?,
    track: q1.m_2?,
    composer: i1.n_2?,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as i1.r_2
    composerImpl.Z(-2047307303)
    var dirty = if ((changed and 6) == 0) (if (composerImpl.e(value)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.i(onValueChange)) 32 else 16)
    }
    val modifierDefault = 4 and defaults
    var actualModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.g(modifier)) 256 else 128)
    }
    // The `enabled` field is forced to 0xc00, so `enabled` is never compared with the composer.
    var dirty2 = dirty or 0xc00
    if ((changed and 0x6000) == 0) {
        dirty2 = dirty2 or (if (composerImpl.i(valueRange)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty2 = dirty2 or (if ((defaults and 0x20) == 0 && composerImpl.e(steps)) 131072 else 65536)
    }
    // The colors field is fixed in the same way, to 0x180000, or to 0x80000 within 0x580000 when
    // the caller left it zero.
    var dirty3 = 0x180000 or dirty2
    if ((0xc00000 and changed) == 0) {
        dirty3 = 0x580000 or dirty2
    }
    val interactionSourceDefault = 0x100 and defaults
    var actualInteractionSource = interactionSource
    if (interactionSourceDefault != 0) {
        dirty3 = dirty3 or 0x6000000
    } else if ((0x6000000 and changed) == 0) {
        dirty3 = dirty3 or (if (composerImpl.g(interactionSource)) 67108864 else 33554432)
    }
    // The thumb and track fields are also fixed rather than compared.
    var dirtyAll = dirty3 or 0x30000000
    var actualColors = colors
    var thumbContent = thumb
    var trackContent = track
    var actualEnabled = enabled
    var actualSteps = steps
    if ((dirtyAll and 0x12492493) == 306783378 && composerImpl.D()) {
        composerImpl.Q()
    } else {
        composerImpl.S()
        val empty = i1.m_2.a
        val flags: Int
        if ((changed and 1) != 0 && !composerImpl.B()) {
            composerImpl.Q()
            // 0xfe3fffff clears bits 0x1c00000, the colors field, from the flags passed on.
            flags = (if ((defaults and 0x20) != 0) dirtyAll and 0x70000.inv() else dirtyAll) and 0xfe3fffff.toInt()
        } else {
            if (modifierDefault != 0) {
                actualModifier = u1.n_2.e
            }
            if ((defaults and 0x20) != 0) {
                // Default steps leave one step per integer between the ends. For a range 0..10
                // this gives `10 - 0 - 1 = 9`.
                actualSteps = valueRange!!.last - valueRange.first - 1
                dirtyAll = dirtyAll and 0x70000.inv()
            }
            // On this path colors, thumb, track and `enabled = true` are always replaced, whatever
            // was passed. Only the modifier, steps and interaction source follow their `defaults`
            // bits.
            actualColors = e1.pb_2.c(composerImpl)
            flags = dirtyAll and 0xfe3fffff.toInt()
            if (interactionSourceDefault != 0) {
                val remembered = composerImpl.M()
                actualInteractionSource = (if (remembered === empty) a0.x_2.h(composerImpl) else remembered) as g0.n_2
            }
            thumbContent = q1.n_2.c(-1755726071, composerImpl, SliderThumbLambda(9, actualInteractionSource, actualColors))
            trackContent = q1.n_2.c(-1838430284, composerImpl, SliderTrackLambda(actualColors, 23))
            actualEnabled = true
        }
        composerImpl.r()
        val floatValue = value.toFloat()
        // Only `first` and `last` of the progression are read. For example, `1..5` becomes
        // `1f..5f`, and any step of the progression does not reach the slider.
        val range: ClosedFloatingPointRange<Float> = valueRange!!.first.toFloat()..valueRange.last.toFloat()
        // 32 in the `onValueChange` field means the composer reported a new callback. The adapter
        // is then rebuilt; otherwise the stored one is reused.
        val callbackChanged = (flags and 0x70) == 32
        var callback = composerImpl.M()
        if (callbackChanged || callback === empty) {
            callback = ValueChangeAdapter(onValueChange, 16)
            composerImpl.h0(callback)
        }
        val onFloatValueChange = callback as Function1<Float, Unit>
        val shifted = flags shr 6
        // The final mask moves each forwarded field to the position `e1.yb_2.a` expects and sets
        // 0x30000000.
        e1.yb_2.a(
            floatValue, onFloatValueChange, actualModifier, actualEnabled, actualColors, actualInteractionSource,
            actualSteps, thumbContent, trackContent, range, composerImpl,
            ((flags shr 3) and 0xe000000) or ((flags and 0x1f80) or (0xe000 and shifted) or (shifted and 0x380000) or ((flags shl 6) and 0x1c00000)) or 0x30000000
        )
    }
    val scope = composerImpl.v()
    if (scope != null) {
        // The restart object stores the replaced colors, thumb, track and `enabled`, plus the
        // computed steps.
        scope.d = IntSliderRestart(
            value, onValueChange, actualModifier, actualEnabled, valueRange, actualSteps, actualColors,
            actualInteractionSource, thumbContent, trackContent, changed, defaults
        )
    }
}

/**
 * Lays out `text` in a row and, when a count is present, the count as a caption after it. A
 * defaulted count (bit 2) becomes null.
 */
fun LabelWithCount(text: String, count: Int?, composer: i1.n_2?, changed: Int, defaults: Int) {
    val composerImpl = composer as i1.r_2
    composerImpl.Z(943537603)
    val dirty = changed or (if (composerImpl.g(text)) 4 else 2)
    val countDefault = defaults and 2
    var actualCount = count
    // A defaulted count gets field 0x30 without comparison; otherwise the count is compared and
    // records 32 or 16.
    val dirtyAll = if (countDefault != 0) dirty or 0x30 else dirty or (if (composerImpl.g(count)) 32 else 16)
    if ((dirtyAll and 0x13) == 18 && composerImpl.D()) {
        composerImpl.Q()
    } else {
        if (countDefault != 0) {
            actualCount = null
        }
        // The count's alpha is 0.12 when `y6.u_2.o` returns true and 0.08 otherwise. It is applied
        // to scheme color `o`.
        val countAlpha = if (y6.u_2.o(composerImpl)) 0.12f else 0.08f
        val verticalAlignment = u1.b_2.k
        val companion = u1.n_2.e
        val measurePolicy = h0.i2_2.b(h0.p_2.a, verticalAlignment, composerImpl, 48)
        val keyHash = composerImpl.P
        val localMap = composerImpl.n()
        val materialized = u1.a_2.c(composerImpl, companion)
        val nodeFactory = t2.k.b
        composerImpl.b0()
        if (composerImpl.O) {
            composerImpl.m(nodeFactory)
        } else {
            composerImpl.k0()
        }
        i1.e_2.H(composerImpl, measurePolicy, t2.k.f)
        i1.e_2.H(composerImpl, localMap, t2.k.e)
        val setKeyHash = t2.k.g
        if (composerImpl.O || composerImpl.M() != keyHash) {
            v.a_2.o(keyHash, composerImpl, keyHash, setKeyHash)
        }
        i1.e_2.H(composerImpl, materialized, t2.k.d)
        e1.ue_2.b(
            text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composerImpl,
            dirtyAll and 0xe, 3120, 120830
        )
        // A null count emits only an empty group under a different key, so nothing is drawn after
        // the text.
        if (actualCount != null) {
            composerImpl.X(-1906610976)
            // The count is rendered as its decimal string with size `ma.b_2.D(10)`.
            TextComponents.CaptionText(
                actualCount.toString(), null,
                b2.w_2.b((composerImpl.l(e1.y2_2.a) as e1.w2_2).o, countAlpha), 0L,
                ma.b_2.D(10), composerImpl, 24576, 10
            )
            composerImpl.q(false)
        } else {
            composerImpl.X(-1906454333)
            composerImpl.q(false)
        }
        composerImpl.q(true)
    }
    val scope = composerImpl.v()
    if (scope != null) {
        // Index 10 selects which restart branch `RestartDispatcher` runs for this function.
        scope.d = RestartDispatcher(text, actualCount, changed, defaults, 10)
    }
}

/**
 * Delegates to `ClickableSurface` with no elevation, so no interaction tracking runs and the
 * shadow stays 0. Only `modifier` and `onLongClick` honour their `defaults` bits.
 */
fun FlatClickableSurface(
    onClick: Function0<Unit>,
    modifier: u1.q_2?,
    onLongClick: Function0<Unit>?,
    enabled: Boolean,
    interactionSource: g0.n_2?,
    shape: b2.a1?,
    colors: DayItem?,
    contentPadding: h0.b2_2?,
    content: Function3<Any?, Any?, Any?, Unit>,
    composer: i1.n_2?,
    changed: Int,
    defaults: Int
) {
    val composerImpl = composer as i1.r_2
    composerImpl.Z(852331461)
    var dirty = if ((changed and 6) == 0) (if (composerImpl.i(onClick)) 4 else 2) or changed else changed
    val modifierDefault = defaults and 2
    var actualModifier = modifier
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.g(modifier)) 32 else 16)
    }
    val onLongClickDefault = defaults and 4
    var actualOnLongClick = onLongClick
    if (onLongClickDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.i(onLongClick)) 256 else 128)
    }
    // Fields for `enabled`, the interaction source and the unused elevation slot (0x36c00) are
    // fixed. Shape, colors and padding get fixed low values when the caller left them zero.
    var dirty2 = 0x36c00 or dirty
    if ((0x180000 and changed) == 0) {
        dirty2 = 0xb6c00 or dirty
    }
    var dirty3 = 0xc00000 or dirty2
    if ((0x6000000 and changed) == 0) {
        dirty3 = 0x2c00000 or dirty2
    }
    if ((0x30000000 and changed) == 0) {
        dirty3 = dirty3 or 0x10000000
    }
    var actualColors = colors
    var actualPadding = contentPadding
    var actualInteractionSource = interactionSource
    var actualShape = shape
    var actualEnabled = enabled
    if ((0x12492493 and dirty3) == 306783378 && composerImpl.D()) {
        composerImpl.Q()
    } else {
        composerImpl.S()
        val flags: Int
        if ((changed and 1) != 0 && !composerImpl.B()) {
            composerImpl.Q()
            flags = dirty3 and 0x81c7ffff.toInt()
        } else {
            // On this path the interaction source, shape, colors, padding and `enabled = true` are
            // always replaced; the passed ones are ignored.
            actualModifier = if (modifierDefault != 0) u1.n_2.e else actualModifier
            actualOnLongClick = if (onLongClickDefault != 0) null else actualOnLongClick
            val remembered = composerImpl.M()
            actualInteractionSource = (if (remembered === i1.m_2.a) a0.x_2.h(composerImpl) else remembered) as g0.n_2
            actualShape = e1.cb_2.a(composerImpl, 5)
            val transparent = b2.w_2.i
            val colorScheme = e1.y2_2.a
            // The colors follow the argument order used in `clickableSurfaceColors`: transparent
            // container, scheme color `a` as content, transparent disabled container, and scheme
            // color `q` at 0.38 alpha for disabled content.
            actualColors = DayItem(
                transparent, (composerImpl.l(colorScheme) as e1.w2_2).a, transparent,
                b2.w_2.b((composerImpl.l(colorScheme) as e1.w2_2).q, 0.38f)
            )
            actualPadding = e1.h1_2.b
            flags = dirty3 and 0x81c7ffff.toInt()
            actualEnabled = true
        }
        composerImpl.r()
        // `0x7ffffffe` clears bit 0, so `ClickableSurface` takes its default-resolving branch.
        // With `defaults` set to 0, nothing in it is replaced.
        ClickableSurface(
            onClick, actualModifier, actualOnLongClick, actualEnabled, actualInteractionSource, null, actualShape,
            actualColors, actualPadding, content, composerImpl, 0x7ffffffe and flags, 0
        )
    }
    val scope = composerImpl.v()
    if (scope != null) {
        scope.d = SurfaceRestartDispatcher(
            onClick, actualModifier, actualOnLongClick, actualEnabled, actualInteractionSource, actualShape,
            actualColors, actualPadding, content, changed, defaults
        )
    }
}

/**
 * Each set bit in `defaults` replaces one supplied color with a scheme color: bit 1 uses field `a`
 * for the container, bit 2 uses field `b` for content. For example, `defaults = 0` keeps both
 * longs as passed.
 */
fun clickableSurfaceColors(containerColor: Long, contentColor: Long, composer: i1.n_2, defaults: Int): DayItem {
    var actualContainerColor = containerColor
    var actualContentColor = contentColor
    if ((defaults and 1) != 0) {
        actualContainerColor = ((composer as i1.r_2).l(e1.y2_2.a) as e1.w2_2).a
    }
    if ((defaults and 2) != 0) {
        actualContentColor = ((composer as i1.r_2).l(e1.y2_2.a) as e1.w2_2).b
    }
    val colorScheme = e1.y2_2.a
    // The disabled colors ignore the arguments: both come from scheme color `q`, at 0.12 alpha for
    // the container and 0.38 alpha for content.
    val disabledContainerColor = b2.w_2.b(((composer as i1.r_2).l(colorScheme) as e1.w2_2).q, 0.12f)
    val disabledContentColor = b2.w_2.b((composer.l(colorScheme) as e1.w2_2).q, 0.38f)
    return DayItem(actualContainerColor, actualContentColor, disabledContainerColor, disabledContentColor)
}
