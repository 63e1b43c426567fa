/*
 * Injekt type reference that captures the full type UpdateProfile.
 */
package app.profile2

import uy.kohesive.injekt.api.FullTypeReference
import account2.UpdateProfile

class ChapterListTypeReference : FullTypeReference<UpdateProfile>()
