/*
 * Contract for screens that are asked to handle a back press and answer with a Boolean.
 */
package co.jalrovex.core.presentation

interface BackPressListener {
    fun onBackPressed(): Boolean
}
