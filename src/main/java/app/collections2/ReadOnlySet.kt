/*
 * Read-only Set alias; covariant E allows ReadOnlySet<Int> where ReadOnlySet<Number> is expected.
 */
package app.collections2

interface ReadOnlySet<out E> : Set<E>
