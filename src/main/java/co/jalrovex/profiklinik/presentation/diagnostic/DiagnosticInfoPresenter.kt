/*
 * Presenter with no logic of its own; it exposes the injected Cicerone Router so the fragment can
 * navigate back.
 */
package co.jalrovex.profiklinik.presentation.diagnostic

import co.jalrovex.core.presentation.BasePresenter
import com.arellomobile.mvp.InjectViewState
import ru.terrakok.cicerone.Router

@InjectViewState
class DiagnosticInfoPresenter(
    val router: Router
) : BasePresenter<DiagnosticInfoView>() {
}
