/*
 * Groups the Cicerone screens of the login flow, and each nested class creates a new fragment
 * whenever the navigator asks for it. LoginFlowScreen gives the container fragment, and the other
 * three are opened inside it by the flow's router. The outer class has no state.
 */
package co.jalrovex.login.presentation.navigation

import androidx.fragment.app.Fragment
import co.jalrovex.login.presentation.city_selection.CitySelectionFragment
import co.jalrovex.login.presentation.code.CodeFragment
import co.jalrovex.login.presentation.main.LoginFragment
import co.jalrovex.login.presentation.phone.PhoneFragment
import ru.terrakok.cicerone.android.support.SupportAppScreen

class LoginScreens {
    class LoginFlowScreen : SupportAppScreen() {
        override fun getFragment(): Fragment = LoginFragment()
    }

    class CitySelectionScreen : SupportAppScreen() {
        override fun getFragment(): Fragment = CitySelectionFragment()
    }

    class LoginPhoneScreen : SupportAppScreen() {
        override fun getFragment(): Fragment = PhoneFragment()
    }

    class LoginCodeScreen : SupportAppScreen() {
        override fun getFragment(): Fragment = CodeFragment()
    }
}
