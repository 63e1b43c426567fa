package model

import kotlinx.serialization.Serializable

/** One day of the welfare centre's sign-in list; [status] 1 = signed, 2 = today and open, 0 = not signed. */
@Serializable
data class SignInItem(
    val day: Int,
    val cion: Int,
    val init: Int,
    val isFill: Int,
    val isToday: Int,
    val status: Int,
    val name: String,
)
