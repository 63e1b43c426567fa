package app.register

import repository.UserRepository
import uy.kohesive.injekt.api.FullTypeReference

class UserRepositoryTypeReference : FullTypeReference<UserRepository>()
