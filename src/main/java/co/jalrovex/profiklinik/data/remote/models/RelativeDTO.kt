/*
 * Gson-mapped relative whose snake_case JSON keys map to camelCase properties. Every field has a
 * default, so absent keys leave id at 0 and the rest null.
 */
package co.jalrovex.profiklinik.data.remote.models

import co.jalrovex.profiklinik.data.Sex

import com.google.gson.annotations.SerializedName

data class RelativeDTO(
    @SerializedName("id")
    var id: Int = 0,

    @SerializedName("phone")
    var phone: String? = null,

    @SerializedName("last_name")
    var lastName: String? = null,

    @SerializedName("first_name")
    var firstName: String? = null,

    @SerializedName("middle_name")
    var middleName: String? = null,

    @SerializedName("birthday")
    var birthday: String? = null,

    @SerializedName("sex")
    var gender: Sex? = null
)
