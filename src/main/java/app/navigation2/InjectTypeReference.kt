/*
 * Captures InjectedModel as a full generic type reference for Injekt lookups.
 */
package app.navigation2

import model.InjectedModel
import uy.kohesive.injekt.api.FullTypeReference

class InjectTypeReference : FullTypeReference<InjectedModel>()
