package co.jalrovex.login.data

import com.google.gson.annotations.SerializedName

/**
 * token may be null, and that null is stored as is.
 */
data class LoginInfoEntity(
    @SerializedName("token")
    val token: String?,

    @SerializedName("new_user")
    val newUser: Boolean
)
