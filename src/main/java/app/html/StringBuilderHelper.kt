/*
 * Static helpers that append values to StringBuilder instances in fixed orders, build Pairs from
 * freshly made objects, run Kotlin null and arity checks, and pass formatted throwables to a
 * logger. Every method takes all of its inputs as arguments, and the object keeps no state of its
 * own. Several methods change the builder the caller passes in, so that builder holds the added
 * text after the call returns.
 */
package app.html

import app.notify.AppUtils
import graphics.ColorFactory
import graphics.ColorValue
import runtime.ComposeUtils
import runtime.ComposerImpl
import kotlin.jvm.internal.FunctionImpl
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.KProperty1
import kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker
import kotlinx.serialization.json.JsonElement
import ui.BoardState
import ui.BoardUiState
import ui.BoxMeasurePolicy
import ui.CardScope
import ui.CombinedFlows
import ui.RangeBounds
import logging.Logger2
import lambdas.ComposableLambda
import util2.ThrowableFormatter

/**
 * Small shared helpers for string building, pair creation, reflection and null checks.
 */
object StringBuilderHelper {

    fun appendIntAndStrings(sb: StringBuilder, num: Int, p1: String, p2: String, p3: String) {
        sb.append(num)
        sb.append(p1)
        sb.append(p2)
        sb.append(p3)
    }

    /**
     * The log text is the prefix followed directly by the formatted throwable, with no separator.
     * The level and tag are passed to the logger unchanged.
     */
    fun reportThrowable(e: Throwable, prefix: String, logger: Logger2, level: Int, tag: String) {
        logger.log(level, tag, prefix + ThrowableFormatter.format(e))
    }

    /**
     * The first name comes from the Class passed in. The second comes from the runtime class of
     * obj, so a subclass instance shows its own simple name.
     */
    fun appendClassNames(factory: ReflectionFactory, clazz: Class<*>, sb: StringBuilder, sep: String, obj: JsonElement) {
        sb.append(factory.getOrCreateKotlinClass(clazz).simpleName)
        sb.append(sep)
        sb.append(factory.getOrCreateKotlinClass(obj.javaClass).simpleName)
    }

    /**
     * The caller's builder keeps the appended text. Its full content, including anything already
     * in it, becomes the message passed to fail.
     */
    fun appendAndFail(sb: StringBuilder, num: Int, label: String, sep: String, suffix: String) {
        sb.append(num)
        sb.append(label)
        sb.append(sep)
        sb.append(suffix)
        ComposeUtils.fail(sb.toString())
    }

    /**
     * Int arithmetic wraps around on overflow. For example, an empty list has hashCode 1, so seed
     * 2 and multiplier 31 give (1 + 2) * 31 = 93.
     */
    fun hashCombine(seed: Int, multiplier: Int, items: List<Any?>): Int {
        return (items.hashCode() + seed) * multiplier
    }

    /**
     * An index outside the sequence throws before the mapper is called.
     */
    fun mapCharAt(str: CharSequence, index: Int, mapper: (Char) -> Any?): Any? {
        return mapper(str[index])
    }

    /**
     * The builder starts from bound, so bound comes first in the result. For example, (5, "x=",
     * "!") gives "x=5!".
     */
    fun concatWithInt(i: Int, bound: String, v: String): String {
        val sb = StringBuilder(bound)
        sb.append(i)
        sb.append(v)
        return sb.toString()
    }

    /**
     * The result is the builder's whole content, not only the two appended parts.
     */
    fun appendIntToString(i: Int, v: String, bound: StringBuilder): String {
        bound.append(i)
        bound.append(v)
        return bound.toString()
    }

    fun appendChar(bound: StringBuilder, v: String, i: Char): String {
        bound.append(v)
        bound.append(i)
        return bound.toString()
    }

    /**
     * The boolean is written as "true" or "false" and comes before s.
     */
    fun appendBoolean(msg: StringBuilder, s: String, b: Boolean): String {
        msg.append(b)
        msg.append(s)
        return msg.toString()
    }

    fun appendList(msg: StringBuilder, s: List<*>, s2: String): String {
        msg.append(s)
        msg.append(s2)
        return msg.toString()
    }

    /**
     * This appends the KClass's toString form, not its simple name as appendClassNames does.
     */
    fun appendKotlinClassName(factory: ReflectionFactory, s2: Class<*>, msg: StringBuilder): String {
        msg.append(factory.getOrCreateKotlinClass(s2))
        return msg.toString()
    }


    /**
     * The append order is s2, s, s3, s1, s4. For example, (3, 7, "[", ",", "]") gives "[3,7]".
     */
    fun newBuilderWithRange(s: Int, s1: Int, s2: String, s3: String, s4: String): StringBuilder {
        return StringBuilder(s2).append(s).append(s3).append(s1).append(s4)
    }

    // Throws the standard "expression must not be null" exception when name is null
    fun newCheckedBuilder(name: String?, name1: String): StringBuilder {
        Intrinsics.checkNotNullExpressionValue(name, name1)
        return StringBuilder()
    }

