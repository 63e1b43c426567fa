package app.invite

/** State of the fill-in-invite-code screen; [message] is shown once as a snackbar. */
data class InviteCodeState(
    val isLoading: Boolean = false,
    val message: String? = null,
    val error: String? = null,
    val shouldNavigateBack: Boolean = false,
)
