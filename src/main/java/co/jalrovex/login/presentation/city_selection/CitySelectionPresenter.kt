/*
 * Loads the cities once, when the first view attaches. On a tap it saves the chosen city and moves
 * to the phone screen. Loading runs on the io scheduler, and results arrive on the ui scheduler.
 * The subscription is kept in BasePresenter's compositeDisposable. The router is public because
 * the fragment calls exit on back press.
 */
package co.jalrovex.login.presentation.city_selection

import co.jalrovex.core.data.PclAuthHolder
import co.jalrovex.core.domain.CityEntity
import co.jalrovex.core.domain.repository.CityRepository
import co.jalrovex.core.presentation.BasePresenter
import co.jalrovex.core.presentation.SchedulersProvider
import co.jalrovex.login.presentation.navigation.LoginScreens
import co.jalrovex.login.toothpick.LoginRouter
import ru.terrakok.cicerone.Router

class CitySelectionPresenter(
    private val cityRepository: CityRepository,
    private val authHolder: PclAuthHolder,
    @LoginRouter
    val router: Router,
    private val schedulers: SchedulersProvider
) : BasePresenter<CitySelectionView>() {

    /**
     * A failed load is only printed, so no cities are shown and no error reaches the view.
     */
    override fun onFirstViewAttach() {
        val disposable = cityRepository
            .citiesList()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ viewState.showCities(it) }, { it.printStackTrace() })

        compositeDisposable.add(disposable)
    }

    fun onCityClicked(city: CityEntity) {
        authHolder.setCity(city)
        // The city is stored in the auth holder before the phone screen opens.
        router.navigateTo(LoginScreens.LoginPhoneScreen())
    }
}
