/*
 * Navigation screen whose fragment receives selectAfterCreate under the select_after_create key;
 * as a data class, screens with equal flags compare equal.
 */
package co.jalrovex.profiklinik.navigation.screens

import androidx.core.os.bundleOf

import co.jalrovex.profiklinik.presentation.relativeregistration.RelativeRegistrationFragment

import ru.terrakok.cicerone.android.support.SupportAppScreen

data class RelativeRegistrationScreen(val selectAfterCreate: Boolean) : SupportAppScreen() {

    override fun getFragment() = RelativeRegistrationFragment().apply {
        arguments = bundleOf(
                Pair("select_after_create", selectAfterCreate)
        )
    }
}
