/*
 * Gives Injekt a full generic type reference for resolving ModuleRegistry.
 */
package app.cover

import app.feature.modules.ModuleRegistry
import uy.kohesive.injekt.api.FullTypeReference

class CommentUserTypeReference : FullTypeReference<ModuleRegistry>()
