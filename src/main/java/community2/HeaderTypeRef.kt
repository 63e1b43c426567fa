/*
 * Captures the full generic type DataLoader as an Injekt type reference.
 */
package community2

import model.DataLoader
import uy.kohesive.injekt.api.FullTypeReference

class HeaderTypeRef : FullTypeReference<DataLoader>()
