/*
 * Injekt full type reference that keys a binding by the type Any.
 */
package app.register

import uy.kohesive.injekt.api.FullTypeReference

class AnyTypeRefOne : FullTypeReference<Any>()
