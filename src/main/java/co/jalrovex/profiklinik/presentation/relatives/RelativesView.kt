/*
 * Declares the screen contract a presenter uses to deliver the relatives list and to switch
 * between loader, content and error.
 */
package co.jalrovex.profiklinik.presentation.relatives

import co.jalrovex.profiklinik.presentation.models.RelativeModel

import com.arellomobile.mvp.MvpView

interface RelativesView : MvpView {

    fun setRelatives(relativesList: List<RelativeModel>)
    fun showLoader()
    fun showContent()
    fun showError(message: String)

}
