/*
 * Captures the full generic type SourceManager as an Injekt type reference.
 */
package app.cover

import app.source.SourceManager
import uy.kohesive.injekt.api.FullTypeReference

class SourceTypeRef : FullTypeReference<SourceManager>()
