/*
 * Shows a list of specialties that can be filtered by a search query, plus an optional loading row
 * and an optional empty-state row. Changing the specialties, the query or either flag schedules a
 * rebuild. Each rebuild turns the stored specialties into one row model each, shown only if the
 * name matches the query. The loading and empty rows do not depend on the list contents: the
 * caller decides when they appear.
 */
package co.jalrovex.profiklinik.presentation.doctors.adapter

import androidx.annotation.DrawableRes

import co.jalrovex.profiklinik.domain.Category
import co.jalrovex.profiklinik.presentation.global.adapter.EmptyProgressEpoxyModel_
import co.jalrovex.profiklinik.presentation.global.adapter.EmptyStateEpoxyModel_

import com.airbnb.epoxy.AutoModel
import com.airbnb.epoxy.EpoxyController

class SpecialtiesListController(
    private val callbacks: SpecialtiesListControllerCallbacks,
    private val emptyText: String,
    @DrawableRes private val emptyIcon: Int
) : EpoxyController() {

    @AutoModel
    lateinit var emptyProgress: EmptyProgressEpoxyModel_

    @AutoModel
    lateinit var emptyState: EmptyStateEpoxyModel_

    private val specialties = mutableListOf<Category>()

    /**
     * Every setter below stores its value and then requests a rebuild, so assigning a property is
     * enough to refresh the list.
     */
    var query: String = ""
        set(value) {
            field = value
            requestModelBuild()
        }

    var showEmptyLoading: Boolean = false
        set(value) {
            field = value
            requestModelBuild()
        }

    var showEmpty: Boolean = false
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        // For "Pediatric cardiology", the query "card" has no space and matches the word
        // "cardiology", so the row is shown. The query "ric card" has a space and is found inside
        // the full name, so it is shown too. An empty query matches every word, so all rows are
        // shown.
        specialties.forEach { specialty ->
            // A query with spaces matches anywhere in the name, otherwise it must start one of its words
            val filtered = if (query.contains(" ")) {
                !specialty.name.contains(query, true)
            } else {
                specialty.name.split(" ").filter { it.startsWith(query, true) }.isEmpty()
            }
            // Each row is keyed by the specialty id. A row that does not match is still built but
            // is not added to the controller.
            SpecialtyEpoxyModel_().id(specialty.id)
                .category(specialty)
                .callback(callbacks)
                .addIf(!filtered, this)
        }
        // Both extra rows are added after the specialties, so they appear below any rows that
        // match.
        emptyProgress.addIf(showEmptyLoading, this)
        emptyState.emptyImage(emptyIcon)
            .emptyText(emptyText)
            .addIf(showEmpty, this)
    }

    /**
     * The stored list is replaced with a copy of the elements, not merged with the old ones.
     */
    fun setSpecialties(specialties: List<Category>) {
        this.specialties.clear()
        this.specialties.addAll(specialties)
        requestModelBuild()
    }


    interface SpecialtiesListControllerCallbacks {
        fun onSpecialtyClick(categoryId: Int)
    }

}
