/*
 * Models the sign-up patient as either Me or a Relative that wraps a RelativeEntity.
 */
package co.jalrovex.profiklinik.domain.entities

sealed class SignUpPatient {

    object Me : SignUpPatient()

    data class Relative(val account: RelativeEntity) : SignUpPatient()
}
