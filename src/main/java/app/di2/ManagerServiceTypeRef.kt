/*
 * Wraps ManagerService as a full Injekt type reference for generic lookups.
 */
package app.di2

import app.flow.ManagerService
import uy.kohesive.injekt.api.FullTypeReference

class ManagerServiceTypeRef : FullTypeReference<ManagerService>()
