/*
 * Watches the deep-link relay and moves the view to tab 1 for an unhandled online-appointments
 * link. It first pushes a handled copy of the link back into the relay.
 */
package co.jalrovex.profiklinik.presentation.telemed

import co.jalrovex.core.presentation.BasePresenter
import co.jalrovex.core.presentation.SchedulersProvider
import co.jalrovex.profiklinik.presentation.DeepLinkModel
import co.jalrovex.profiklinik.toothpick.MenuSubject
import co.jalrovex.profiklinik.toothpick.OpenHistorySubject

import com.jakewharton.rxrelay2.Relay

import io.reactivex.subjects.Subject

class TelemedPagerPresenter(
    @MenuSubject val menuSubject: Subject<Boolean>,
    @OpenHistorySubject openHistorySubject: Relay<DeepLinkModel>,
    schedulers: SchedulersProvider
): BasePresenter<TelemedPagerView>() {
    init {
        // The subscription goes into compositeDisposable, which comes from BasePresenter.
        compositeDisposable.add(
            openHistorySubject
                .observeOn(schedulers.ui())
                .filter { !it.handled && it.content.type == DeepLinkModel.Type.ONLINE_APPOINTMENTS }
                .doOnNext { openHistorySubject.accept(it.copy(handled = true)) }
                .subscribe {
                    // Index 1 is the tab that the fragment labels with the appointments string.
                    viewState.selectTab(1)
                }
        )
    }
}
