/*
 * Injekt type reference that keeps the full DataLoader type for lookups.
 */
package app.ui.library

import model.DataLoader
import uy.kohesive.injekt.api.FullTypeReference

class ScreenStateTypeReference2 : FullTypeReference<DataLoader>()
