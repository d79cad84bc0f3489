/*
 * Gson fills this from the code-request response, but only resendDelay is readable.
 */
package co.jalrovex.login.data

import com.google.gson.annotations.SerializedName

data class CodeLifetimeEntity(
    @SerializedName("lifetime")
    private val lifetime: Int,

    @SerializedName("resend_delay")
    val resendDelay: Int
)
