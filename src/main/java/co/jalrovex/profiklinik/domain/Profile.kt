/*
 * User profile in which only phone is required, every other field may be null, and birthday is a
 * Joda DateTime.
 */
package co.jalrovex.profiklinik.domain

import co.jalrovex.core.domain.CityEntity
import org.joda.time.DateTime

data class Profile(
	val city: CityEntity?,
	val clinic: Clinic?,
	val phone: String,
	val firstName: String?,
	val lastName: String?,
	val middleName: String?,
	val birthday: DateTime?,
	val gender: Gender?,
	val pushToken: String?
)
