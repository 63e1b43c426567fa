/*
 * Captures the full generic type of Application for Injekt lookups.
 */
package app.source.remote

import android.app.Application
import uy.kohesive.injekt.api.FullTypeReference

class ApplicationTypeRef : FullTypeReference<Application>()
