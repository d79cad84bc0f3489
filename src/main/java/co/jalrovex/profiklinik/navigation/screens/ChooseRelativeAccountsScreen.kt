/*
 * Navigation screen object that builds a new ChooseRelativeAccountsFragment, with no arguments, on
 * each getFragment call.
 */
package co.jalrovex.profiklinik.navigation.screens

import co.jalrovex.profiklinik.presentation.signup.relativeaccounts.ChooseRelativeAccountsFragment

import ru.terrakok.cicerone.android.support.SupportAppScreen

object ChooseRelativeAccountsScreen : SupportAppScreen() {

    override fun getFragment() = ChooseRelativeAccountsFragment()
}
