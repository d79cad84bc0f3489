/*
 * Declares the commands a presenter sends to the personal profile screen: loading states, field
 * values, city and clinic pickers, logout progress and dialogs.
 */
package co.jalrovex.profiklinik.presentation.personal.profile

import co.jalrovex.core.domain.CityEntity
import co.jalrovex.profiklinik.domain.Clinic

import com.arellomobile.mvp.MvpView

interface ProfileView : MvpView {

    fun showMessage(message: String)

    fun showProfile()

    fun showProfileLoading()

    fun showProfileLoadingError()

    /**
     * Passing true shows the indicator and false hides it; showLogoutProgress takes its flag the
     * same way.
     */
    fun showProgress(show: Boolean)

    fun showCitiesPicker(cities: List<CityEntity>)

    fun setCity(city: String)

    fun showClinicsPicker(clinics: List<Clinic>)

    fun setClinic(name: String)

    fun showLogoutProgress(show: Boolean)

    fun setBirthday(date: String)

    fun setGender(gender: String)

    /**
     * The three name setters accept null, unlike the phone, birthday and gender setters.
     */
    fun setFirstName(firstName: String?)

    fun setLastName(lastName: String?)

    fun setMiddleName(middleName: String?)

    fun setPhone(phone: String)

    fun showDeleteProfileDialog()

    fun showCityChangeAlert()
}
