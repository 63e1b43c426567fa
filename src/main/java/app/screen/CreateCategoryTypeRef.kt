/*
 * Carries the CreateCategory type so Injekt can find its instance.
 */
package app.screen

import domain.CreateCategory
import uy.kohesive.injekt.api.FullTypeReference

class CreateCategoryTypeRef : FullTypeReference<CreateCategory>()
