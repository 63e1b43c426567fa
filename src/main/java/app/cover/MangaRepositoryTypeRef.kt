/*
 * Captures the full generic type CommentApi as an Injekt type reference.
 */
package app.cover

import app.dto.CommentApi
import uy.kohesive.injekt.api.FullTypeReference

class MangaRepositoryTypeRef : FullTypeReference<CommentApi>()
