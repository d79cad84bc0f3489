/*
 * Gives the fragment its analytics interactor and menu subject. From construction it listens, on
 * the UI scheduler, to the shared history relay and turns deep links into tab switches. That
 * subscription is held in compositeDisposable.
 */
package co.jalrovex.profiklinik.presentation.personal

import co.jalrovex.core.presentation.BasePresenter
import co.jalrovex.core.presentation.SchedulersProvider
import co.jalrovex.profiklinik.domain.interactor.AnalyticsInteractor
import co.jalrovex.profiklinik.presentation.DeepLinkModel
import co.jalrovex.profiklinik.toothpick.MenuSubject
import co.jalrovex.profiklinik.toothpick.OpenHistorySubject

import com.jakewharton.rxrelay2.Relay

import io.reactivex.subjects.Subject

class PersonalCabinetPresenter(
    val analyticsInteractor: AnalyticsInteractor,
    @MenuSubject val menuSubject: Subject<Boolean>,
    @OpenHistorySubject historySubject: Relay<DeepLinkModel>,
    schedulers: SchedulersProvider): BasePresenter<PersonalCabinetView>() {

    /**
     * An unhandled HISTORY link selects tab 0 and a PROFILE link selects tab 2. The copy with
     * handled = true is pushed back into the same relay, so when it returns here the filter drops
     * it and the tab switch happens only once.
     */
    init {
        // Opens the tab requested by an unhandled deep link and marks the link as handled
        historySubject.observeOn(schedulers.ui())
            .filter{!it.handled && (it.content.type == DeepLinkModel.Type.HISTORY ||
                    it.content.type == DeepLinkModel.Type.PROFILE)}
            .doOnNext{historySubject.accept(it.copy(handled = true))}
            .subscribe{viewState.selectTab(if (it.content.type == DeepLinkModel.Type.HISTORY) 0 else 2)}
            .also { compositeDisposable.add(it) }
    }
}
