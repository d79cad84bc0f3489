/*
 * Shows one category's paged list of doctors or diagnostics and passes user actions to the
 * presenter's paginator. The presenter drives the screen back through the show* callbacks, which
 * switch the swipe-refresh container, error, progress and controller flags. The Epoxy controller
 * is created in onCreate, and initViews attaches it to the recycler view once the view exists. The
 * "is_doctor" argument selects the same icon in both places.
 */
package co.jalrovex.profiklinik.presentation.doctors

import android.os.Bundle
import android.view.animation.DecelerateInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import co.jalrovex.core.presentation.BackPressListener
import co.jalrovex.core.presentation.BaseFragment
import co.jalrovex.core.presentation.visible
import co.jalrovex.core.presentation.addCanVerticalScrollListener
import co.jalrovex.profiklinik.R
import co.jalrovex.profiklinik.domain.Doctor
import co.jalrovex.profiklinik.presentation.doctors.adapter.DoctorsListController

import com.airbnb.epoxy.EpoxyRecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator

class DoctorsListFragment : BaseFragment(), DoctorsListView, DoctorsListController.DoctorsListControllerCallbacks, BackPressListener {
    override val layoutRes: Int = R.layout.fragment_doctors_list

    @InjectPresenter
    lateinit var presenter: DoctorsListPresenter

    /**
     * Set in onCreate, which runs before initViews and before any presenter callback uses it;
     * touching it earlier throws because it is lateinit.
     */
    lateinit var controller: DoctorsListController

    /**
     * Holds the last toast so that showErrorMessage can cancel it before showing a new one, which
     * stops messages from queuing up.
     */
    private var toast: Toast? = null

    override fun initViews() {
        requireView().findViewById<Toolbar>(R.id.toolbar).run {
            // With no arguments, or no "category_name" key, the title is null.
            title = arguments?.getString("category_name")
            setNavigationOnClickListener { onBackPressed() }
        }

        requireView().findViewById<EpoxyRecyclerView>(R.id.rvDoctors).run {
            setController(controller)
            layoutManager = LinearLayoutManager(requireContext())
            itemAnimator = SlideInUpAnimator(DecelerateInterpolator())
            // The toolbar's selected state follows the flag that this listener reports, so its
            // look can change with the list's scroll state.
            addCanVerticalScrollListener { canScroll -> requireView().findViewById<Toolbar>(R.id.toolbar).isSelected = canScroll }
        }

        // The reload button restarts paging from scratch, while swipe-to-refresh asks the current
        // paginator state to refresh.
        requireView().findViewById<Button>(R.id.btnReload).setOnClickListener { presenter.paginator.currentState.restart() }
        requireView().findViewById<SwipeRefreshLayout>(R.id.srlRefresh).setOnRefreshListener { presenter.paginator.currentState.refresh() }

        // A missing or false "is_doctor" argument falls back to the diagnostic icon.
        requireView().findViewById<ImageView>(R.id.ivEmpty).setImageResource(
                if (arguments?.getBoolean("is_doctor") == true) R.drawable.ic_doctor_green
                else R.drawable.ic_diagnostic_green
        )
    }

    /**
     * This always returns true, so the back press counts as handled once the router has exited.
     */
    override fun onBackPressed() = presenter.run {
        router.exit()
        true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val imageRes = if (arguments?.getBoolean("is_doctor") == true) R.drawable.ic_doctor_green else R.drawable.ic_diagnostic_green
        // Building the models right away gives the controller its initial content, with the empty
        // text and image, before any data arrives.
        controller = DoctorsListController(this, getString(R.string.list_is_empty), imageRes).also {
            it.requestModelBuild()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDoctorClick(position: Int) {
        presenter.onDoctorClick(position)
    }

    override fun onLoadNewPage() {
        presenter.paginator.currentState.loadNewPage()
    }

    override fun showData(show: Boolean, doctors: List<Doctor>) {
        // The container is only shown when show is true, and false leaves it as it is; the doctors
        // list reaches the controller either way.
        if (show) requireView().findViewById<SwipeRefreshLayout>(R.id.srlRefresh).visible(show)
        controller.setDoctors(doctors)
    }

    override fun showEmptyError(show: Boolean) {
        // Showing the error hides the list container, but hiding the error does not bring it back;
        // showData, showEmptyView or showPageProgress do that.
        if (show) requireView().findViewById<SwipeRefreshLayout>(R.id.srlRefresh).visible(false)
        requireView().findViewById<TextView>(R.id.tvError).visible(show)
        requireView().findViewById<Button>(R.id.btnReload).visible(show)
    }

    override fun showEmptyProgress(show: Boolean) {
        if (show) requireView().findViewById<SwipeRefreshLayout>(R.id.srlRefresh).visible(false)
        // Uses view?. rather than requireView, so this call does nothing when the view is gone.
        view?.findViewById<ProgressBar>(R.id.pbProgress)?.visible(show)
    }

    override fun showEmptyView(show: Boolean) {
        if (show) requireView().findViewById<SwipeRefreshLayout>(R.id.srlRefresh).visible(show)
        controller.showEmpty = show
    }

    override fun showErrorMessage(message: String) {
        toast?.cancel()
        toast = Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).also { it.show() }
    }

    override fun showPageProgress(show: Boolean) {
        if (show) requireView().findViewById<SwipeRefreshLayout>(R.id.srlRefresh).visible(show)
        // The flag goes to the controller, which handles the page-loading state inside the list.
        controller.pageLoading = show
    }

    override fun showRefreshProgress(show: Boolean) {
        requireView().findViewById<SwipeRefreshLayout>(R.id.srlRefresh).isRefreshing = show
    }
}
