/*
 * Navigation screen passing relativeId and the nullable relativeName to SingleRelativeFragment
 * under relative_id and relative_name; a null name is stored as null in the Bundle.
 */
package co.jalrovex.profiklinik.navigation.screens

import androidx.core.os.bundleOf

import co.jalrovex.profiklinik.presentation.relative.SingleRelativeFragment

import ru.terrakok.cicerone.android.support.SupportAppScreen

data class SingleRelativeScreen(val relativeId: Int, val relativeName: String?) : SupportAppScreen() {

    override fun getFragment() = SingleRelativeFragment().apply {
        arguments = bundleOf(
                Pair("relative_id", relativeId),
                Pair("relative_name", relativeName)
        )
    }
}
