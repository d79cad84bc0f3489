/*
 * Shows the paged diagnostics list and passes each user action to the presenter's paginator or
 * router. The paginator calls back through the DiagnosticsListView methods, which toggle the
 * error, empty, progress and data widgets. The list itself is drawn by a controller that also
 * reports when the next page is needed and which item was tapped. The controller is created in
 * onCreate, and initViews attaches it to the recycler view.
 */
package co.jalrovex.profiklinik.presentation.diagnostics

import android.os.Bundle
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import co.jalrovex.core.presentation.BaseFragment
import co.jalrovex.core.presentation.visible
import co.jalrovex.profiklinik.R
import co.jalrovex.profiklinik.domain.Diagnostic
import co.jalrovex.profiklinik.navigation.Screens
import co.jalrovex.profiklinik.presentation.diagnostics.adapter.DiagnosticsListController

import kotlinx.android.synthetic.main.fragment_diagnostics_list.*

class DiagnosticsListFragment : BaseFragment(), DiagnosticsListView,
    DiagnosticsListController.DiagnosticsListControllerCallbacks {

    lateinit var controller: DiagnosticsListController

    lateinit var presenter: DiagnosticsListPresenter

    // Keeps the last toast so that a new error message can cancel it first.
    var toast: Toast? = null

    override val layoutRes = R.layout.fragment_diagnostics_list

    override fun initViews() {
        // The navigation icon does not go back; it pushes true into the shared menu subject.
        toolbar.setNavigationOnClickListener { presenter.menuSubject.onNext(true) }

        rvDiagnostics.setController(controller)
        rvDiagnostics.layoutManager = LinearLayoutManager(requireContext())

        // The error and empty-state buttons both restart loading from scratch, while
        // pull-to-refresh only refreshes.
        btnReload.setOnClickListener { presenter.paginator.currentState.restart() }
        btnReloadEmpty.setOnClickListener { presenter.paginator.currentState.restart() }
        srlRefresh.setOnRefreshListener { presenter.paginator.currentState.refresh() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initViews reads this lateinit field, so it must be assigned before then or the access
        // throws.
        controller = DiagnosticsListController(this)
        controller.requestModelBuild()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onLoadNewPage() {
        presenter.paginator.currentState.loadNewPage()
    }

    override fun onDiagnosticClick(id: Int) {
        presenter.router.navigateTo(Screens.DiagnosticInfoScreen(id))
    }

    // The flag shows or hides the refresh layout, but the list is handed to the controller
    // whatever the flag is.
    override fun showData(show: Boolean, data: List<Diagnostic>) {
        srlRefresh.visible(show)
        controller.setDiagnostics(data)
    }

    override fun showEmptyError(show: Boolean) {
        tvError.visible(show)
        btnReload.visible(show)
    }

    override fun showEmptyProgress(show: Boolean) {
        pbProgress.visible(show)
    }

    override fun showEmptyView(show: Boolean) {
        tvEmpty.visible(show)
        btnReloadEmpty.visible(show)
    }

    override fun showErrorMessage(message: String) {
        toast?.cancel()
        toast = Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT)
        toast?.show()
    }

    override fun showPageProgress(show: Boolean) {
        controller.pageLoading = show
    }

    override fun showRefreshProgress(show: Boolean) {
        srlRefresh.isRefreshing = show
    }
}
