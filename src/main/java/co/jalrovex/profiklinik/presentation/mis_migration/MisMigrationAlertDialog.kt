/*
 * Bottom sheet that clears the token in the injected AuthHolder when its view is created. It
 * offers two buttons: one asks the parent fragment to open the profile, and the other only closes
 * the sheet. Its dependencies come from the "user_scope" Toothpick scope.
 */
package co.jalrovex.profiklinik.presentation.mis_migration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import co.jalrovex.network.AuthHolder
import co.jalrovex.profiklinik.R

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import javax.inject.Inject

import toothpick.Toothpick

class MisMigrationAlertDialog : BottomSheetDialogFragment() {

    @Inject
    lateinit var oldAuthHolder: AuthHolder

    interface Callback {
        fun onOpenProfileClicked()
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before onViewCreated reads oldAuthHolder, or the lateinit access
        // throws.
        Toothpick.inject(
            this,
            Toothpick.openScopes(requireContext().applicationContext, "user_scope")
        )
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_mis_migration_alert, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // This runs on every view creation, including recreation, so the token is cleared whenever
        // the sheet is shown.
        oldAuthHolder.token = null

        requireView().findViewById<Button>(R.id.btnOpenProfile).setOnClickListener {
            (parentFragment as? Callback)?.onOpenProfileClicked()
            dismiss()
        }

        requireView().findViewById<Button>(R.id.btnClose).setOnClickListener {
            dismiss()
        }

    }

}
