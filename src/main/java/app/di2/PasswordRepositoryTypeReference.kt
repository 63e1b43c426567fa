/*
 * Keeps the full generic type of PasswordRepository for Injekt lookups, as InjektProvider index 1
 * uses.
 */
package app.di2

import app.data.PasswordRepository
import uy.kohesive.injekt.api.FullTypeReference

class PasswordRepositoryTypeReference : FullTypeReference<PasswordRepository>()
