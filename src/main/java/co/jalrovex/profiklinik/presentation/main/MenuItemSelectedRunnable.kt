/*
 * Handles a drawer tag: telemedicine opens the terms dialog until profileRepository reports the
 * terms accepted, and any other tag, or accepted terms, selects that item.
 */
package co.jalrovex.profiklinik.presentation.main

class MenuItemSelectedRunnable(
        private val presenter: DrawerPresenter,
        private val tag: String
): Runnable {
    override fun run() {
        with (presenter) {
            if(tag == "telemedicine" && !profileInteractor.profileRepository.isTelemedTermsAccepted()) {
                viewState.showTelemedTermsDialog()
            } else {
                viewState.selectMenuItem(tag)
            }
        }
    }
}
