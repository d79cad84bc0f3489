/*
 * Groups whether a screen is available, the text to show on it, and a Phone.
 */
package co.jalrovex.profiklinik.domain.entities

data class LabEntity(
    val screenAvailable: Boolean,
    val screenText: String,
    val phone: Phone
)
