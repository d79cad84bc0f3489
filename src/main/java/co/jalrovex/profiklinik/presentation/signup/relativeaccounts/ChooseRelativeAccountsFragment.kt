/*
 * Shows a list for choosing who to sign up, the user or one of their relatives, and passes the
 * choice back. RelativeAccountsListController draws the list, and its clicks return through the
 * callback methods. Each callback marks the choice through the presenter's view state, stores it
 * in the presenter's interactor and leaves the screen through the router. The presenter drives the
 * view methods that set the list, the selection and the visible state. The toolbar's add item
 * opens relative registration instead.
 */
package co.jalrovex.profiklinik.presentation.signup.relativeaccounts

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import co.jalrovex.core.presentation.BaseFragment
import co.jalrovex.profiklinik.R
import co.jalrovex.profiklinik.domain.entities.RelativeEntity
import co.jalrovex.profiklinik.domain.entities.SignUpPatient
import co.jalrovex.profiklinik.navigation.screens.RelativeRegistrationScreen
import co.jalrovex.profiklinik.presentation.signup.relativeaccounts.adapter.RelativeAccountsListController

import kotlinx.android.synthetic.main.fragment_choose_relative.*

class ChooseRelativeAccountsFragment : BaseFragment(),
    RelativeAccountsListController.RelativeAccountsListControllerCallback,
    ChooseRelativeAccountsView {

    override val layoutRes = R.layout.fragment_choose_relative

    lateinit var presenter: ChooseRelativeAccountsPresenter

    // Lazy so resources is first read from onViewCreated, after the fragment is attached; a
    // Fragment reading resources before attachment throws.
    val controller by lazy {
        RelativeAccountsListController(this, resources)
    }

    override fun onAccountClick(chosenAccount: RelativeEntity) {
        presenter.viewState.selectAccountView(SignUpPatient.Relative(chosenAccount))
        presenter.chooseRelativeInteractor.chooseSignUpPatient(SignUpPatient.Relative(chosenAccount))
        presenter.router.exit()
    }

    override fun onBackPressed(): Boolean {
        presenter.router.exit()
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onMeClick() {
        val me = SignUpPatient.Me
        presenter.viewState.selectAccountView(me)
        presenter.chooseRelativeInteractor.chooseSignUpPatient(me)
        presenter.router.exit()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        rvRelativeAccounts.setController(controller)
        rvRelativeAccounts.layoutManager = LinearLayoutManager(requireContext())

        //setup toolbar navigation
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        //setup toolbar handle events
        toolbar.menu.run {
            findItem(R.id.itemAdd)
                .setOnMenuItemClickListener {

                    presenter.router.run {
                        replaceScreen(RelativeRegistrationScreen(true))
                    }

                    // Returning true tells Android the menu click was handled.
                    true
                }
        }
    }

    override fun selectAccountView(patient: SignUpPatient) {
        controller.setSelectedPatient(patient)
    }

    override fun setRelativesList(relatives: List<RelativeEntity>) {
        controller.setRelatives(relatives)
    }

    // Both setSelectedPatient and selectAccountView end up in controller.setSelectedPatient, so
    // the two calls behave the same.
    override fun setSelectedPatient(patient: SignUpPatient) {
        controller.setSelectedPatient(patient)
    }

    // showContent, showError and showLoader each leave exactly one of the progress bar, the error
    // component and the list visible.
    override fun showContent() {
        pbProgress.visibility = View.GONE
        componentErrorChooseRelative.gone()
        rvRelativeAccounts.visibility = View.VISIBLE
    }

    override fun showError(message: String) {
        pbProgress.visibility = View.GONE

        rvRelativeAccounts.visibility = View.GONE

        // Retry loads the list again.
        componentErrorChooseRelative.visible(message) {
            presenter.loadRelatives()
        }

    }

    override fun showLoader() {
        rvRelativeAccounts.visibility = View.GONE
        componentErrorChooseRelative.gone()
        pbProgress.visibility = View.VISIBLE
    }
}
