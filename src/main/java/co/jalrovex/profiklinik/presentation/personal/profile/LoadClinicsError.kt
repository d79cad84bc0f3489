/*
 * Reports a failed clinic-list load. The error handler turns the throwable into message text,
 * which is placed into the clinics loading error string and shown on the view.
 */
package co.jalrovex.profiklinik.presentation.personal.profile

import co.jalrovex.profiklinik.R
import io.reactivex.functions.Consumer

class LoadClinicsError(
    val presenter: ProfilePresenter
) : Consumer<Throwable> {

    override fun accept(t: Throwable?) {
        presenter.errorHandler.proceed(t!!) { errorMessage ->
            presenter.viewState.showMessage(
                presenter.resourceManager.getString(
                    R.string.clinics_loading_error,
                    errorMessage
                )
            )
        }
    }
}
