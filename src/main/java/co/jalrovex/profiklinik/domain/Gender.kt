/*
 * Two gender values, used by the nullable gender field of Profile.
 */
package co.jalrovex.profiklinik.domain

enum class Gender {
	MALE,
	FEMALE
}
