/*
 * Turns a list of relatives into Epoxy rows, followed by an add button. setRelativesList copies
 * the caller's list and schedules a rebuild. buildModels then reads that copy, and both row clicks
 * and the add click go to the one RelativesListCallback.
 */
package co.jalrovex.profiklinik.presentation.relatives.adapter

import co.jalrovex.profiklinik.presentation.global.adapter.AddActionEpoxyModel_
import co.jalrovex.profiklinik.presentation.models.RelativeModel

import com.airbnb.epoxy.AutoModel
import com.airbnb.epoxy.EpoxyController

class RelativesController(
    private val callbackList: RelativesListCallback
) : EpoxyController() {

    @AutoModel
    lateinit var addAction: AddActionEpoxyModel_

    private val relativesList = mutableListOf<RelativeModel>()

    /**
     * The list is cleared and refilled rather than reassigned, so later changes to the caller's
     * list do not reach the rows until the next call.
     */
    fun setRelativesList(relatives: List<RelativeModel>) {
        relativesList.clear()
        relativesList.addAll(relatives)

        requestModelBuild()
    }

    override fun buildModels() {
        relativesList.forEach {
            val model = RelativesEpoxyModel_()
            // Rows are keyed by the relative's id, and Epoxy's diffing uses that key to match rows
            // across rebuilds.
            model.id(it.id)
            model.callback = callbackList
            model.relative = it
            model.addTo(this)
        }

        // Added after the loop, the add button always comes last, and it still appears when the
        // list is empty.
        addAction.clickListener = callbackList::onAddClick
        addAction.addTo(this)
    }

    interface RelativesListCallback {
        fun onRelativeClick(relative: RelativeModel)
        fun onAddClick()
    }

}
