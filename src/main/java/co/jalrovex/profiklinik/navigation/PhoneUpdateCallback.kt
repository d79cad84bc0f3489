/*
 * Callback for reporting a changed phone number or leaving that flow.
 */
package co.jalrovex.profiklinik.navigation

interface PhoneUpdateCallback {

    fun onPhoneUpdated(phone: String)

    fun onExit()
}
