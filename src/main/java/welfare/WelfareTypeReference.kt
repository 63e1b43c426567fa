package welfare

import user.UserRepository
import uy.kohesive.injekt.api.FullTypeReference

/** Injekt type token for [UserRepository]. */
class WelfareTypeReference : FullTypeReference<UserRepository>()
