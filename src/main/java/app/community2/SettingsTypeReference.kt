/*
 * A type token that lets Injekt resolve UserRepository by its full generic type.
 */
package app.community2

import user.UserRepository
import uy.kohesive.injekt.api.FullTypeReference

class SettingsTypeReference : FullTypeReference<UserRepository>()
