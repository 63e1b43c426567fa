/*
 * Lists the four push categories, each with the preference key under which LaunchArgs stores its
 * on/off flag.
 */
package app.jobs

/** A push category that the notification settings switch on and off (the subscribe jobs hand one to [LaunchArgs.subscribe]). */
enum class AccountUiState(val key: String) {
    NEW_CHAPTER("push_new_chapter"),
    RECOMMEND("push_recommend"),
    ACTIVITY("push_activity"),
    SYSTEM("push_system"),
}
