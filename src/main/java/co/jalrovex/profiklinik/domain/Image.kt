/*
 * Image reference by URL, with integer width and height, listed by Doctor.
 */
package co.jalrovex.profiklinik.domain

data class Image(
	val url: String,
	val width: Int,
	val height: Int
)
