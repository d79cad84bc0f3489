/*
 * Pairs a category id with its name, and Appointment uses it as the specialty.
 */
package co.jalrovex.profiklinik.domain

data class Category(
        val id: Int,
        val name: String
)
