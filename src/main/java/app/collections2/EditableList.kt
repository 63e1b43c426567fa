/*
 * Gives MutableList a name in this package without adding any members.
 */
package app.collections2

interface EditableList<E> : MutableList<E>
