/*
 * Immutable, covariant holder of a single value, compared by value.
 */
package co.jalrovex.core.toothpick

data class PrimitiveWrapper<out T>(val value: T)
