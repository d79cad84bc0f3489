/*
 * Shows the signed-in user's profile as the view half of a presenter pair: the presenter pushes
 * field values and loading, content or error states in through the setters and show methods, and
 * the fragment sends taps on fields and buttons back to presenter methods or to
 * presenter.viewState. One popup field is shared by the city picker and the clinic picker, so
 * opening either one closes the other. One toast field likewise lets each new message replace the
 * previous one. The presenter must be assigned before initViews runs, because every listener reads
 * it.
 */
package co.jalrovex.profiklinik.presentation.personal.profile

import android.content.DialogInterface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat

import br.com.sapereaude.maskedEditText.MaskedEditText

import co.jalrovex.core.domain.CityEntity
import co.jalrovex.core.extensions.hideKeyboard
import co.jalrovex.core.presentation.BaseFragment
import co.jalrovex.profiklinik.R
import co.jalrovex.profiklinik.domain.Clinic
import co.jalrovex.profiklinik.navigation.Screens
import co.jalrovex.profiklinik.presentation.city_change.CityChangeAlertDialog
import co.jalrovex.profiklinik.presentation.global.initClickListener
import co.jalrovex.profiklinik.widget.ProfileCardItemComponent

import com.google.android.material.button.MaterialButton

/**
 * Implementing CityChangeAlertDialog.Callback lets the city-change dialog, shown as a child
 * fragment, report its confirmation back to this fragment.
 */
