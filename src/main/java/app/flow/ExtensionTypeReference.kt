/*
 * Type token that lets Injekt resolve ExtensionInfo by its full generic type.
 */
package app.flow

import sync.ExtensionInfo
import uy.kohesive.injekt.api.FullTypeReference

class ExtensionTypeReference : FullTypeReference<ExtensionInfo>()
