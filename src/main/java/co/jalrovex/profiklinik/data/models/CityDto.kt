/*
 * Gson-mapped city whose id, name and serverPath are each read from the JSON key of the same name.
 */
package co.jalrovex.profiklinik.data.models

import com.google.gson.annotations.SerializedName

data class CityDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("serverPath")
    val serverPath: String
)
