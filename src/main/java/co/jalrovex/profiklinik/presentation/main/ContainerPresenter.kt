/*
 * Picks the root screen of a tab's back stack from the tab's tag. The router and tag are injected
 * from that tab's Toothpick scope, so newRootScreen acts only on this tab. Moxy calls
 * onFirstViewAttach once per presenter, so the root is set on first attach and not reset when the
 * view is recreated.
 */
package co.jalrovex.profiklinik.presentation.main

import co.jalrovex.core.presentation.BasePresenter
import co.jalrovex.core.presentation.SchedulersProvider
import co.jalrovex.profiklinik.navigation.Screens
import co.jalrovex.profiklinik.toothpick.ContainerRouter
import co.jalrovex.profiklinik.toothpick.ContainerTag
import ru.terrakok.cicerone.Router

class ContainerPresenter(
    @ContainerRouter
    val router: Router,
    @ContainerTag
    val containerTag: String,
    schedulers: SchedulersProvider
) : BasePresenter<ContainerView>() {
    override fun onFirstViewAttach() {
        // "diagnostic" and "doctors" both open the specialties list and differ only in the first
        // flag; any other tag, such as "profile", opens the personal cabinet.
        when (containerTag) {
            "telemedicine" -> router.newRootScreen(Screens.TelemedPagerScreen)
            "diagnostic" -> router.newRootScreen(Screens.SpecialtiesListScreen(false, false))
            "diagnostics" -> router.newRootScreen(Screens.DiagnosticsListScreen())
            "price_list" -> router.newRootScreen(Screens.PriceListScreen)
            "lab" -> router.newRootScreen(Screens.LaboratoryScreen())
            "doctors" -> router.newRootScreen(Screens.SpecialtiesListScreen(true, false))
            else -> router.newRootScreen(Screens.PersonalCabinetScreen())
        }
    }
}
