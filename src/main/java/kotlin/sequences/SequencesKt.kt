@file:JvmName("SequencesKt")

package kotlin.sequences

import account.AccountSettingsViewModel
import compose.ComposeEffects
import filter.DialogState
import xml.ContentUpdater

/**
 * Wraps the sequence without copying, so every iteration of the result reruns the sequence's
 * pipeline.
 */
fun <T> a(sequence: Sequence<T>): Iterable<T> = sequence.asIterable()

/**
 * Walks the sequence until the first match, so an infinite sequence without a match never returns.
 */
fun b(sequence: Sequence<ContentUpdater>, element: ContentUpdater): Boolean = sequence.contains(element)

/** Returns a sequence containing distinct elements from the given sequence. */
fun <T, R> c(sequence: TransformingSequence<T, R>): DistinctSequence<R, R> = sequence.distinct() as DistinctSequence<R, R>

/** Returns a sequence containing distinct elements from the given sequence, using the specified [selector] function to produce the values used for comparing elements. */
fun <T, K> d(sequence: Sequence<T>, selector: (T) -> K): DistinctSequence<T, K> = sequence.distinctBy(selector) as DistinctSequence<T, K>

/**
 * Lazy: the predicate runs only as elements are pulled, and the cast holds because filter returns
 * a filtering sequence.
 */
fun <T> e(sequence: Sequence<T>, predicate: (T) -> Boolean): FilteringSequence<T> = sequence.filter(predicate) as FilteringSequence<T>

/** Returns an empty sequence. */
fun <T> emptySequence(): Sequence<T> = kotlin.sequences.EmptySequence

/**
 * Keeps only elements that are instances of the given class; others are dropped, not rejected.
 */
fun f(sequence: ComposeEffects): FilteringSequence<AccountSettingsViewModel> =
    sequence.filterIsInstance(AccountSettingsViewModel::class.java) as FilteringSequence<AccountSettingsViewModel>

/** Returns a sequence containing only elements not matching the given [predicate]. */
fun <T> g(sequence: Sequence<T>, predicate: (T) -> Boolean): FilteringSequence<T> = sequence.filterNot(predicate) as FilteringSequence<T>

/** Returns a sequence that filters out elements that are `null`. */
fun <E : Any> h(sequence: FlatteningSequence<*, *, E?>): FilteringSequence<E> = sequence.filterNotNull() as FilteringSequence<E>

/**
 * Returns null both for an empty sequence and when no element passes the filter, so the two cases
 * look the same.
 */
fun <T> i(sequence: FilteringSequence<T>): T? = sequence.firstOrNull()

/**
 * Each element expands to an inner sequence that is drained before the next element is
 * transformed.
 */
fun <T, R> j(sequence: Sequence<T>, transform: (T) -> Sequence<R>): FlatteningSequence<T, Sequence<R>, R> =
    sequence.flatMap(transform) as FlatteningSequence<T, Sequence<R>, R>

/**
 * Same as the sequence variant, but each element expands to an Iterable.
 */
fun <T, R> k(sequence: Sequence<T>, transform: (T) -> Iterable<R>): FlatteningSequence<T, Iterable<R>, R> =
    sequence.flatMap(transform) as FlatteningSequence<T, Iterable<R>, R>

/**
 * A null seed gives an empty sequence; otherwise generation stops at the first null from the
 * function, and the result can be iterated only once.
 */
fun l(seed: DialogState?, nextFunction: (DialogState) -> DialogState?): Sequence<DialogState> = generateSequence(seed, nextFunction)

/**
 * Consumes the whole sequence, so it never returns for an infinite one.
 */
fun <T> m(sequence: Sequence<T>, separator: String): String = sequence.joinToString(separator)

/**
 * Lazy mapping: the transform runs again on every iteration of the result.
 */
fun <T, R> n(sequence: Sequence<T>, transform: (T) -> R): TransformingSequence<T, R> = sequence.map(transform) as TransformingSequence<T, R>

/**
 * The index counts from zero in source order.
 */
fun <T, R> o(sequence: Sequence<T>, transform: (index: Int, T) -> R): TransformingIndexedSequence<T, R> =
    sequence.mapIndexed(transform) as TransformingIndexedSequence<T, R>

/**
 * Elements the transform maps to null are dropped, so the result may be shorter than the source.
 */
fun <T, R : Any> p(sequence: Sequence<T>, transform: (T) -> R?): FilteringSequence<R> = sequence.mapNotNull(transform) as FilteringSequence<R>

/** Returns a sequence of all elements of the original sequence followed by the given [elements]. */
fun <T> q(sequence: FlatteningSequence<*, *, T>, elements: List<T>): FlatteningSequence<*, *, T> =
    sequence.plus(elements) as FlatteningSequence<*, *, T>

/** Returns a sequence of all elements of the original sequence followed by all elements of [other]. */
fun <T> r(sequence: Sequence<T>, other: Sequence<T>): FlatteningSequence<*, *, T> = sequence.plus(other) as FlatteningSequence<*, *, T>

/** Returns a sequence of all elements of the original sequence followed by the given [element]. */
fun <T, R> s(sequence: TransformingSequence<T, R>, element: R): FlatteningSequence<*, *, R> = sequence.plus(element) as FlatteningSequence<*, *, R>

/** Builds a sequence lazily by running [builderAction]. */
fun <T> t(builderAction: suspend SequenceScope<T>.() -> Unit): Sequence<T> = sequence(builderAction)

/**
 * Reads every element before yielding the first, so it cannot end on an infinite sequence; the
 * sort is stable.
 */
fun <T> u(sequence: Sequence<T>, comparator: Comparator<in T>): Sequence<T> = sequence.sortedWith(comparator)

/** Returns a sequence containing first elements satisfying the given [predicate]. */
fun <T> v(sequence: Sequence<T>, predicate: (T) -> Boolean): TakeWhileSequence<T> = sequence.takeWhile(predicate) as TakeWhileSequence<T>

/**
 * Forces the whole pipeline and returns a new list the caller may mutate.
 */
fun <T, R> w(sequence: TransformingSequence<T, R>): MutableList<R> = sequence.toMutableList()

/**
 * Duplicates collapse to one entry and first-seen order is kept.
 */
fun <T, R> x(sequence: TransformingSequence<T, R>): Set<R> = sequence.toSet()
