/*
 * Drives the top-level navigation of the signed-in user flow. On construction it subscribes to a
 * not-activated signal that resets the stack to registration and to the open-history relay that
 * returns to the drawer, and it starts a profile load. On the first view attach it sets the drawer
 * as root and then chooses, in order, between the migration alert and the rating dialog. All
 * subscriptions go into compositeDisposable.
 */
package co.jalrovex.profiklinik.presentation.main

import co.jalrovex.core.presentation.BasePresenter
import co.jalrovex.core.presentation.SchedulersProvider
import co.jalrovex.core.toothpick.NotActivatedSubject
import co.jalrovex.profiklinik.domain.interactor.AppRateInteractor
import co.jalrovex.profiklinik.domain.interactor.ProfileInteractor
import co.jalrovex.profiklinik.domain.usecase.CheckIfNeedAlertAboutMisMigrationUseCase
import co.jalrovex.profiklinik.navigation.Screens
import co.jalrovex.profiklinik.presentation.DeepLinkModel
import co.jalrovex.profiklinik.toothpick.OpenHistorySubject
import co.jalrovex.profiklinik.toothpick.UserFlowRouter

import com.arellomobile.mvp.InjectViewState
import com.jakewharton.rxrelay2.Relay

import io.reactivex.Single
import io.reactivex.subjects.Subject

import javax.inject.Inject

import ru.terrakok.cicerone.Router

@InjectViewState
class UserFlowPresenter @Inject constructor(
    val profileInteractor: ProfileInteractor,
    val appRateInteractor: AppRateInteractor,
    val schedulers: SchedulersProvider,
    @UserFlowRouter
    val router: Router,
    @NotActivatedSubject
    val notActivatedSubject: Subject<Boolean>,
    @OpenHistorySubject
    val openHistorySubject: Relay<DeepLinkModel>,
    val checkIfNeedAlertAboutMisMigrationUseCase: CheckIfNeedAlertAboutMisMigrationUseCase
): BasePresenter<UserFlowView>() {

    init {
        compositeDisposable.addAll(
            notActivatedSubject
                .observeOn(schedulers.ui())
                .subscribe({
                    // newRootScreen clears the whole stack, so the user cannot go back into the
                    // flow.
                    router.newRootScreen(Screens.RegistrationScreen())
                }),
            openHistorySubject
                .observeOn(schedulers.ui())
                .filter { !it.handled }
                .subscribe({deepLink ->
                    router.backTo(Screens.DrawerScreen())
                }),
            profileInteractor.getProfile().subscribeOn(schedulers.io())
                .subscribe({}, {})
        )
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Sets the root before any dialog can appear.
        router.newRootScreen(Screens.DrawerScreen())

        val misMigrationAlert =
            checkIfNeedAlertAboutMisMigrationUseCase
                .invoke()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .flatMap {
                    // When the migration alert is needed, it is shown and false is emitted, so no
                    // rating dialog appears in the same session.
                    if (it) {
                        Single.fromCallable {
                            viewState.showMisMigrationAlert()
                            false
                        }
                    } else {
                        val profileRepository = appRateInteractor.profileRepository
                        // The rate dialog is offered at most once per 30 days (2592000000 ms)
                        val shouldShowAppRateDialog =
                            if (profileRepository.getAppRateDialogShownTime() == 0L) {
                                // On first run the stored time is set to now minus 15 days, half
                                // the window. The dialog therefore becomes eligible about 15 days
                                // later, not 30.
                                profileRepository.updateAppRateDialogShownTime(
                                    System.currentTimeMillis() - 2592000000L / 2)
                                Single.just(false)
                            } else if (!profileRepository.isAppRated()
                                && Math.abs(System.currentTimeMillis()
                                        - profileRepository.getAppRateDialogShownTime()) >= 2592000000L) {
                                // Asks for at most one appointment. The dialog shows only when the
                                // user has at least one, so someone with no visits is never asked.
                                profileRepository.appointmentList(1, null, null).map { it.isNotEmpty() }
                            } else {
                                Single.just(false)
                            }
                        shouldShowAppRateDialog
                            .subscribeOn(schedulers.io())
                    }
                }
                .observeOn(schedulers.ui())
                .subscribe({
                    if (it) {
                        // The view's showRateAppDialog records the new shown time itself.
                        viewState.showRateAppDialog()
                    }
                }, {})

        compositeDisposable.add(misMigrationAlert)
    }
}