class ProfileFragment : BaseFragment(), ProfileView,
    CityChangeAlertDialog.Callback {
    /**
     * Being lateinit, any access before assignment throws UninitializedPropertyAccessException,
     * including from the click listeners set up in initViews.
     */
    lateinit var presenter: ProfilePresenter

    /**
     * Holds whichever picker was built last, city or clinic, so dismissing it here covers both
     * kinds.
     */
    private var clinicPopup: PopupMenu? = null
    /**
     * Kept so the next message can cancel this one instead of waiting behind it.
     */
    private var toast: Toast? = null

    override val layoutRes: Int
        get() = R.layout.fragment_profile_info

    override fun initViews() {
        // vFakeFocus takes the focus away from the input fields
        requireView().findViewById<View>(R.id.vFakeFocus).requestFocus()
        requireView().findViewById<AppCompatEditText>(R.id.etClinic).initClickListener {
            // Clinics are loaded only once, later clicks reuse the cached list
            if (presenter.clinics.isEmpty()) {
                presenter.loadClinics()
            } else {
                // Goes through viewState with the cached list rather than calling
                // showClinicsPicker on this fragment directly.
                presenter.viewState.showClinicsPicker(presenter.clinics)
            }
        }
        requireView().findViewById<MaskedEditText>(R.id.etPhone).initClickListener {
            presenter.openPhoneUpdateScreen()
        }
        requireView().findViewById<AppCompatEditText>(R.id.etCity).initClickListener {
            // Tapping the city does not open a picker; it first asks for confirmation, and a
            // confirmed answer comes back through onContinueClicked.
            presenter.viewState.showCityChangeAlert()
        }

        requireView().findViewById<MaterialButton>(R.id.btnLogout).setOnClickListener {
            // Only the positive button reaches the presenter; cancelling just closes the dialog.
            AlertDialog.Builder(
                requireContext()
            )
                .setTitle(R.string.profile_logout_dialog_message)
                .setPositiveButton(
                    R.string.profile_logout_dialog_confirm
                ) { _: DialogInterface?, _: Int -> presenter.onLogoutClicked() }
                .setNegativeButton(
                    R.string.profile_logout_dialog_cancel
                ) { di: DialogInterface, _: Int -> di.dismiss() }
                .show()
        }
        requireView().findViewById<Button>(R.id.btnReload).setOnClickListener { presenter.loadProfile() }

        requireView().findViewById<MaterialButton>(R.id.btnDeleteProfile).setOnClickListener { presenter.viewState.showDeleteProfileDialog() }

        requireView().findViewById<ConstraintLayout>(R.id.clInfo).setOnClickListener { presenter.userFlowRouter.navigateTo(Screens.InfoScreen) }
    }

    /**
     * Called by CityChangeAlertDialog when the user continues; the presenter decides what follows.
     */
    override fun onContinueClicked() {
        presenter.onChangeCityConfirmed()
    }

    override fun onDestroyView() {
        // An open picker goes with the view it belongs to.
        clinicPopup?.dismiss()
        super.onDestroyView()
    }

    override fun setBirthday(date: String) {
        requireView().findViewById<ProfileCardItemComponent>(R.id.componentBirthday).setContent(date)
    }

    override fun setCity(city: String) {
        requireView().findViewById<AppCompatEditText>(R.id.etCity).setText(city)
    }

    override fun setClinic(name: String) {
        requireView().findViewById<AppCompatEditText>(R.id.etClinic).setText(name)
    }

    override fun setFirstName(firstName: String?) {
        // The three name setters first move focus to the hidden view and close the keyboard, so an
        // incoming value never lands while an input still holds focus with the keyboard open.
        requireView().findViewById<View>(R.id.vFakeFocus).requestFocus()
        requireView().findViewById<View>(R.id.vFakeFocus).hideKeyboard()
        requireView().findViewById<ProfileCardItemComponent>(R.id.componentFirstName).setContent(firstName)
    }

    override fun setGender(gender: String) {
        requireView().findViewById<ProfileCardItemComponent>(R.id.componentGender).setContent(gender)
    }

    override fun setLastName(lastName: String?) {
        requireView().findViewById<View>(R.id.vFakeFocus).requestFocus()
        requireView().findViewById<View>(R.id.vFakeFocus).hideKeyboard()
        requireView().findViewById<ProfileCardItemComponent>(R.id.componentLastName).setContent(lastName)
    }

    override fun setMiddleName(middleName: String?) {
        requireView().findViewById<View>(R.id.vFakeFocus).requestFocus()
        requireView().findViewById<View>(R.id.vFakeFocus).hideKeyboard()
        requireView().findViewById<ProfileCardItemComponent>(R.id.componentMiddleName).setContent(middleName)
    }

    override fun setPhone(phone: String) {
        requireView().findViewById<MaskedEditText>(R.id.etPhone).setText(phone)
    }

    override fun showCitiesPicker(cities: List<CityEntity>) {
        requireView().findViewById<AppCompatEditText>(R.id.etCity).requestFocus()
        // Any popup still open, city or clinic, is closed before the reference is overwritten;
        // otherwise it would stay on screen with nothing tracking it.
        if (clinicPopup != null) {
            clinicPopup!!.dismiss()
        }
        clinicPopup = PopupMenu(
            requireContext(),
            requireView().findViewById(R.id.tilCity)
        )
        for (entity in cities) {
            // The menu item id is the city id, which onCityPicked gets back through itemId. For
            // example, a city with id 7 becomes item 7 and a tap calls onCityPicked(7).
            clinicPopup!!.menu.add(0, entity.id, 0, entity.name)
        }
        clinicPopup!!.show()
        // The listeners are attached right after show(); returning true marks the click as
        // handled.
        clinicPopup!!.setOnMenuItemClickListener { item: MenuItem ->
            presenter.onCityPicked(item.itemId)
            requireView().findViewById<View>(R.id.vFakeFocus).requestFocus()
            true
        }
        // Focus goes back to the hidden view on any dismissal, whether the user picked an item or
        // tapped outside.
        clinicPopup!!.setOnDismissListener { requireView().findViewById<View>(R.id.vFakeFocus).requestFocus() }
    }

    override fun showCityChangeAlert() {
        CityChangeAlertDialog().show(childFragmentManager, null)
    }

    override fun showClinicsPicker(clinics: List<Clinic>) {
        requireView().findViewById<AppCompatEditText>(R.id.etClinic).requestFocus()
        if (clinicPopup != null) {
            clinicPopup!!.dismiss()
        }
        clinicPopup = PopupMenu(
            requireContext(),
            requireView().findViewById(R.id.tilClinic)
        )
        for (clinic in clinics) {
            // As with cities, the clinic id doubles as the item id that onClinicPicked receives.
            clinicPopup!!.menu.add(0, clinic.id, 0, clinic.name)
        }
        clinicPopup!!.show()
        clinicPopup!!.setOnMenuItemClickListener { item: MenuItem ->
            presenter.onClinicPicked(item.itemId)
            requireView().findViewById<View>(R.id.vFakeFocus).requestFocus()
            true
        }
        clinicPopup!!.setOnDismissListener { requireView().findViewById<View>(R.id.vFakeFocus).requestFocus() }
    }

    override fun showDeleteProfileDialog() {
        // The span covers the whole label, from 0 to its length, to color the confirm button red.
        // EXCLUSIVE_EXCLUSIVE keeps text added at either edge from taking the color.
        val confirmLabel: Spannable = SpannableString(getString(R.string.action_profile_delete_confirm))
        confirmLabel.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorRed
                )
            ), 0, confirmLabel.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val cancelLabel: Spannable =
            SpannableString(getString(R.string.action_profile_delete_cancel))
        cancelLabel.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorGrayDark
                )
            ), 0, cancelLabel.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Plain CharSequence labels are passed so the spans survive. The empty negative listener
        // still closes the dialog, as AlertDialog buttons dismiss by default.
        AlertDialog.Builder(requireContext()).setPositiveButton(confirmLabel) { _: DialogInterface?, _: Int ->
            presenter.onDeleteProfileConfirmed()
        }.setNegativeButton(cancelLabel) { _: DialogInterface?, _: Int -> }.setTitle(R.string.title_profile_delete)
            .show()
    }

    /**
     * Logout progress and general progress share the same overlay from BaseFragment, so either
     * call can hide what the other showed.
     */
    override fun showLogoutProgress(show: Boolean) {
        showOverlayProgress(show)
    }

    override fun showMessage(message: String) {
        // Cancelling the old toast first keeps rapid messages from piling up on screen.
        if (toast != null) {
            toast!!.cancel()
        }
        toast = Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT)
        toast!!.show()
    }

    override fun showProfile() {
        // Each of these three states shows exactly one of progress, profile or error.
        requireView().findViewById<ProgressBar>(R.id.pbProgress).visibility = View.GONE
        requireView().findViewById<ScrollView>(R.id.svProfile).visibility = View.VISIBLE
        requireView().findViewById<Group>(R.id.groupError).visibility = View.GONE
    }

    /**
     * The content is hidden while loading, so a reload shows only the spinner.
     */
    override fun showProfileLoading() {
        requireView().findViewById<ProgressBar>(R.id.pbProgress).visibility = View.VISIBLE
        requireView().findViewById<ScrollView>(R.id.svProfile).visibility = View.GONE
        requireView().findViewById<Group>(R.id.groupError).visibility = View.GONE
    }

    override fun showProfileLoadingError() {
        requireView().findViewById<ProgressBar>(R.id.pbProgress).visibility = View.GONE
        requireView().findViewById<ScrollView>(R.id.svProfile).visibility = View.GONE
        requireView().findViewById<Group>(R.id.groupError).visibility = View.VISIBLE
    }

    override fun showProgress(show: Boolean) {
        showOverlayProgress(show)
    }
}
