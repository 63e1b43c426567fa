/*
 * Injekt type key the screen model uses to resolve its Register service.
 */
package app.register

import account2.Register
import uy.kohesive.injekt.api.FullTypeReference

class LoginUserTypeReference : FullTypeReference<Register>()
