/*
 * Captures PreferenceHelper's full type; ServiceProviderLambda resolves it for tag 0.
 */
package app.startup2

import helpers.PreferenceHelper

import uy.kohesive.injekt.api.FullTypeReference

internal class PreferenceHelperTypeRef : FullTypeReference<PreferenceHelper>()
