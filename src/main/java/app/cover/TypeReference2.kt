/*
 * Injekt type token keeping the full generic type ModelStore for lookups.
 */
package app.cover

import store.ModelStore
import uy.kohesive.injekt.api.FullTypeReference

class TypeReference2 : FullTypeReference<ModelStore>()
