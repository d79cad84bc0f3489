/*
 * Moxy dialog fragment whose dialog is a Material BottomSheetDialog, built with the fragment's
 * context and theme, so subclasses show as bottom sheets.
 */
package co.jalrovex.core.moxy

import android.app.Dialog
import android.os.Bundle

import com.google.android.material.bottomsheet.BottomSheetDialog

open class MvpAppCompatBottomDialogFragment : MvpAppCompatDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }
}
