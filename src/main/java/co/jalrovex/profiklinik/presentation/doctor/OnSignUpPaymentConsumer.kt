/*
 * After a successful booking, opens the payment screen with the emitted url. Relative id and name
 * are filled only when the selected patient is a Relative; otherwise both are null.
 */
package co.jalrovex.profiklinik.presentation.doctor

import co.jalrovex.profiklinik.domain.entities.SignUpPatient
import co.jalrovex.profiklinik.navigation.Screens

import io.reactivex.functions.Consumer

class OnSignUpPaymentConsumer(private val presenter: DoctorInfoPresenter) : Consumer<String> {

    override fun accept(url: String) {
        val relativeId = (presenter.selectedPatient as? SignUpPatient.Relative)?.account?.id
        val relativeName = (presenter.selectedPatient as? SignUpPatient.Relative)?.account?.fullName
        presenter.router.navigateTo(Screens.PaymentScreen(url, relativeId, relativeName))
    }

}
