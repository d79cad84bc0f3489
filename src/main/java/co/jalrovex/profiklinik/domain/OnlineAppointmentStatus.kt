package co.jalrovex.profiklinik.domain

/**
 * This is public, unlike the other domain types here, so code outside the module can see it.
 */
enum class OnlineAppointmentStatus {
	AWAITING_CONNECTION,
	COMPLETE,
	NEW
}
