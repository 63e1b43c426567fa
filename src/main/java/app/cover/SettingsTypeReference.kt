/*
 * Subclassing FullTypeReference captures the full generic type UserRepository for Injekt lookups.
 */
package app.cover

import user.UserRepository
import uy.kohesive.injekt.api.FullTypeReference

class SettingsTypeReference : FullTypeReference<UserRepository>()
