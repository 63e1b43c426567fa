/*
 * Carries the GetCategories type so Injekt can find its instance.
 */
package app.screen

import domain.GetCategories
import uy.kohesive.injekt.api.FullTypeReference

class CategoriesTypeRef : FullTypeReference<GetCategories>()
