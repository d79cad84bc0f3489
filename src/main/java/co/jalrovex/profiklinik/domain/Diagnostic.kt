/*
 * Holds a diagnostic's id, name and photo string, none of them nullable.
 */
package co.jalrovex.profiklinik.domain

data class Diagnostic(
    val id: Int,
    val name: String,
    val photo: String
)
