/*
 * Passes the chosen sign-up patient to ChooseRelativeRepository and exposes that repository's
 * stream of chosen patients. Callers get back whatever the repository returns, so the content and
 * timing of emissions depend on the repository.
 */
package co.jalrovex.profiklinik.domain.interactor

import co.jalrovex.profiklinik.domain.entities.SignUpPatient
import co.jalrovex.profiklinik.domain.repository.ChooseRelativeRepository
import io.reactivex.Observable

class ChooseRelativeInteractor(val choseRelativeRepository: ChooseRelativeRepository) {

    fun chooseSignUpPatient(patient: SignUpPatient) =
        choseRelativeRepository.setSignUpPatient(patient)

    fun chosenPatientObservable(): Observable<SignUpPatient> =
        choseRelativeRepository.getSignUpPatientObservable()
}
