/*
 * Type token that carries the plain type Any for Injekt lookups.
 */
package comics

import uy.kohesive.injekt.api.FullTypeReference

class ErasedTypeRef : FullTypeReference<Any>()
