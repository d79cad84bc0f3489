/*
 * Toothpick module that hands out the given PhoneUpdateCallback instance and makes
 * PhoneUpdateInteractor a single shared instance within the scope that installs it.
 */
package co.jalrovex.profiklinik.toothpick

import co.jalrovex.profiklinik.domain.interactor.PhoneUpdateInteractor
import co.jalrovex.profiklinik.navigation.PhoneUpdateCallback

import toothpick.config.Module

class PhoneUpdateModule(
    phoneUpdateCallback: PhoneUpdateCallback) : Module() {

    init {
        bind(PhoneUpdateCallback::class.java).toInstance(phoneUpdateCallback)
        bind(PhoneUpdateInteractor::class.java).singletonInScope()
    }
}
