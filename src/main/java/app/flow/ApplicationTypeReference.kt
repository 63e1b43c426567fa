/*
 * Captures the Application type as a full type token for Injekt lookups.
 */
package app.flow

import android.app.Application
import uy.kohesive.injekt.api.FullTypeReference

class ApplicationTypeReference : FullTypeReference<Application>()
