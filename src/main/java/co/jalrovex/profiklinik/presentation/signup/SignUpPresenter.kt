/*
 * Presents the sign-up patient choice. On the first view attach it subscribes to chosen-patient
 * updates and to newly added relatives, and it loads the relatives list once, switching the view
 * from a loader to content. All subscriptions go into the BasePresenter's compositeDisposable.
 * onChoosePatientClicked opens the relative chooser on the user-flow router.
 */
package co.jalrovex.profiklinik.presentation.signup

import co.jalrovex.core.presentation.BasePresenter
import co.jalrovex.core.presentation.ResourceManager
import co.jalrovex.core.presentation.SchedulersProvider
import co.jalrovex.network.ErrorHandler
import co.jalrovex.profiklinik.R
import co.jalrovex.profiklinik.domain.entities.SignUpPatient
import co.jalrovex.profiklinik.domain.interactor.ChooseRelativeInteractor
import co.jalrovex.profiklinik.domain.interactor.RelativesInteractor
import co.jalrovex.profiklinik.navigation.screens.ChooseRelativeAccountsScreen
import co.jalrovex.profiklinik.toothpick.UserFlowRouter

import com.arellomobile.mvp.InjectViewState

import ru.terrakok.cicerone.Router

@InjectViewState
class SignUpPresenter(private val chooseRelativeInteractor: ChooseRelativeInteractor,
                      private val relativesInteractor: RelativesInteractor,
                      private val errorHandler: ErrorHandler,
                      private val resourceManager: ResourceManager,
                      private val schedulers: SchedulersProvider,
                      @UserFlowRouter private val router: Router) : BasePresenter<SignUpView>() {

    /**
     * Moxy calls this only for the first view attached to this presenter instance, so the
     * subscriptions are not duplicated when the view is recreated.
     */
    override fun onFirstViewAttach() {
        compositeDisposable.addAll(
            chooseRelativeInteractor
                .chosenPatientObservable()
                .observeOn(schedulers.ui())
                .subscribe { viewState.updateAccountInSignUpDialog(it) },

            relativesInteractor
                .relativesRepository
                .newRelativesObservable()
                .observeOn(schedulers.ui())
                .subscribe {
                    // Each new relative is made the sign-up patient, wrapped as
                    // SignUpPatient.Relative. Content is then shown with true, whatever the
                    // earlier list load returned.
                    chooseRelativeInteractor.chooseSignUpPatient(SignUpPatient.Relative(it))
                    viewState.showContent(true)
                }
        )

        // The list is fetched on the io scheduler and handled on ui. doOnSubscribe shows the
        // loader as soon as the fetch is subscribed.
        compositeDisposable.add(
            relativesInteractor.getRelativesList()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doOnSubscribe { viewState.showLoader() }
                .subscribe({
                    // An empty list gives showContent(false). A list of two relatives gives
                    // showContent(true).
                    viewState.showContent(it.isNotEmpty())
                }, {
                    // On failure, content is shown as false before the error is reported.
                    // errorHandler passes a message to the lambda, and that message is placed
                    // before the relatives-error text in the toast.
                    viewState.showContent(false)
                    errorHandler.proceed(it, {
                        viewState.showToast(it + resourceManager.getString(R.string.title_sign_up_error_get_relatives))
                    })
                })
        )
    }

    fun onChoosePatientClicked() {
        router.navigateTo(ChooseRelativeAccountsScreen)
    }
}
