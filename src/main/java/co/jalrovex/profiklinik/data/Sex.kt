/*
 * Maps the JSON values female and male to enum constants through Gson.
 */
package co.jalrovex.profiklinik.data

import com.google.gson.annotations.SerializedName

enum class Sex {

  @SerializedName("female")
  FEMALE,

  @SerializedName("male")
  MALE
}
