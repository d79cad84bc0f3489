/*
 * Wraps the relatives repository: lookups reuse the fetched list, and creation validates every
 * required field before calling the repository.
 */
package co.jalrovex.profiklinik.domain.interactor

import co.jalrovex.core.domain.error.InputError
import co.jalrovex.profiklinik.domain.Gender
import co.jalrovex.profiklinik.domain.entities.RelativeEntity
import co.jalrovex.profiklinik.domain.repository.RelativesRepository

import io.reactivex.Single

import org.joda.time.LocalDate

class RelativesInteractor(val relativesRepository: RelativesRepository) {

    fun getRelativesList() = relativesRepository.getRelativesList()

    /**
     * Fetches the full list on each call; an unknown id makes the Single fail.
     */
    fun getRelativeById(id: Int): Single<RelativeEntity> = getRelativesList().map(RelativeByIdMapper(id))

    /**
     * Missing fields fail with an InputError naming them; the phone is optional.
     */
    fun createRelative(
        clinicId: Int?,
        lastName: String?,
        firstName: String?,
        middleName: String?,
        phone: String?,
        birthday: LocalDate?,
        gender: Gender?
    ): Single<RelativeEntity> {
        // Errors accumulate, so a null clinicId plus a blank firstName yield one InputError
        // holding clinic_id and first_name.
        val errors = ArrayList<String>()
        if (clinicId == null) errors.add("clinic_id")
        if (lastName.isNullOrBlank()) errors.add("last_name")
        if (firstName.isNullOrBlank()) errors.add("first_name")
        if (middleName.isNullOrBlank()) errors.add("middle_name")
        if (birthday == null) errors.add("birthday")
        if (gender == null) errors.add("gender")
        if (errors.isNotEmpty()) return Single.error(InputError(errors))
        // The checks above leave every !! operand non-null here; a null phone is passed on as an
        // empty string.
        return relativesRepository.registerRelative(clinicId!!, phone.orEmpty(), firstName!!, lastName!!, middleName!!, birthday!!, gender!!)
    }
}
