/*
 * Shows the city-change alert layout as a bottom sheet with its own theme. When the continue
 * button is pressed, it notifies the hosting parent fragment and then closes.
 */
package co.jalrovex.profiklinik.presentation.city_change

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import co.jalrovex.profiklinik.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class CityChangeAlertDialog : BottomSheetDialogFragment() {

    interface Callback {
        fun onContinueClicked()
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.dialog_city_change_alert, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val btnContinue = requireView().findViewById<Button>(R.id.btnContinue)
        btnContinue.setOnClickListener {
            (parentFragment as? Callback)?.onContinueClicked()
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
