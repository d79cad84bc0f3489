package co.jalrovex.login.data

import com.google.gson.annotations.SerializedName

/**
 * token may be null, and then nothing is stored.
 */
data class LoginInfoEntity(
    @SerializedName("token")
    val token: String?,

    @SerializedName("new_user")
    val newUser: Boolean
)
