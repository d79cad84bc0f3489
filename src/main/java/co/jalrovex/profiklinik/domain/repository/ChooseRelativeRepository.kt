/*
 * Contract for setting the sign-up patient and exposing it as an Observable.
 */
package co.jalrovex.profiklinik.domain.repository

import co.jalrovex.profiklinik.domain.entities.SignUpPatient

import io.reactivex.Observable

interface ChooseRelativeRepository {

    fun setSignUpPatient(patient: SignUpPatient)

    fun getSignUpPatientObservable(): Observable<SignUpPatient>
}
