/*
 * Injekt type key the screen model uses to resolve its UserRepository.
 */
package app.register

import user.UserRepository
import uy.kohesive.injekt.api.FullTypeReference

class UserRepositoryTypeReference : FullTypeReference<UserRepository>()
