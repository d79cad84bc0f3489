/*
 * Declares the three states the lab screen can show: loading, lab content and an error message.
 */
package co.jalrovex.profiklinik.presentation.lab

import co.jalrovex.profiklinik.domain.entities.LabEntity

import com.arellomobile.mvp.MvpView

interface LaboratoryView : MvpView {

    fun showLoading()

    fun showLabInfo(lab: LabEntity)

    fun showErrorMessage(message: String)
}
