/*
 * Drives the screen for registering a relative, which moves between loading, error and form states
 * and reports field errors on the matching input layouts. Clinic, birthday and gender are chosen
 * from pickers. Each choice is stored on the presenter and its text is echoed back through
 * presenter.viewState into the read-only fields. The register button sends only the typed names
 * and phone plus the select_after_create argument, because the presenter already holds the picked
 * values. Editing any picker-backed field or the phone clears that field's error, so an error
 * stays visible only until the value changes.
 */
package co.jalrovex.profiklinik.presentation.relativeregistration

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.PopupMenu
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible

import co.jalrovex.core.extensions.addAfterTextChangedAction
import co.jalrovex.core.presentation.BaseFragment
import co.jalrovex.profiklinik.R
import co.jalrovex.profiklinik.domain.Clinic
import co.jalrovex.profiklinik.domain.Gender
import co.jalrovex.profiklinik.navigation.Screens
import co.jalrovex.profiklinik.presentation.global.initClickListener
import co.jalrovex.profiklinik.presentation.global.makeLinks

import com.arellomobile.mvp.presenter.InjectPresenter
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.redmadrobot.inputmask.MaskedTextChangedListener
import com.tsongkha.spinnerdatepicker.DatePickerDialog

import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

class RelativeRegistrationFragment : BaseFragment(), RelativeRegistrationView {

    @InjectPresenter
    lateinit var presenter: RelativeRegistrationPresenter

    /**
     * Kept so showMessage can cancel the previous toast before showing a new one.
     */
    private var toast: Toast? = null

    override val layoutRes = R.layout.fragment_relative_registration

