/*
 * Writes the given value into a shared boolean reference cell from a suspend context.
 */
package app.flow

import kotlin.jvm.internal.Ref

suspend fun booleanRefUpdate(ref: Ref.BooleanRef, value: Boolean) {
    ref.element = value
}
