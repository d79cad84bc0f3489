/*
 * Holds the currently chosen sign-up patient in a BehaviorRelay that starts as SignUpPatient.Me,
 * so each subscriber gets the latest choice at once and every later setSignUpPatient call.
 */
package co.jalrovex.profiklinik.data.repository

import co.jalrovex.profiklinik.domain.entities.SignUpPatient
import co.jalrovex.profiklinik.domain.repository.ChooseRelativeRepository

import com.jakewharton.rxrelay2.BehaviorRelay

import io.reactivex.Observable

class ChooseRelativeDataRepository : ChooseRelativeRepository {

    /**
     * A relay never emits an error or completes, so this stream stays open.
     */
    private val signUpPatientSubject = BehaviorRelay.createDefault<SignUpPatient>(SignUpPatient.Me)

    override fun getSignUpPatientObservable(): Observable<SignUpPatient> {
        return signUpPatientSubject
    }

    override fun setSignUpPatient(patient: SignUpPatient) {
        signUpPatientSubject.accept(patient)
    }
}
