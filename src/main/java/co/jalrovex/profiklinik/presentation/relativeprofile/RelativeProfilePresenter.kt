/*
 * Loads one relative by the injected id when the first view attaches, then turns it into display
 * text: a localized gender label and a formatted birthday. The request runs on the io scheduler
 * and results come back on the ui scheduler. Failures pass through ErrorHandler and reach the view
 * as a message.
 */
package co.jalrovex.profiklinik.presentation.relativeprofile

import co.jalrovex.core.presentation.BasePresenter
import co.jalrovex.core.presentation.ResourceManager
import co.jalrovex.core.presentation.SchedulersProvider
import co.jalrovex.core.toothpick.PrimitiveWrapper
import co.jalrovex.network.ErrorHandler
import co.jalrovex.profiklinik.R
import co.jalrovex.profiklinik.domain.Gender
import co.jalrovex.profiklinik.domain.interactor.RelativesInteractor
import co.jalrovex.profiklinik.toothpick.RelativeId

import com.arellomobile.mvp.InjectViewState

import org.joda.time.format.DateTimeFormat

@InjectViewState
class RelativeProfilePresenter(
	private val relativesInteractor: RelativesInteractor,
	private val schedulersProvider: SchedulersProvider,
	private val errorHandler: ErrorHandler,
	private val resourceManager: ResourceManager,
	@RelativeId private val relativeIdWrapper: PrimitiveWrapper<Int>
): BasePresenter<RelativeProfileView>() {

	override fun onFirstViewAttach() {
		getRelativeInfo()
	}

	/**
	 * Each call adds a new subscription, and showLoading is sent at subscribe time, before the
	 * result arrives. A birthday prints as, for example, 05 March 1990, with the month name taken
	 * from the default locale.
	 */
	fun getRelativeInfo() {
		compositeDisposable.add(
				relativesInteractor.getRelativeById(relativeIdWrapper.value)
						.subscribeOn(schedulersProvider.io())
						.observeOn(schedulersProvider.ui())
						.doOnSubscribe { viewState.showLoading() }
						.subscribe(
								{ relative ->
									viewState.showRelativeInfo(
											when (relative.gender) {
												// The when has no else branch, so it must cover
												// every Gender value in order to compile.
												Gender.MALE -> resourceManager.getString(R.string.male)
												Gender.FEMALE -> resourceManager.getString(R.string.female)
											},
											DateTimeFormat.forPattern("dd MMMM yyyy").print(relative.birthday)
									)
								},
								{
									// The view sees only the message that errorHandler passes
									// back, and it is shown through showError.
									errorHandler.proceed(it) { message ->
										viewState.showError(message)
									}
								}
						)
		)
	}
}
