/*
 * Captures the full generic type of ManagerService for Injekt lookups.
 */
package app.injection

import app.flow.ManagerService
import uy.kohesive.injekt.api.FullTypeReference

class ExtraServiceTypeReference : FullTypeReference<ManagerService>()
