package app.task

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The week's sign-in ("signin" of the welfare index): days signed in a row and the week's days. */
@Serializable
@SerialName("SignInInfo")
data class SignInInfo(
    @SerialName("sign_num") val signNum: Int = 0,
    val list: List<WeekSigninItem> = emptyList(),
)
