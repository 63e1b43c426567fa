/*
 * Injekt type reference that captures the full type UserRepository.
 */
package app.profile2

import uy.kohesive.injekt.api.FullTypeReference
import user.UserRepository

class ReaderSettingsTypeReference : FullTypeReference<UserRepository>()
