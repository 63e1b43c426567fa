/*
 * Carries a full Injekt type reference for UserRepository.
 */
package app.wallet

import user.UserRepository
import uy.kohesive.injekt.api.FullTypeReference

class ServiceTypeReference: FullTypeReference<UserRepository>()
