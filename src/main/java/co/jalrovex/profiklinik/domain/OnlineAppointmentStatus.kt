/*
 * Three online appointment states; by declared order, NEW has the highest ordinal.
 */
package co.jalrovex.profiklinik.domain

enum class OnlineAppointmentStatus {
	AWAITING_CONNECTION,
	COMPLETE,
	NEW
}
