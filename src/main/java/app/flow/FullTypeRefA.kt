/*
 * Subclassing FullTypeReference captures ServiceRegistry as a full type token for Injekt.
 */
package app.flow

import app.registry.ServiceRegistry

import uy.kohesive.injekt.api.FullTypeReference

class FullTypeRefA : FullTypeReference<ServiceRegistry>()
