/*
 * Opens PhoneUpdateCodeScreen once the code request succeeds; the emitted number is not used.
 */
package co.jalrovex.profiklinik.presentation.personal.profile.phone

import co.jalrovex.profiklinik.navigation.Screens

import io.reactivex.functions.Consumer

class SendCodeNavigateConsumer(
    private val presenter: PhoneUpdatePresenter
) : Consumer<Int> {

    override fun accept(t: Int?) {
        presenter.router.navigateTo(Screens.PhoneUpdateCodeScreen())
    }
}
