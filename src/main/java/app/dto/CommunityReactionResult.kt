/*
 * Carries a reaction's active state and count; both default to null.
 */
package app.dto

data class CommunityReactionResult(val active: Boolean? = null, val count: Int? = null)
