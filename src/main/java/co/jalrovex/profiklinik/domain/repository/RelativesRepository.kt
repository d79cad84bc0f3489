/*
 * Contract for relatives: fetching the list, registering one, and an Observable of relative
 * entities.
 */
package co.jalrovex.profiklinik.domain.repository

import co.jalrovex.profiklinik.domain.Gender
import co.jalrovex.profiklinik.domain.entities.RelativeEntity

import io.reactivex.Observable
import io.reactivex.Single

import org.joda.time.LocalDate

interface RelativesRepository {

    fun getRelativesList(): Single<List<RelativeEntity>>

    /**
     * Emits the created relative; birthday is a LocalDate, so no time zone applies.
     */
    fun registerRelative(
        clinicId: Int,
        phone: String,
        firstName: String,
        lastName: String,
        middleName: String,
        birthday: LocalDate,
        gender: Gender
    ): Single<RelativeEntity>

    /**
     * Unlike the one-shot Singles above, this Observable can emit many relatives over time.
     */
    fun newRelativesObservable(): Observable<RelativeEntity>
}
