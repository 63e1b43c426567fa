/*
 * Injekt full type reference used as the lookup key for RegisterWithNickname.
 */
package app.register

import account2.RegisterWithNickname
import uy.kohesive.injekt.api.FullTypeReference

class RegisterUserTypeRef : FullTypeReference<RegisterWithNickname>()
