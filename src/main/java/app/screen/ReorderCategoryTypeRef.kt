/*
 * Carries the ReorderCategory type so Injekt can find its instance.
 */
package app.screen

import domain.ReorderCategory
import uy.kohesive.injekt.api.FullTypeReference

class ReorderCategoryTypeRef : FullTypeReference<ReorderCategory>()
