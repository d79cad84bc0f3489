/*
 * Two specialty kinds that Gson reads as "diagnostic" or "doctor"; toString returns the lowercased
 * constant name.
 */
package co.jalrovex.profiklinik.data

import com.google.gson.annotations.SerializedName
import java.util.Locale

enum class SpecialtyType {
    @SerializedName("diagnostic")
    DIAGNOSTIC,
    @SerializedName("doctor")
    DOCTOR;
    override fun toString(): String = super.toString().lowercase(Locale.getDefault())
}
