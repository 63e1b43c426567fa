/*
 * Injekt full type reference used as the lookup key for UserRepository.
 */
package app.register

import user.UserRepository
import uy.kohesive.injekt.api.FullTypeReference

class UserRepositoryTypeRef : FullTypeReference<UserRepository>()
