/*
 * Gives MutableSet a name in this package without adding any members.
 */
package app.collections2

interface EditableSet<E> : MutableSet<E>
