/*
 * Injekt type reference that captures the full type Logout.
 */
package app.profile2

import uy.kohesive.injekt.api.FullTypeReference
import account2.Logout

class SourceTypeReference : FullTypeReference<Logout>()
