/*
 * Doctor record in which the description, photo and online consultation price may be null.
 */
package co.jalrovex.profiklinik.domain

data class Doctor(
	val id: Int,
	val name: String,
	val position: String,
	val description: String?,
	val photo: String?,
	val images: List<Image>,
	val onlineConsultPrice: Double?
)
