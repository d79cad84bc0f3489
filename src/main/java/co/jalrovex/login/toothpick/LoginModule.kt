/*
 * Builds the login scope's bindings around a callback passed in by the caller.
 */
package co.jalrovex.login.toothpick

import co.jalrovex.login.data.repository.LoginDataRepository
import co.jalrovex.login.domain.interactor.LoginInteractor
import co.jalrovex.login.domain.repository.LoginRepository
import co.jalrovex.login.presentation.navigation.LoginCallback
import toothpick.config.Module

class LoginModule(loginCallback: LoginCallback) : Module() {
    
    init {
        bind(LoginRepository::class.java).to(LoginDataRepository::class.java)
        // A single LoginInteractor is shared within the scope that installs this module.
        bind(LoginInteractor::class.java).singletonInScope()
        
        bind(LoginCallback::class.java).toInstance(loginCallback)
    }
}
