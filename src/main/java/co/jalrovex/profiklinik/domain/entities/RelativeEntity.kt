/*
 * Describes a relative account with an optional phone, name parts, birthday and gender.
 */
package co.jalrovex.profiklinik.domain.entities

import co.jalrovex.profiklinik.domain.Gender
import org.joda.time.LocalDate

data class RelativeEntity(
    val id: Int,
    val phone: String?,
    val lastName: String,
    val firstName: String,
    val middleName: String,
    val birthday: LocalDate,
    val gender: Gender
) {

    /**
     * Computed once at construction by joining the last, first and middle names with single
     * spaces.
     */
    val fullName: String = "$lastName $firstName $middleName"
}
