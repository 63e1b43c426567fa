/*
 * Wraps PrefsHolder as a full Injekt type reference for generic lookups.
 */
package app.di2

import app.storage.PrefsHolder
import uy.kohesive.injekt.api.FullTypeReference

class PrefsHolderTypeRef : FullTypeReference<PrefsHolder>()
