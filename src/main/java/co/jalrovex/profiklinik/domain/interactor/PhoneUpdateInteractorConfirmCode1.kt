package co.jalrovex.profiklinik.domain.interactor

import io.reactivex.functions.Function

class PhoneUpdateInteractorConfirmCode1(private val interactor: PhoneUpdateInteractor) :
    Function<String, String> {
    /**
     * Ignores the password and returns the stored phone; it throws if no phone was stored.
     */
    override fun apply(password: String) = interactor.phone!!
}
