@file:JvmName("RangesKt")

package kotlin.ranges

import style.StyleHolder

/**
 * Returns whichever of the two is smaller under the holder's own ordering; when they compare equal
 * the original value is kept.
 */
fun a(value: StyleHolder, maximumValue: StyleHolder): Comparable<*> = value.coerceAtMost(maximumValue)

/** Coerces this value into the specified range. */
fun b(value: Int, range: IntRange): Int = value.coerceIn(range)

/** Coerces this value into the specified range. */
fun c(value: Long, range: LongRange): Long = value.coerceIn(range)

/** Coerces this value into the specified range. */
fun d(value: Float, range: ClosedFloatingPointRange<Float>): Comparable<*> = value.coerceIn(range)

/** Coerces this value to be in the specified range. */
fun e(
    value: StyleHolder,
    minimumValue: StyleHolder,
    maximumValue: StyleHolder,
): Comparable<*> = value.coerceIn(minimumValue, maximumValue)

/** For a range of [Int] values, returns a progression at the same range with the opposite direction. */
fun f(range: IntRange): IntProgression = range.reversed()

/** Returns a progression over the same range with the given [step]. */
fun g(step: Int, range: IntRange): IntProgression = range.step(step)

/** Returns a range of values between this value and the specified [endInclusive] value. */
operator fun Float.rangeTo(endInclusive: Float): kotlin.ranges.ClosedFloatingPointRange<Float> = kotlin.ranges.ClosedFloatRange(this, endInclusive)

/** Returns a range from this value up to but excluding the specified [endExclusive] value. */
operator fun Float.rangeUntil(endExclusive: Float): kotlin.ranges.OpenEndRange<Float> = kotlin.ranges.OpenEndFloatRange(this, endExclusive)
