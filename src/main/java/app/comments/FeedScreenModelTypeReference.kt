package app.comments

import app.dto.CommunityApi
import uy.kohesive.injekt.api.FullTypeReference

/**
 * Carries the full generic type of CommunityApi so Injekt can resolve it by type.
 */
class FeedScreenModelTypeReference : FullTypeReference<CommunityApi>()
