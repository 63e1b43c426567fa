package app.comments

import app.dto.CommentApi
import uy.kohesive.injekt.api.FullTypeReference

/**
 * Carries the full generic type of CommentApi so Injekt can resolve it by type.
 */
class FeedRepositoryTypeReference : FullTypeReference<CommentApi>()
