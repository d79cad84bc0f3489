/*
 * Priced service tied to a category by categoryId; its appointment duration may be null.
 */
package co.jalrovex.profiklinik.domain

data class PriceEntity(
	val id: Int,
	val categoryId: Int,
	val title: String,
	val kind: String,
	val price: Double,
	val appointmentDurationSeconds: Int?
)
