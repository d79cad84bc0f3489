/*
 * Shows the list of doctor or diagnostic specialties for DoctorsContainerPresenter, with search
 * filtering, pull-to-refresh and reload. The "is_doctors" and "is_telemed" arguments choose the
 * toolbar title, the empty-state text and icon, and whether the toolbar shows at all. The
 * controller is built in onCreate, which the fragment lifecycle runs before any view exists. The
 * presenter drives the show* methods, and a tapped id is resolved against presenter.specialties
 * before navigating.
 */
package co.jalrovex.profiklinik.presentation.doctors

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.jalrovex.core.presentation.BaseFragment
import co.jalrovex.core.presentation.visible
import co.jalrovex.core.presentation.addCanVerticalScrollListener
import co.jalrovex.profiklinik.R
import co.jalrovex.profiklinik.data.SpecialtyType
import co.jalrovex.profiklinik.domain.Category
import co.jalrovex.profiklinik.navigation.Screens
import co.jalrovex.profiklinik.presentation.doctors.adapter.SpecialtiesListController
import com.arellomobile.mvp.presenter.InjectPresenter
import kotlinx.android.synthetic.main.fragment_specialties_list.*

class SpecialtiesListFragment : BaseFragment(), DoctorsContainerView, SpecialtiesListController.SpecialtiesListControllerCallbacks
{
    // Assigned by SpecialtiesListFragment$$PresentersBinder, which builds the presenter from this
    // fragment's arguments.
    @InjectPresenter
    lateinit var presenter: DoctorsContainerPresenter

    // Created in onCreate. The search listener writes its query to it and the show* methods push
    // data and empty state into it.
    private lateinit var controller: SpecialtiesListController

    // Kept so each new message cancels the previous toast instead of queuing behind it.
    private var toast: Toast? = null

    override fun initViews()
    {
        // With no arguments bundle, or no "is_doctors" key, the diagnostic title is used.
        if (arguments?.getBoolean("is_doctors") == true)
            toolbar.setTitle(R.string.doctors)
        else
            toolbar.setTitle(R.string.diagnostic)
        // The navigation icon pushes true into the presenter's menuSubject rather than going back.
        toolbar.setNavigationOnClickListener { presenter.menuSubject.onNext(true) }
        rvSpecialties.setController(controller)
        rvSpecialties.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        rvSpecialties.addCanVerticalScrollListener { canScroll -> toolbar.isSelected = canScroll }
        // A swipe calls refresh() and the error layout's button calls restart(), each on whatever
        // state specialtiesState currently holds.
        srlRefresh.setOnRefreshListener { presenter.specialtiesState.currentState.refresh() }
        btnReload.setOnClickListener { presenter.specialtiesState.currentState.restart() }
        toolbar.inflateMenu(R.menu.menu_search)
        val searchItem = toolbar.menu.findItem(R.id.action_search)
        val searchView = searchItem.actionView as SearchView
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener
                                          {
                                              override fun onQueryTextChange(newText: String): Boolean
                                              {
                                                  // Trimmed, so "  ab " and "ab" give the same query.
                                                  // Returning false leaves SearchView's default
                                                  // handling in place.
                                                  controller.query = newText.trim()
                                                  return false
                                              }

                                              override fun onQueryTextSubmit(query: String): Boolean
                                              {
                                                  return false
                                              }
                                          })
    }

    override fun onBackPressed(): Boolean
    {
        val searchItem = toolbar.menu.findItem(R.id.action_search)
        val searchView = searchItem.actionView as SearchView
        // An open search is collapsed first and only a second press exits. The method returns true
        // in both cases, so the event is always consumed.
        if (!searchView.isIconified) toolbar.menu.findItem(R.id.action_search).collapseActionView()
        else presenter.router.exit()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // Telemedicine overrides the title, but it shares the doctor icon with "is_doctors". For
        // example, telemed=false and doctors=true gives the list-is-empty text with the doctor
        // icon.
        val emptyTitleRes = if (arguments?.getBoolean("is_telemed") == true) R.string.telemedicine_not_available_in_your_city else R.string.list_is_empty
        val emptyIconRes = if (arguments?.getBoolean("is_telemed") == true || arguments?.getBoolean("is_doctors") == true) R.drawable.ic_doctor_green else R.drawable.ic_diagnostic_green
        controller = SpecialtiesListController(this, getString(emptyTitleRes), emptyIconRes)
    }

    override fun onSpecialtyClick(categoryId: Int)
    {
        // An id missing from the presenter's current list does nothing.
        val category = presenter.specialties.firstOrNull { it.id == categoryId }
        // The first argument is true only for SpecialtyType.DOCTOR.
        if (category != null) presenter.router.navigateTo(Screens.DoctorsListScreen(presenter.specialtyType == SpecialtyType.DOCTOR, presenter.forTelemedicine.value, category.id, category.name))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar is hidden in telemedicine mode.
        toolbar.visibility = if (arguments?.getBoolean("is_telemed") == true) View.GONE else View.VISIBLE
    }

    override fun showData(show: Boolean, data: List<Category>)
    {
        srlRefresh.visible(show)
        // The data reaches the controller even when show is false.
        controller.setSpecialties(data)
    }

    override fun showEmptyError(show: Boolean)
    {
        layoutError.visible(show)
    }

    override fun showEmptyProgress(show: Boolean)
    {
        layoutProgress.visible(show)
    }

    override fun showEmptyView(show: Boolean)
    {
        // Showing the empty state forces the refresh layout visible, because the controller
        // renders that state inside the list. Hiding it leaves the layout's visibility untouched.
        if (show) srlRefresh.visibility = View.VISIBLE
        controller.showEmpty = show
    }

    override fun showMessage(message: String)
    {
        toast?.cancel()
        toast = Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).apply { show() }
    }

    override fun showRefreshProgress(show: Boolean)
    {
        srlRefresh.isRefreshing = show
    }

    override val layoutRes: Int
        get() = R.layout.fragment_specialties_list
}
