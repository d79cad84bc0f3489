package co.jalrovex.profiklinik.domain.interactor

import io.reactivex.functions.Function

class PhoneUpdateInteractorConfirmCode1(private val interactor: PhoneUpdateInteractor) :
    Function<String, String> {
    /**
     * Ignores the confirmed phone and returns the stored phone; it throws if no phone was stored.
     */
    override fun apply(confirmedPhone: String) = interactor.phone!!
}
