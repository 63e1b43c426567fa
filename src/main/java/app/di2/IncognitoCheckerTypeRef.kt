/*
 * Wraps IncognitoChecker as a full Injekt type reference for generic lookups.
 */
package app.di2

import app.settings2.IncognitoChecker
import uy.kohesive.injekt.api.FullTypeReference

class IncognitoCheckerTypeRef : FullTypeReference<IncognitoChecker>()
