/*
 * Captures ComposedModifierFactory's full generic type for Injekt lookups by Type.
 */
package app.startup2

import modifiers.ComposedModifierFactory

import uy.kohesive.injekt.api.FullTypeReference

internal class AppServiceTypeRef : FullTypeReference<ComposedModifierFactory>()
