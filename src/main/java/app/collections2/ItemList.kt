/*
 * Read-only List alias; covariant E lets ItemList<String> pass as ItemList<Any>.
 */
package app.collections2

interface ItemList<out E> : List<E>
