/*
 * Sign-up screen contract: show content or a loader, show a toast, and refresh the patient shown
 * in the sign-up dialog.
 */
package co.jalrovex.profiklinik.presentation.signup

import co.jalrovex.profiklinik.domain.entities.SignUpPatient

import com.arellomobile.mvp.MvpView

interface SignUpView : MvpView {

    fun showContent(isRelativeUsersExist: Boolean)

    fun showLoader()

    fun showToast(message: String)

    fun updateAccountInSignUpDialog(signUpPatient: SignUpPatient)
}
