/*
 * Injekt full type reference used as the lookup key for Logout.
 */
package app.register

import account2.Logout
import uy.kohesive.injekt.api.FullTypeReference

class LogoutTypeRef : FullTypeReference<Logout>()