    fun newBuilderWithMarker(s2: String, marker: TypeConstructorMarker, s: String): StringBuilder {
        return StringBuilder(s2).append(marker).append(s)
    }

    /**
     * On a mismatch this throws at once. For example, actual arity 2 against an expected 3 gives
     * "Wrong function arity, expected: 3, actual: 2". On a match it only returns the exception, so
     * the caller must throw it.
     */
    fun unsupportedForArity(arity1: FunctionImpl, arity2: Int): UnsupportedOperationException {
        if (arity1.arity != arity2) {
            throw IllegalStateException(
                StringBuilder().apply {
                    append("Wrong function arity, expected: ")
                    append(arity2)
                    append(", actual: ")
                    append(arity1.arity)
                }.toString()
            )
        }
        return UnsupportedOperationException()
    }

    /**
     * Any list already stored under key is replaced. The returned list is the stored instance, so
     * later additions to it show up in the map.
     */
    fun putNewLinkedList(map: LinkedHashMap<Any?, ArrayList<Any?>>, key: Any?): ArrayList<Any?> {
        val value = ArrayList<Any?>()
        map.put(key, value)
        return value
    }

    fun putNewList(map: MutableMap<Any?, ArrayList<Any?>>, key: Any?): ArrayList<Any?> {
        val value = ArrayList<Any?>()
        map.put(key, value)
        return value
    }

    /**
     * Both checks run before the iterator is made. A null argument throws an exception that names
     * the matching parameter.
     */
    fun checkedIterator(iterable: Iterable<*>?, name2: String, function1: ((Any?) -> Any?)?, name1: String): Iterator<*> {
        Intrinsics.checkNotNullParameter(iterable, name2)
        Intrinsics.checkNotNullParameter(function1, name1)
        return iterable!!.iterator()
    }

    /**
     * A sequence that allows only one iteration cannot be iterated again after this call.
     */
    fun checkedSequenceIterator(sequence: Sequence<*>?, name2: String, function1: ((Any?) -> Any?)?, name1: String): Iterator<*> {
        Intrinsics.checkNotNullParameter(sequence, name2)
        Intrinsics.checkNotNullParameter(function1, name1)
        return sequence!!.iterator()
    }

    fun pairWithRange(s: Int, s1: Int, value: Int?): Pair<RangeBounds, Int?> {
        val rangeStart = RangeBounds(s, s1)
        return Pair(rangeStart, value)
    }

    /**
     * Alpha is fixed at 255. In the parameter list, index sits between r and g, and it becomes the
     * first element of the pair.
     */
    fun pairWithPackedLong(r: Int, index: String, g: Int, b: Int): Pair<String, ColorValue> {
        val packedLong = ColorFactory.packColor(r, g, b, 255)
        val color = ColorValue(packedLong)
        return Pair(index, color)
    }

    /**
     * The existing state is the first element and the new BoardUiState is the second.
     */
    fun pairWithNewW1(size: Int, prev: BoardState): Pair<BoardState, BoardUiState> {
        val now = BoardUiState(size)
        return Pair(prev, now)
    }

    fun pairWithNewB0(count: Int, old: CardScope): Pair<CardScope, BoxMeasurePolicy> {
        val newState = BoxMeasurePolicy(count)
        return Pair(old, newState)
    }

    fun pairWithNewW1Second(size: Int, source: CombinedFlows): Pair<CombinedFlows, BoardUiState> {
        val result = BoardUiState(size)
        return Pair(source, result)
    }

    /**
     * The reference is built from the class, name, signature and flags, then passed through the
     * factory.
     */
    fun createProperty1(clazz: Class<*>, name: String, signature: String, flags: Int, factory: ReflectionFactory): KProperty1<*, *> {
        return factory.property1(PropertyReference1Impl(clazz, name, signature, flags))
    }

    /**
     * The sizes are checked in the order given. Any return values are discarded.
     */
    fun validateAll(width: Int, height: Int, hashSize: Int, cancelBatchSize: Int, pollIterations: Int) {
        AppUtils.packSize(width)
        AppUtils.packSize(height)
        AppUtils.packSize(hashSize)
        AppUtils.packSize(cancelBatchSize)
        AppUtils.packSize(pollIterations)
    }


    // Throws the standard "parameter specified as non-null is null" exception when value is 0
    fun throwIfNull(value: Int, message: String) {
        if (value == 0) {
            Intrinsics.checkNotNullParameter(null, message)
        }
    }

    /**
     * The skipping flag is set only after the lambda returns. If the lambda throws, the flag stays
     * unchanged.
     */
    fun invokeAndSet(marker: Int, section: ComposableLambda, composer: ComposerImpl, skip: Boolean) {
        section.invoke(composer, marker)
        composer.setSkipping(skip)
    }

    fun reportException(e: Exception, prefix: String, logger: Logger2, level: Int, tag: String) {
        logger.log(level, tag, prefix + ThrowableFormatter.format(e))
    }

}
