/*
 * Shows a relative's appointments as a paged list and passes user gestures to the presenter's
 * paginator. Scroll-to-end from the controller, pull-to-refresh and both reload buttons all act on
 * paginator.currentState. The paginator answers through the presenter with the view methods below.
 * These toggle the refresh spinner, the full-screen progress, the error group, the controller's
 * empty and page-loading flags, and the list itself. It reuses the profile history layout and its
 * HistoryController.
 */
package co.jalrovex.profiklinik.presentation.relativeappointments

import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import co.jalrovex.core.presentation.BaseFragment
import co.jalrovex.core.presentation.visible
import co.jalrovex.profiklinik.R
import co.jalrovex.profiklinik.domain.Appointment
import co.jalrovex.profiklinik.presentation.personal.history.adapter.HistoryController
import kotlinx.android.synthetic.main.fragment_profile_history.*

class RelativeAppointmentsFragment : BaseFragment(), RelativeAppointmentsView,
    HistoryController.HistoryControllerCallbacks {

    // Built lazily on first use, with this fragment as the callbacks receiver so that
    // onLoadNewPage reaches the paginator.
    private val controller by lazy { HistoryController(this) }
    // Keeps the last toast so the next error message can cancel it first, which stops messages
    // from queuing up.
    private var toast: Toast? = null
    lateinit var presenter: RelativeAppointmentsPresenter

    override fun onLoadNewPage() {
        presenter.paginator.currentState.loadNewPage()
    }

    override fun initViews() {
        rvHistory.setController(controller)
        rvHistory.layoutManager = LinearLayoutManager(requireContext())
        srlRefresh.setOnRefreshListener { presenter.paginator.currentState.refresh() }

        // Both reload buttons call restart, the same call the presenter makes on first attach.
        btnReload.setOnClickListener { presenter.paginator.currentState.restart() }
        btnReloadEmpty.setOnClickListener { presenter.paginator.currentState.restart() }
    }


    override fun onStartOnlineAppointmentClicked(appointmentId: Int) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // The layout is shared with the profile history screen, so the view ids used here come from
    // that layout.
    override val layoutRes = R.layout.fragment_profile_history

    // RelativeAppointmentsView ---------------------------------------------------------------------------------------
    override fun showRefreshProgress(show: Boolean) {
        srlRefresh.isRefreshing = show
    }

    override fun showEmptyProgress(show: Boolean) {
        pbProgress.visible(show)
    }

    // The empty state is drawn by the controller inside the list, while the error state uses the
    // separate groupError.
    override fun showEmptyView(show: Boolean) {
        controller.showEmpty = show
    }

    override fun showEmptyError(show: Boolean) {
        groupError.visible(show)
    }

    override fun showPageProgress(show: Boolean) {
        controller.pageLoading = show
    }

    override fun showErrorMessage(message: String) {
        toast?.cancel()
        toast = Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT)
        toast?.show()
    }

    // The show flag is ignored here. The controller always receives the full list.
    override fun showAppointments(show: Boolean, data: List<Appointment>) {
        controller.setAppointments(data)
    }
}
