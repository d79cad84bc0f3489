/*
 * Declares the calls the registration screen accepts: pickers, per-field errors, loading and form
 * toggles, and setters for field values. RegistrationView$$State implements it and queues each
 * call for replay.
 */
package co.jalrovex.profiklinik.presentation.registration

import co.jalrovex.profiklinik.domain.Clinic

import com.arellomobile.mvp.MvpView

import java.util.Calendar

interface RegistrationView : MvpView {
    fun showGenderPicker()
    fun showBirthdayPicker(selectedDate: Calendar?)
    fun showClinicPicker(clinics: MutableList<Clinic>)
    fun showMessage(message: String)
    fun showFirstNameError()
    fun showLastNameError()
    fun showMiddleNameError()
    fun showClinicError()
    fun showGenderError()
    fun showBirthdayError()
    fun showProfileLoading(isProfileLoading: Boolean)
    fun showForm(ready: Boolean)
    fun showProfileLoadingError(show: Boolean)
    /**
     * Takes only first and last name. The middle name has an error call here but no setter.
     */
    fun setName(firstName: String, lastName: String)
    fun setGender(gender: String)
    fun setBirthday(birthday: String)
    fun setClinic(name: String)
    fun showRegistrationProgress(show: Boolean)
}
