/*
 * Captures the full Application type so Injekt can resolve it by type.
 */
package app.proxy2

import android.app.Application
import uy.kohesive.injekt.api.FullTypeReference

class ApplicationTypeReference : FullTypeReference<Application>()
