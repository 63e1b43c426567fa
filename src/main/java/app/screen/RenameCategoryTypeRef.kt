/*
 * Carries the RenameCategory type so Injekt can find its instance.
 */
package app.screen

import domain.RenameCategory
import uy.kohesive.injekt.api.FullTypeReference

class RenameCategoryTypeRef : FullTypeReference<RenameCategory>()
