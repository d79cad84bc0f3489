/*
 * Epoxy controller that shows a "me" row first, then one row per relative, and highlights the
 * chosen patient. setRelatives and setSelectedPatient only store state and call requestModelBuild.
 * Epoxy then runs buildModels, which rebuilds every row from that state.
 */
package co.jalrovex.profiklinik.presentation.signup.relativeaccounts.adapter

import android.content.res.Resources
import co.jalrovex.profiklinik.R
import co.jalrovex.profiklinik.domain.entities.RelativeEntity
import co.jalrovex.profiklinik.domain.entities.SignUpPatient
import com.airbnb.epoxy.AutoModel
import com.airbnb.epoxy.EpoxyController

class RelativeAccountsListController(
    private val callback: RelativeAccountsListControllerCallback,
    private val resources: Resources
) : EpoxyController() {
    private val relativeAccountsList = mutableListOf<RelativeEntity>()
    /**
     * Stays null until setSelectedPatient is called, so no row is highlighted before then.
     */
    private var chosenAccount: SignUpPatient? = null

    @AutoModel
    lateinit var me: SignUpPatientEpoxyModel_

    override fun buildModels() {
        me
            .apply {
                clickListener { callback.onMeClick() }
                isSelected(chosenAccount is SignUpPatient.Me)
                userName(
                    resources.getString(R.string.label_sign_up_me)
                )
            }.addTo(this)

        relativeAccountsList.forEach { account ->
            SignUpPatientEpoxyModel_()
                .apply {
                    // The relative's id is the Epoxy model id, so Epoxy matches rows by id across
                    // rebuilds.
                    id(account.id)
                    clickListener { callback.onAccountClick(account) }
                    // Selection is matched by id. If a Relative with account id 7 is chosen, only
                    // the row with id 7 is highlighted and the "me" row is not.
                    isSelected(
                        (chosenAccount as? SignUpPatient.Relative)?.account?.id == account.id
                    )
                    userName(account.fullName)
                }.addTo(this)
        }
    }

    fun setRelatives(relatives: List<RelativeEntity>) {
        relativeAccountsList.run {
            clear()
            addAll(relatives)
        }

        requestModelBuild()
    }

    fun setSelectedPatient(patient: SignUpPatient) {
        chosenAccount = patient
        requestModelBuild()
    }

    interface RelativeAccountsListControllerCallback {
        fun onMeClick()

        fun onAccountClick(account: RelativeEntity)
    }
}
