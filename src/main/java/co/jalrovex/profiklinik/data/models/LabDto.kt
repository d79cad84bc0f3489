/*
 * Gson-mapped lab data where every field has a default, so any key missing from the JSON leaves
 * false or null.
 */
package co.jalrovex.profiklinik.data.models

import com.google.gson.annotations.SerializedName

data class LabDto(

    @SerializedName("screen_available")
    var screenAvailable: Boolean = false,

    @SerializedName("screen_text")
    var screenText: String? = null,

    @SerializedName("phone")
    var phone: String? = null
)
