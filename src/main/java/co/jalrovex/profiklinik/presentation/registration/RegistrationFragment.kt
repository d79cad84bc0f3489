/*
 * Shows a registration form and passes what the user enters to RegistrationPresenter, which drives
 * the screen back through the RegistrationView methods below. initViews wires the listeners:
 * typing in a field clears that field's error, tapping the clinic, birthday or gender field opens
 * a picker through the presenter's viewState, and the register button sends the three typed names.
 * Picker choices are stored in the presenter (onClinicPicked, onGenderPicked, or selectedBirthday
 * set directly), and the text to display comes back through setClinic, setGender and setBirthday.
 * Every view is fetched through requireView on each call, so these methods only work while the
 * fragment's view exists.
 */
package co.jalrovex.profiklinik.presentation.registration

import android.view.View
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import android.widget.Button
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.Group

import co.jalrovex.core.extensions.addAfterTextChangedAction
import co.jalrovex.core.presentation.BaseFragment
import co.jalrovex.core.presentation.visible
import co.jalrovex.profiklinik.R
import co.jalrovex.profiklinik.domain.Clinic
import co.jalrovex.profiklinik.domain.Gender
import co.jalrovex.profiklinik.navigation.Screens
import co.jalrovex.profiklinik.presentation.global.initClickListener
import co.jalrovex.profiklinik.presentation.global.makeLinks

import com.arellomobile.mvp.presenter.InjectPresenter
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.tsongkha.spinnerdatepicker.DatePickerDialog

import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

import org.joda.time.DateTime

/**
 * Passive view: the presenter decides what to show, and this class only renders it or forwards
 * clicks.
 */
class RegistrationFragment : BaseFragment(), RegistrationView {

    /**
     * Injected by the Moxy annotation; the fragment also uses its router, resourceManager and
     * viewState directly.
     */
    @InjectPresenter
    lateinit var presenter: RegistrationPresenter

    /**
     * Stores toast instance, to prevent toasts stacking
     */
    private var toast: Toast? = null

    override val layoutRes: Int = R.layout.fragment_registration

    /**
     * Resizes the window when the keyboard opens, so the lower form fields can still be reached by
     * scrolling.
     */
    override val softInputMode: Int = SOFT_INPUT_ADJUST_RESIZE

