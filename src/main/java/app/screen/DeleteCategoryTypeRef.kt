/*
 * Carries the DeleteCategory type so Injekt can find its instance.
 */
package app.screen

import domain.DeleteCategory
import uy.kohesive.injekt.api.FullTypeReference

class DeleteCategoryTypeRef : FullTypeReference<DeleteCategory>()
