package app.comments

/** Tabs of a user's page; the ordinals (COMMENTS 1, POSTS 3) are what the feed collectors switch on. */
enum class CommunityTab { WORKS, COMMENTS, TOPICS, POSTS }