    override fun initViews() {
        // Gives focus to vFakeFocus at startup so no input field begins focused; every picker
        // hands focus back to this same view when it closes.
        requireView().findViewById<View>(R.id.vFakeFocus).requestFocus()

        // Turns the policy and EULA phrases in the agreement label into links, each opening its
        // URL on a LinkScreen through the presenter's router.
        requireView().findViewById<CheckBox>(R.id.cbAgreement).makeLinks(
            Pair(getString(R.string.registration_policy), View.OnClickListener {
                with(presenter) {
                    router.navigateTo(Screens.LinkScreen(resourceManager.getString(R.string.privacy_url)))
                }
            }),
            Pair(getString(R.string.registration_eula), View.OnClickListener {
                with(presenter) {
                    router.navigateTo(Screens.LinkScreen(resourceManager.getString(R.string.eula_url)))
                }
            })
        )
        // Only the three typed names are read here; clinic, gender and birthday come from the
        // pickers and are already held by the presenter.
        requireView().findViewById<Button>(R.id.btnRegister).setOnClickListener {
            presenter.onRegisterClicked(
                firstName = requireView().findViewById<AppCompatEditText>(R.id.etFirstName).text.toString(),
                lastName = requireView().findViewById<AppCompatEditText>(R.id.etLastName).text.toString(),
                middleName = requireView().findViewById<AppCompatEditText>(R.id.etMiddleName).text.toString()
            )
        }

        // Clears a field's validation error as soon as its text changes, so an error stays visible
        // only until the user edits that field.
        requireView().findViewById<AppCompatEditText>(R.id.etFirstName).addAfterTextChangedAction {
            requireView().findViewById<TextInputLayout>(R.id.tilFirstName).error = null
        }
        requireView().findViewById<AppCompatEditText>(R.id.etLastName).addAfterTextChangedAction {
            requireView().findViewById<TextInputLayout>(R.id.tilLastName).error = null
        }
        requireView().findViewById<AppCompatEditText>(R.id.etMiddleName).addAfterTextChangedAction {
            requireView().findViewById<TextInputLayout>(R.id.tilMiddleName).error = null
        }

        requireView().findViewById<AppCompatEditText>(R.id.etClinic).addAfterTextChangedAction {
            requireView().findViewById<TextInputLayout>(R.id.tilClinic).error = null
        }
        requireView().findViewById<AppCompatEditText>(R.id.etClinic).initClickListener {
            // Routed through viewState, not called directly, so the picker command goes through
            // the presenter's view state like the presenter's own commands.
            with(presenter) { viewState.showClinicPicker(clinics) }
        }

        requireView().findViewById<AppCompatEditText>(R.id.etBirthday).addAfterTextChangedAction {
            requireView().findViewById<TextInputLayout>(R.id.tilBirthday).error = null
        }
        requireView().findViewById<AppCompatEditText>(R.id.etBirthday).initClickListener {
            // Converts the presenter's DateTime birthday, if one exists, into a Calendar so the
            // picker reopens on the date chosen before; null opens it on the default date.
            with(presenter) {
                viewState.showBirthdayPicker(
                    selectedBirthday?.let { birthday ->
                        Calendar.getInstance().apply { time = Date(birthday.millis) }
                    }
                )
            }
        }

        requireView().findViewById<AppCompatEditText>(R.id.etGender).addAfterTextChangedAction {
            requireView().findViewById<TextInputLayout>(R.id.tilGender).error = null
        }
        requireView().findViewById<AppCompatEditText>(R.id.etGender).initClickListener {
            presenter.viewState.showGenderPicker()
        }

        requireView().findViewById<MaterialButton>(R.id.btnReload).setOnClickListener {
            // Retries the profile load after the error group was shown.
            presenter.loadProfile()
        }
    }