    /**
     * Returns true so the back press counts as handled after the router exits this screen.
     */
    override fun onBackPressed(): Boolean {
        presenter.router.exit()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Убираем фокус
        requireView().findViewById<View>(R.id.vFakeFocus).requestFocus()
        // Добавляем реакцию на нажатие Back в тулбаре
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }
        // Локализуем текст ошибки
        requireView().findViewById<TextView>(R.id.tvError).setText(R.string.error_relative_registration_clinics_list)
        // Добавляем реакцию на нажатие на кнопку в Error Layout
        requireView().findViewById<MaterialButton>(R.id.btnReload).setOnClickListener { presenter.getClinicsList() }
        // Делаем маску для поля Phone
        MaskedTextChangedListener("+7 [000] [000]-[00]-[00]", requireView().findViewById<AppCompatEditText>(R.id.etPhone))
            .let {
                // The mask keeps the fixed +7 prefix and accepts ten digits grouped 3-3-2-2.
                requireView().findViewById<AppCompatEditText>(R.id.etPhone).addTextChangedListener(it)
                // The same listener also serves as the focus listener, which replaces any focus
                // listener set earlier on etPhone.
                requireView().findViewById<AppCompatEditText>(R.id.etPhone).onFocusChangeListener = it
            }
        // Задаем поведение для поля Clinic
        requireView().findViewById<AppCompatEditText>(R.id.etClinic).apply {
            // A clinic error is cleared as soon as setClinic writes a new name into this field.
            addAfterTextChangedAction { requireView().findViewById<TextInputLayout>(R.id.tilClinic).error = null }
            initClickListener {
                // The picker is requested through viewState with the presenter's current clinic
                // list, and the view then receives showClinicPicker.
                presenter.viewState.showClinicPicker(presenter.clinics)
            }
        }
        // Задаем поведение для поля Birhday
        requireView().findViewById<AppCompatEditText>(R.id.etBirthday).apply {
            addAfterTextChangedAction { requireView().findViewById<TextInputLayout>(R.id.tilBirthday).error = null }
            // The saved birthday is passed so the dialog reopens on it. With no selection it is
            // null, and the dialog falls back to 1 January 1980.
            initClickListener { presenter.viewState.showBirthdayPicker(calendar = presenter.selectedBirthday?.toCalendar()) }
        }
        // Задаем поведение для поля Gender
        requireView().findViewById<AppCompatEditText>(R.id.etGender).apply {
            addAfterTextChangedAction { requireView().findViewById<TextInputLayout>(R.id.tilGender).error = null }
            initClickListener { presenter.viewState.showGenderPicker() }
        }
        // Удаляем сообщения
        requireView().findViewById<AppCompatEditText>(R.id.etPhone).addAfterTextChangedAction {
            requireView().findViewById<TextInputLayout>(R.id.tilPhone).error = null
        }
        // Реализация кликабельных ссылок
        requireView().findViewById<CheckBox>(R.id.cbAgreement).makeLinks(
            Pair(getString(R.string.registration_eula), View.OnClickListener {
                presenter.router.navigateTo(Screens.LinkScreen(presenter.resourceManager.getString(R.string.eula_url)))
            }),
            Pair(getString(R.string.registration_policy), View.OnClickListener {
                presenter.router.navigateTo(Screens.LinkScreen(presenter.resourceManager.getString(R.string.privacy_url)))
            })
        )
        // Обработчик нажатия на кнопку "Регистрация"
        requireView().findViewById<Button>(R.id.btnRegister).setOnClickListener {
            // Phone text is sent as shown by the mask, including the prefix and separators.
            presenter.onRegisterClicked(
                requireView().findViewById<AppCompatEditText>(R.id.etLastName).text.toString(),
                requireView().findViewById<AppCompatEditText>(R.id.etFirstName).text.toString(),
                requireView().findViewById<AppCompatEditText>(R.id.etMiddleName).text.toString(),
                requireView().findViewById<AppCompatEditText>(R.id.etPhone).text.toString(),
                requireArguments().getBoolean("select_after_create")
            )
        }
    }

    // Converts the date to midnight local time, stepping over DST gaps and overlaps.
    private fun LocalDate.toCalendar(): Calendar =
        Calendar.getInstance().also { minCal ->
            val day = this.dayOfMonth
            // The deprecated Date constructor builds local midnight from a zero-based month and a
            // year offset from 1900. For example, 5 March 1990 becomes Date(90, 2, 5).
            var minDate =
                Date(
                    this.year - 1900,
                    this.monthOfYear - 1,
                    day
                )
            var minLocal = LocalDate.fromDateFields(minDate)
            // The resulting instant can fall on the previous local day when midnight does not
            // exist because of a daylight-saving gap.
            if (minLocal < this) {
                // Steps forward an hour at a time until the instant lies on the target date.
                while (minLocal != this) {
                    minDate = Date(minDate.time + 60 * 60 * 1000)
                    minLocal = LocalDate.fromDateFields(minDate)
                }
                // Walks back one second at a time while still on the same day of month, then steps
                // forward one second. This gives the earliest instant of the target day.
                while (minDate.date == day) {
                    minDate = Date(minDate.time - 1000)
                }
                minDate = Date(minDate.time + 1000)
            } else if (minLocal == this) {
                // If an instant one DST saving earlier is still on the same day of month, that
                // earlier instant is used. Where dstSavings is zero, earlier equals minDate and
                // nothing changes.
                val earlier = Date(minDate.time - TimeZone.getDefault().dstSavings)
                if (earlier.date == day) minDate = earlier
            }
            // Only the instant is set, so the Calendar keeps the default time zone and locale from
            // getInstance.
            minCal.time = minDate
        }

    override fun showClinicPicker(clinics: List<Clinic>) {
        requireView().findViewById<AppCompatEditText>(R.id.etClinic).requestFocus()
        PopupMenu(requireContext(), requireView().findViewById<TextInputLayout>(R.id.tilClinic)).apply {
            // Menu item ids are clinic ids, which lets the click handler recover the clinic from
            // the item id.
            clinics.forEach { clinic ->
                menu.add(0, clinic.id, 0, clinic.name)
            }
            show()
            setOnMenuItemClickListener { item ->
                presenter.selectedClinicId = item.itemId
                // The caller passes presenter.clinics, so the clicked id is found there. first
                // throws NoSuchElementException if no clinic has that id.
                presenter.clinics.first { it.id == item.itemId }
                    .also { presenter.viewState.setClinic(it.name) }
                // Moves focus to vFakeFocus so the read-only field loses focus. The dismiss
                // listener below does the same when nothing is picked.
                requireView().findViewById<View>(R.id.vFakeFocus).requestFocus()
                true
            }
            setOnDismissListener { requireView().findViewById<View>(R.id.vFakeFocus).requestFocus() }
        }
    }

    override fun setClinic(clinic: String?) = requireView().findViewById<AppCompatEditText>(R.id.etClinic).setText(clinic)

    override fun showClinicError() {
        requireView().findViewById<TextInputLayout>(R.id.tilClinic).error = getString(R.string.registration_clinic_error)
    }

    override fun showFirstNameError() {
        requireView().findViewById<TextInputLayout>(R.id.tilFirstName).error = getString(R.string.registration_first_name_error)
    }

    override fun showMiddleNameError() {
        requireView().findViewById<TextInputLayout>(R.id.tilMiddleName).error = getString(R.string.registration_middle_name_error)
    }

    override fun showLastNameError() {
        requireView().findViewById<TextInputLayout>(R.id.tilLastName).error = getString(R.string.registration_last_name_error)
    }

    override fun setBirthday(birthday: String?) = requireView().findViewById<AppCompatEditText>(R.id.etBirthday).setText(birthday)

    override fun showBirthdayPicker(calendar: Calendar?) {
        // The picker's month is zero-based and Joda's is one-based, hence month + 1. The text
        // shows day, full month name and year in the ru-RU locale.
        DatePickerDialog(
            requireContext(),
            0,
            R.style.NumberPickerStyle,
            DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                presenter.selectedBirthday = LocalDate(year, month + 1, dayOfMonth)
                presenter.viewState.setBirthday(
                    DateTimeFormat
                        .forPattern("dd MMMM yyyy")
                        .withLocale(Locale("ru", "RU"))
                        .print(presenter.selectedBirthday)
                )
                requireView().findViewById<View>(R.id.vFakeFocus).requestFocus()
            },
            calendar?.let { GregorianCalendar(it.get(Calendar.YEAR), it.get(Calendar.MONTH), it.get(Calendar.DAY_OF_MONTH)) }
                ?: GregorianCalendar(1980, Calendar.JANUARY, 1),
            GregorianCalendar(1900, Calendar.JANUARY, 1),
            GregorianCalendar(2100, Calendar.JANUARY, 1),
            true,
            true
        ).show()
    }

    override fun showBirthdayError() {
        requireView().findViewById<TextInputLayout>(R.id.tilBirthday).error = getString(R.string.registration_birthday_error)
    }

    override fun setGender(gender: String?) = requireView().findViewById<AppCompatEditText>(R.id.etGender).setText(gender)

    override fun showGenderPicker() {
        requireView().findViewById<AppCompatEditText>(R.id.etGender).requestFocus()
        PopupMenu(requireContext(), requireView().findViewById<TextInputLayout>(R.id.tilGender)).apply {
            // Item ids 0 and 1 stand for male and female. Any id other than 0 maps to FEMALE
            // below.
            menu.add(0, 0, 0, R.string.male)
            menu.add(0, 1, 0, R.string.female)
            setOnDismissListener { requireView().findViewById<View>(R.id.vFakeFocus).requestFocus() }
            setOnMenuItemClickListener {
                // Save the selected gender and show its name.
                presenter.selectedGender = if (it.itemId == 0) Gender.MALE else Gender.FEMALE
                // The label comes from the same string resources as the menu items, so the field
                // shows the text that was picked.
                presenter.viewState.setGender(
                    presenter.resourceManager.getString(
                        if (presenter.selectedGender == Gender.MALE)
                            R.string.male
                        else R.string.female
                    )
                )
                requireView().findViewById<View>(R.id.vFakeFocus).requestFocus()
                true
            }
            show()
        }
    }

    override fun showGenderError() {
        requireView().findViewById<TextInputLayout>(R.id.tilGender).error = getString(R.string.registration_gender_error)
    }

    override fun showPhoneError() {
        requireView().findViewById<TextInputLayout>(R.id.tilPhone).error = getString(R.string.registration_phone_error)
    }

    /**
     * showLoading, showForm and showError each show exactly one of the progress bar, the error
     * group and the form, and hide the other two.
     */
    override fun showLoading() {
        requireView().findViewById<ProgressBar>(R.id.pbProgress).isVisible = true
        requireView().findViewById<Group>(R.id.groupError).isVisible = false
        requireView().findViewById<ScrollView>(R.id.svForm).isVisible = false
    }

    override fun showForm() {
        requireView().findViewById<ProgressBar>(R.id.pbProgress).isVisible = false
        requireView().findViewById<Group>(R.id.groupError).isVisible = false
        requireView().findViewById<ScrollView>(R.id.svForm).isVisible = true
    }

    override fun showError() {
        requireView().findViewById<ProgressBar>(R.id.pbProgress).isVisible = false
        requireView().findViewById<Group>(R.id.groupError).isVisible = true
        requireView().findViewById<ScrollView>(R.id.svForm).isVisible = false
    }

    override fun showRegistrationProgress(show: Boolean) {
        // The overlay progress comes from BaseFragment and leaves the form visible, unlike
        // pbProgress.
        showOverlayProgress(show)
    }

    override fun showMessage(message: String) {
        // Cancelling first stops toasts from piling up when messages arrive quickly.
        toast?.cancel()
        toast = Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT)
        toast?.show()
    }
}
