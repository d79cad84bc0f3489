/*
 * Dialog that asks the user to accept the telemed terms. Accepting notifies the parent fragment
 * when it implements TelemedTermsInterface, and cancelling just closes the dialog. The read button
 * opens the eula_url link through the injected user-flow router.
 */
package co.jalrovex.profiklinik.presentation.telemed

import android.app.Dialog
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import co.jalrovex.profiklinik.R
import co.jalrovex.profiklinik.navigation.Screens
import co.jalrovex.profiklinik.toothpick.UserFlowRouter

import javax.inject.Inject

import ru.terrakok.cicerone.Router

import toothpick.Toothpick

class TelemedTermsDialogFragment : DialogFragment() {

    @UserFlowRouter
    @Inject
    lateinit var router: Router

    interface TelemedTermsInterface {
        fun onTermsAccepted()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate and well before onCreateDialog, so router is set
        // when the read button is pressed. requireContext works here because the fragment is
        // already attached.
        Toothpick.inject(this, Toothpick.openScopes(requireContext().applicationContext, "user_scope"))
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.telemed_terms_title)
            .setMessage(R.string.telemed_terms_message)
            .setPositiveButton(R.string.telemed_terms_accept) { _, _ ->
                (parentFragment as? TelemedTermsInterface)?.onTermsAccepted()
            }
            .setNegativeButton(R.string.telemed_terms_cancel, null)
            .setNeutralButton(R.string.telemed_terms_read) { _, _ ->
                router.navigateTo(Screens.LinkScreen(getString(R.string.eula_url)))
            }
            .create()
}
