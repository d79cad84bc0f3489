/*
 * Receives results from the phone-update screen. On a new phone number it closes
 * phone_update_scope and shows the number on the profile view; on exit it only closes that scope,
 * which openPhoneUpdateScreen opened.
 */
package co.jalrovex.profiklinik.presentation.personal.profile

import co.jalrovex.profiklinik.navigation.PhoneUpdateCallback
import toothpick.Toothpick

class PhoneUpdateListener(val presenter: ProfilePresenter) : PhoneUpdateCallback {

    override fun onPhoneUpdated(newPhone: String) {
        with(presenter) {
            Toothpick.closeScope("phone_update_scope")
            viewState.setPhone(newPhone)
        }
    }

    override fun onExit() {
        Toothpick.closeScope("phone_update_scope")
    }
}
