/*
 * Shows the paged appointment history in a RecyclerView rendered by HistoryController and forwards
 * user actions to the presenter's paginator. A swipe refreshes, both reload buttons restart, and
 * reaching the list end loads a new page. The presenter's view callbacks switch the progress bar,
 * the error group, the empty state and the refresh spinner.
 */
package co.jalrovex.profiklinik.presentation.personal.history

import android.os.Bundle
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager

import co.jalrovex.core.presentation.BaseFragment
import co.jalrovex.core.presentation.visible
import co.jalrovex.profiklinik.R
import co.jalrovex.profiklinik.domain.Appointment
import co.jalrovex.profiklinik.navigation.Screens.VideoRoomFlowScreen
import co.jalrovex.profiklinik.presentation.personal.history.adapter.HistoryController

import kotlinx.android.synthetic.main.fragment_profile_history.*

class HistoryFragment :
    BaseFragment(),
    HistoryView,
    HistoryController.HistoryControllerCallbacks {

    // Assigned by the presenter binder's bind, so the listeners set in initViews can use it.
    lateinit var presenter: HistoryPresenter

    // Created in onCreate, before initViews attaches it to rvHistory and before view-state
    // callbacks update its flags.
    lateinit var controller: HistoryController

    // Kept so that a new error message cancels the toast still showing rather than queueing behind
    // it.
    private var toast: Toast? = null

    companion object {
        /**
         * The flag is stored under is_telemed, which the presenter binder reads to pick
         * telemedicine or regular appointments.
         */
        fun newInstance(fromTelemed: Boolean): HistoryFragment {
            return HistoryFragment().apply {
                arguments = bundleOf(
                    "is_telemed" to fromTelemed
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        controller = HistoryController(this)
    }

    override val layoutRes: Int = R.layout.fragment_profile_history

    override fun initViews() {
        rvHistory.setController(controller)
        rvHistory.layoutManager = LinearLayoutManager(requireContext())

        srlRefresh.setOnRefreshListener { presenter.paginator.refresh() }

        btnReload.setOnClickListener { presenter.paginator.restart() }
        btnReloadEmpty.setOnClickListener { presenter.paginator.restart() }
    }

    // Looks up the appointment among the items already loaded. If it is missing or has no video
    // chat token, nothing happens; otherwise it opens the video room with the token as room id and
    // the doctor's name.
    override fun onStartOnlineAppointmentClicked(id: Int) {
        presenter.paginator.currentData.find { it.id == id }
            ?.let { appointment ->
                appointment.videoChatToken?.let { roomId ->
                    presenter.router.navigateTo(VideoRoomFlowScreen(roomId, appointment.doctor.name))
                }
            }
    }

    override fun onLoadNewPage() {
        presenter.paginator.loadNewPage()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showEmptyProgress(show: Boolean) {
        pbProgress.visible(show)
    }

    override fun showEmptyError(show: Boolean) {
        groupError.visible(show)
    }

    override fun showEmptyView(show: Boolean) {
        // The empty and page-loading states are shown as controller flags inside the list rather
        // than as separate views.
        controller.showEmpty = show
    }

    override fun showAppointments(show: Boolean, appointments: List<Appointment>) {
        controller.setAppointments(appointments)
    }

    override fun showPageProgress(show: Boolean) {
        controller.pageLoading = show
    }

    override fun showRefreshProgress(show: Boolean) {
        srlRefresh.isRefreshing = show
    }

    override fun showErrorMessage(message: String) {
        toast?.cancel()
        toast = Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).also {
            it.show()
        }
    }
}
