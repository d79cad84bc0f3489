/*
 * Shows a clinic's laboratory screen with its text, a call button, and loading and error states.
 * The fragment only renders; LaboratoryPresenter owns the data and the navigation and calls back
 * into the three show methods. Each of those leaves exactly one of the content, the error panel or
 * the progress bar visible. The toolbar button opens the menu, the phone button starts a call and
 * the reload button retries, all through the presenter.
 */
package co.jalrovex.profiklinik.presentation.lab

import co.jalrovex.core.presentation.BaseFragment
import co.jalrovex.core.presentation.addCanVerticalScrollListener
import co.jalrovex.core.presentation.gone
import co.jalrovex.core.presentation.visible
import co.jalrovex.profiklinik.R
import co.jalrovex.profiklinik.domain.entities.LabEntity
import co.jalrovex.profiklinik.navigation.Screens
import co.jalrovex.profiklinik.presentation.global.toHtml

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import kotlinx.android.synthetic.main.fragment_laboratory.*

import toothpick.Toothpick

class LaboratoryFragment: BaseFragment(), LaboratoryView {

    @InjectPresenter
    lateinit var presenter: LaboratoryPresenter

    @ProvidePresenter
    fun providePresenter(): LaboratoryPresenter {
        // Resolves the presenter from "user_scope", opened as a child of the application scope.
        return Toothpick.openScopes(
            requireActivity().applicationContext,
            "user_scope"
        ).getInstance(
            LaboratoryPresenter::class.java
        )
    }

    override val layoutRes: Int = R.layout.fragment_laboratory

    override fun initViews() {
        toolbar.setNavigationOnClickListener {
            // Emits true on the shared menu subject rather than handling the navigation here.
            presenter.menuSubject.onNext(true)
        }

        btnPhone.setOnClickListener {
            presenter.analyticsInteractor.analyticsEventReporter.reportLabPhoneClick()
            // Nothing happens if no lab has loaded yet or the lab has no phone, but the click is
            // still reported to analytics first.
            presenter.labInfo?.phone?.let { phone ->
                presenter.router.navigateTo(Screens.CallScreen(phone.formatPhone()))
            }
        }

        svContent.addCanVerticalScrollListener { canVerticalScroll ->
            toolbar.isSelected = canVerticalScroll
        }

        btnReloadErrorComponent.setOnClickListener { presenter.loadLabInfo() }
    }

    override fun onBackPressed(): Boolean {
        presenter.router.exit()
        return true
    }

    override fun showErrorMessage(message: String) {
        svContent.gone()
        layoutError.visible()
        progressBar.gone()
        tvErrorComponent.text = message
    }

    override fun showLabInfo(lab: LabEntity) {
        svContent.visible()
        layoutError.gone()
        progressBar.gone()
        tvText1.text = lab.screenText.toHtml()
        btnPhone.text = lab.phone.formatPhone()
    }

    override fun showLoading() {
        svContent.gone()
        layoutError.gone()
        progressBar.visible()
    }
}
