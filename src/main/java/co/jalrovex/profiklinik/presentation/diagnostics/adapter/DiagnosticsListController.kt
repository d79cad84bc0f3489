/*
 * Turns the stored diagnostics into Epoxy rows and adds a page-progress row while pageLoading is
 * true. It rebuilds whenever either the list or that flag changes.
 */
package co.jalrovex.profiklinik.presentation.diagnostics.adapter

import co.jalrovex.profiklinik.domain.Diagnostic
import co.jalrovex.profiklinik.presentation.global.adapter.PageProgressEpoxyModel_

import com.airbnb.epoxy.AutoModel
import com.airbnb.epoxy.EpoxyController

class DiagnosticsListController(private val callback: DiagnosticsListControllerCallbacks): EpoxyController() {
    var pageLoading: Boolean = false
        set(value) {
            field = value
            requestModelBuild()
        }

    @AutoModel lateinit var pageProgress: PageProgressEpoxyModel_

    private val diagnostics: MutableList<Diagnostic> = mutableListOf()

    fun setDiagnostics(diagnostics: List<Diagnostic>) {
        this.diagnostics.clear()
        this.diagnostics.addAll(diagnostics)
        requestModelBuild()
    }

    override fun buildModels() {
        // Ids are list indexes. onBind fires on every bind, so rebinding the last row requests
        // another page again. An empty list builds no rows and requests nothing.
        diagnostics.forEachIndexed { index, item ->
            DiagnosticEpoxyModel_().id(index).position(index).diagnostic(item).callback(callback)
                    .onBind { _, _, position ->
                        // Binding the last item asks for the next page
                        if (position == diagnostics.size - 1) callback.onLoadNewPage()
                    }.addTo(this)
        }
        // Added last, so the last diagnostic keeps the adapter position size - 1 that the bind
        // check expects.
        pageProgress.addIf(pageLoading, this)
    }

    interface DiagnosticsListControllerCallbacks {
        fun onDiagnosticClick(id: Int)
        fun onLoadNewPage()
    }
}
