/*
 * Holds a specialty's id and name as Gson reads them from JSON.
 */
package co.jalrovex.profiklinik.data

import com.google.gson.annotations.SerializedName

data class SpecialtyNetworkModel(

    @SerializedName("id")
    val id: Int = 0,

    @SerializedName("name")
    val name: String? = null

)
