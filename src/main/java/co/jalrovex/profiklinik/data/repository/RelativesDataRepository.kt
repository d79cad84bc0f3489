/*
 * Fetches and registers a user's relatives through a Retrofit-created API, turning each server
 * response into a RelativeEntity with the injected mapper. A successful registration is also
 * pushed into a shared subject, so anyone observing newRelativesObservable learns of each new
 * relative without reloading the list.
 */
package co.jalrovex.profiklinik.data.repository

import co.jalrovex.profiklinik.data.ProfileApi
import co.jalrovex.profiklinik.data.mapper.RelativeEntityMapper
import co.jalrovex.profiklinik.domain.Gender
import co.jalrovex.profiklinik.domain.entities.RelativeEntity
import co.jalrovex.profiklinik.domain.repository.RelativesRepository

import com.google.gson.JsonObject

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

import retrofit2.Retrofit

class RelativesDataRepository(private val relativeEntityMapper: RelativeEntityMapper, retrofit: Retrofit) : RelativesRepository {

    private val api: ProfileApi = retrofit.create(ProfileApi::class.java)
    /**
     * A PublishSubject keeps no history, so subscribers only receive relatives registered after
     * they subscribe.
     */
    private val newRelativesSubject: PublishSubject<RelativeEntity> = PublishSubject.create()

    override fun getRelativesList(): Single<List<RelativeEntity>> {
        return api
                .relativesList()
                .map { it.items.orEmpty() }
                .map { items -> items.map(relativeEntityMapper::map) }
    }

    override fun newRelativesObservable(): Observable<RelativeEntity> {
        // hide() stops callers from casting back to the subject and emitting into it themselves.
        return newRelativesSubject.hide()
    }

    override fun registerRelative(
            clinicId: Int,
            phone: String,
            firstName: String,
            lastName: String,
            middleName: String,
            birthday: LocalDate,
            gender: Gender
    ): Single<RelativeEntity> {
        val bodyObject = JsonObject().apply {
            // A blank phone is sent as JSON null, so an input of "  " does not reach the server as
            // a value.
            addProperty("phone", if (phone.isBlank()) null else phone)
            addProperty("clinic_id", clinicId)
            addProperty("first_name", firstName)
            addProperty("middle_name", middleName)
            addProperty("last_name", lastName)
            // Gives dot-separated dates, for example 1990.05.07.
            addProperty("birthday", birthday.toString(DateTimeFormat.forPattern("yyyy.MM.dd")))
            addProperty("sex", gender.toString().toLowerCase())
        }
        // Nothing runs until the Single is subscribed, and each subscription sends its own request
        // and, on success, emits to the subject again; errors from the call or the mapper emit
        // nothing.
        return api
                .registerRelative(bodyObject)
                .map(relativeEntityMapper::map)
                .doOnSuccess(newRelativesSubject::onNext)
    }

}
