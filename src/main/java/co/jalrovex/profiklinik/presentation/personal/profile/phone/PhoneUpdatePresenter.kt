/*
 * Holds the dependencies that PhoneUpdateFragment and the SendCode callbacks reach through its
 * public properties, and owns the code request subscription.
 */
package co.jalrovex.profiklinik.presentation.personal.profile.phone

import co.jalrovex.core.presentation.ResourceManager
import co.jalrovex.core.presentation.SchedulersProvider
import co.jalrovex.network.ErrorHandler
import co.jalrovex.profiklinik.domain.interactor.PhoneUpdateInteractor
import co.jalrovex.profiklinik.navigation.PhoneUpdateCallback
import co.jalrovex.profiklinik.toothpick.UserFlowRouter

import com.arellomobile.mvp.MvpPresenter

import io.reactivex.disposables.Disposable

import ru.terrakok.cicerone.Router

class PhoneUpdatePresenter(
    val phoneUpdateInteractor: PhoneUpdateInteractor,
    val schedulers: SchedulersProvider,
    val phoneUpdateCallback: PhoneUpdateCallback,
    @UserFlowRouter val router: Router,
    val errorHandler: ErrorHandler,
    val resourceManager: ResourceManager
) : MvpPresenter<PhoneUpdateView>() {

    /**
     * Set by the fragment on each send tap; only the latest one is kept.
     */
    var codeRequestDisposable: Disposable? = null

    override fun onDestroy() {
        // Cancels a request still running when the presenter ends.
        codeRequestDisposable?.dispose()
    }
}