    /**
     * Returns true so the back press is consumed and the router's exit handles the navigation.
     */
    override fun onBackPressed(): Boolean {
        presenter.router.exit()
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setBirthday(birthday: String) {
        requireView().findViewById<AppCompatEditText>(R.id.etBirthday).setText(birthday)
    }

    override fun setClinic(name: String) {
        requireView().findViewById<AppCompatEditText>(R.id.etClinic).setText(name)
    }

    override fun setGender(gender: String) {
        requireView().findViewById<AppCompatEditText>(R.id.etGender).setText(gender)
    }

    override fun setName(firstName: String, lastName: String) {
        requireView().findViewById<AppCompatEditText>(R.id.etFirstName).setText(firstName)
        requireView().findViewById<AppCompatEditText>(R.id.etLastName).setText(lastName)
    }

    override fun showBirthdayError() {
        requireView().findViewById<TextInputLayout>(R.id.tilBirthday).error =
            getString(R.string.registration_birthday_error)
    }

    /**
     * The dialog opens on the given date, or on 1 Jan 1980 when none is given, and is limited to
     * dates from 1900 to 2100.
     */
    override fun showBirthdayPicker(selectedBirthday: Calendar?) {
        val initialDate = selectedBirthday?.let {
            GregorianCalendar(it.get(Calendar.YEAR), it.get(Calendar.MONTH), it.get(Calendar.DAY_OF_MONTH))
        } ?: GregorianCalendar(1980, Calendar.JANUARY, 1)
        val minDate = GregorianCalendar(1900, Calendar.JANUARY, 1)
        val maxDate = GregorianCalendar(2100, Calendar.JANUARY, 1)

        DatePickerDialog(
            requireContext(),
            0,
            R.style.NumberPickerStyle,
            { _, year, month, date ->
                with(presenter) {
                    // The picker reports zero-based months while Joda-Time uses 1 to 12, so
                    // picking 5 March 1990 arrives as month 2 and becomes DateTime(1990, 3, 5, 0,
                    // 0).
                    val birthday = DateTime(year, month + 1, date, 0, 0)
                    this.selectedBirthday = birthday
                    // Stores the date in the presenter, then shows it as day, full month name and
                    // year, using the Russian locale.
                    viewState.setBirthday(birthday.toString("dd MMMM yyyy", Locale("ru", "RU")))
                }
                requireView().findViewById<View>(R.id.vFakeFocus).requestFocus()
            },
            initialDate,
            minDate,
            maxDate,
            true,
            true
        ).show()
    }

    override fun showClinicError() {
        requireView().findViewById<TextInputLayout>(R.id.tilClinic).error = getString(R.string.registration_clinic_error)
    }

    /**
     * The list passed in decides the menu entries; an empty list gives an empty popup.
     */
    override fun showClinicPicker(clinics: MutableList<Clinic>) {
        requireView().findViewById<AppCompatEditText>(R.id.etClinic).requestFocus()
        
        PopupMenu(requireContext(), requireView().findViewById(R.id.tilClinic)).apply {
            // Each menu item uses the clinic's id as its item id, so onClinicPicked receives the
            // clinic id rather than the item's position in the list.
            with(menu) { clinics.forEach { model -> add(0, model.id, 0, model.name) } }
            setOnMenuItemClickListener { item ->
                presenter.onClinicPicked(item.itemId)
                requireView().findViewById<View>(R.id.vFakeFocus).requestFocus()
                // Returning true marks the click as handled.
                true
            }
            // Also runs when the menu closes without a choice, so focus goes back to vFakeFocus in
            // both cases.
            setOnDismissListener {
                requireView().findViewById<View>(R.id.vFakeFocus).requestFocus()
            }
            show()
        }
    }

    override fun showFirstNameError() {
        requireView().findViewById<TextInputLayout>(R.id.tilFirstName).error =
            getString(R.string.registration_first_name_error)
    }

    override fun showForm(isVisible: Boolean) {
        // Hides or shows the whole scrolling form, for example while the profile is loading or
        // after loading failed.
        requireView().findViewById<ScrollView>(R.id.svForm).visible(isVisible)
    }

    override fun showGenderError() {
        requireView().findViewById<TextInputLayout>(R.id.tilGender).error =
            getString(R.string.registration_gender_error)
    }

    override fun showGenderPicker() {
        requireView().findViewById<AppCompatEditText>(R.id.etGender).requestFocus()

        PopupMenu(requireContext(), requireView().findViewById(R.id.tilGender)).apply {
            with(menu) {
                // Item ids 0 and 1 are what the click listener below maps back to a Gender value.
                add(0, 0, 0, R.string.male)
                add(0, 1, 0, R.string.female)
            }
            setOnDismissListener {
                requireView().findViewById<View>(R.id.vFakeFocus).requestFocus()
            }
            setOnMenuItemClickListener { item ->
                presenter.onGenderPicked(
                    if (item.itemId == 0) Gender.MALE else Gender.FEMALE
                )
                requireView().findViewById<View>(R.id.vFakeFocus).requestFocus()
                true
            }
            show()
        }
    }

    override fun showLastNameError() {
        requireView().findViewById<TextInputLayout>(R.id.tilLastName).error =
            getString(R.string.registration_last_name_error)
    }

    override fun showMessage(message: String) {
        // Cancels the previous toast before showing a new one, so quick repeated messages replace
        // each other instead of queuing.
        toast?.cancel()
        toast = Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT)
        toast?.show()
    }

    override fun showMiddleNameError() {
        requireView().findViewById<TextInputLayout>(R.id.tilMiddleName).error =
            getString(R.string.registration_middle_name_error)
    }

    override fun showProfileLoading(isVisible: Boolean) {
        requireView().findViewById<ProgressBar>(R.id.pbProgress).visible(isVisible)
    }

    override fun showProfileLoadingError(isVisible: Boolean) {
        requireView().findViewById<Group>(R.id.groupError).visible(isVisible)
    }

    override fun showRegistrationProgress(isVisible: Boolean) {
        // Uses the full-screen overlay progress from BaseFragment, unlike profile loading, which
        // uses the pbProgress bar.
        showOverlayProgress(isVisible)
    }
}
