/*
 * Pairs a Doctor with a Clinic in one presentation value.
 */
package co.jalrovex.profiklinik.presentation

import co.jalrovex.profiklinik.domain.Clinic
import co.jalrovex.profiklinik.domain.Doctor

data class DoctorModel(
  val doctor: Doctor,
  val clinic: Clinic
)
