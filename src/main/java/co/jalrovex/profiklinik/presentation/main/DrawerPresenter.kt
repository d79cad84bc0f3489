/*
 * Drives the navigation drawer. The constructor subscribes to the menu signal, clinic updates and
 * deep-link history, and delivers each result to the view on the UI scheduler. onFirstViewAttach
 * selects the doctors item, starts a delayed drawer opening and refreshes the push token. Every
 * subscription except that delayed opening is kept in compositeDisposable.
 */
package co.jalrovex.profiklinik.presentation.main

import co.jalrovex.core.presentation.BasePresenter
import co.jalrovex.core.presentation.SchedulersProvider
import co.jalrovex.profiklinik.domain.interactor.AnalyticsInteractor
import co.jalrovex.profiklinik.domain.interactor.ProfileInteractor
import co.jalrovex.profiklinik.navigation.screens.SingleRelativeScreen
import co.jalrovex.profiklinik.presentation.DeepLinkModel
import co.jalrovex.profiklinik.toothpick.MenuSubject
import co.jalrovex.profiklinik.toothpick.OpenHistorySubject
import co.jalrovex.profiklinik.toothpick.UserFlowRouter

import com.jakewharton.rxrelay2.Relay

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.Subject

import java.util.concurrent.TimeUnit

import ru.terrakok.cicerone.Router

class DrawerPresenter(
        val profileInteractor: ProfileInteractor,
        val schedulers: SchedulersProvider,
        val analyticsInteractor: AnalyticsInteractor,
        @UserFlowRouter val router: Router,
        @MenuSubject menuSubject: Subject<Boolean>,
        @OpenHistorySubject historySubject: Relay<DeepLinkModel>
) : BasePresenter<DrawerView>() {

    /**
     * Holds the 300 ms auto-open timer so a deep link arriving before it fires can cancel it.
     */
    var openDrawerDisposable: Disposable? = null

    init {
        compositeDisposable.addAll(
                menuSubject
                        .observeOn(schedulers.ui())
                        .subscribe({
                            viewState.openMenu()
                        }),
                profileInteractor.profileRepository.clinicUpdateObservable()
                        .observeOn(schedulers.ui())
                        .subscribe {
                            viewState.showLabItem(it)
                        },
                historySubject
                        .observeOn(schedulers.ui())
                        .filter { !it.handled }
                        .subscribe {
                            // Stops the pending auto-open so the drawer stays shut while the link
                            // is shown; it is null before onFirstViewAttach, hence the safe call.
                            openDrawerDisposable?.dispose()
                            viewState.closeMenu()
                            val content = it.content
                            when {
                                // HISTORY and PROFILE links only highlight the profile entry and
                                // are not marked handled here.
                                content.type == DeepLinkModel.Type.HISTORY || content.type == DeepLinkModel.Type.PROFILE -> {
                                    viewState.selectMenuItem("profile")
                                }
                                content is DeepLinkModel.DeepLinkContent.RelativeSignUp -> {
                                    viewState.selectMenuItem("profile")
                                    router.navigateTo(SingleRelativeScreen(content.relativeId, content.relativeName))
                                    // The copy with handled = true comes back through this same
                                    // relay and is dropped by the filter, so each sign-up link
                                    // navigates once.
                                    historySubject.accept(it.copy(handled = true))
                                }
                            }
                        }
        )
    }

    fun onMenuItemSelected(tag: String) {
        // The drawer closes before the tag is checked, so it also closes when the terms dialog
        // appears instead.
        viewState.closeMenu()
        MenuItemSelectedRunnable(this, tag).run()
    }

    fun onLogoutClicked() {
        // Logout runs on the io scheduler, and its completion goes to LogoutClickedAction.
        compositeDisposable.add(profileInteractor.logout()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doOnSubscribe(DrawerLogoutLambdaGroup(0, this))
                .doAfterTerminate(DrawerLogoutLambdaGroup(1, this))
                .subscribe(LogoutClickedAction))
    }

    public override fun onFirstViewAttach() {
        viewState.selectMenuItem("doctors")
        // Opens the drawer shortly after the first attach
        openDrawerDisposable = Observable
                .timer(300, TimeUnit.MILLISECONDS, Schedulers.computation())
                .observeOn(schedulers.ui())
                .subscribe({
                    viewState.openMenu()
                })
        // onErrorComplete turns a failed token update into completion, so the empty subscribe
        // never receives an error.
        compositeDisposable.add(profileInteractor.profileRepository.updatePushTokenIfNeeded()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .onErrorComplete()
                .subscribe())
    }

}
