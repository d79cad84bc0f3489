/*
 * Immutable value identifying a city by its id, name and server path.
 */
package co.jalrovex.core.domain

data class CityEntity(
    val id: Int,
    val name: String,
    val serverPath: String
)
