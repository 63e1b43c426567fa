package app.register

import repository.UserRepository
import uy.kohesive.injekt.api.FullTypeReference

/**
 * Type token for injecting UserRepository, keeping its full generic type.
 */
class UserRepositoryTypeRef : FullTypeReference<UserRepository>()
