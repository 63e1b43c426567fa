/*
 * Injekt type token that keeps the full type UserRepository for dependency lookups.
 */
package app.community2

import user.UserRepository
import uy.kohesive.injekt.api.FullTypeReference

internal class OtherServiceTypeRef : FullTypeReference<UserRepository>()
