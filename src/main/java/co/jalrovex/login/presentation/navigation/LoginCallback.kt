/*
 * Single-method interface whose implementers get a no-argument onSuccess call.
 */
package co.jalrovex.login.presentation.navigation

interface LoginCallback {
    fun onSuccess()
}
