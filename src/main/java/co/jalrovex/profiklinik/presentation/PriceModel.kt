/*
 * Price entry for display; category and appointment duration in seconds may be null.
 */
package co.jalrovex.profiklinik.presentation

import co.jalrovex.profiklinik.domain.PriceCategoryEntity

data class PriceModel(
  val id: Int,
  val category: PriceCategoryEntity?,
  val title: String,
  val kind: String,
  val price: Double,
  val appointmentDurationSeconds: Int?
)
