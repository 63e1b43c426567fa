package app.cover

import app.extension.ExtensionInfo
import uy.kohesive.injekt.api.FullTypeReference

/** Injekt type token for [ExtensionInfo]. */
class ExtensionTypeReference : FullTypeReference<ExtensionInfo>()
