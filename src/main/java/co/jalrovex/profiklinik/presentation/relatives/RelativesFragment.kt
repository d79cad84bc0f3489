/*
 * Shows the user's relatives as a list with actions to add one or open one, driven by
 * RelativesPresenter through the RelativesView methods. The presenter field is filled by the
 * presenter binder before these methods run. showLoader, showContent and showError each leave one
 * of three areas visible: progress, content or error. setRelatives switches between the list and
 * an empty placeholder. Clicks from the list come back through the controller callback and go out
 * through the presenter's router.
 */
package co.jalrovex.profiklinik.presentation.relatives

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.jalrovex.core.presentation.BaseFragment
import co.jalrovex.profiklinik.R
import co.jalrovex.profiklinik.navigation.screens.RelativeRegistrationScreen
import co.jalrovex.profiklinik.navigation.screens.SingleRelativeScreen
import co.jalrovex.profiklinik.presentation.models.RelativeModel
import co.jalrovex.profiklinik.presentation.relatives.adapter.RelativesController

import kotlinx.android.synthetic.main.fragment_relatives.*

class RelativesFragment : BaseFragment(), RelativesView,
    RelativesController.RelativesListCallback {
    override val layoutRes = R.layout.fragment_relatives

    // Assigned by the presenter binder; reading it before binding throws
    // UninitializedPropertyAccessException.
    lateinit var presenter: RelativesPresenter

    // The controller keeps this fragment as its callback, so onAddClick and onRelativeClick arrive
    // here.
    private val controller = RelativesController(this)

    override fun initViews() {
        btnAddRelative.setOnClickListener {
            // Same navigation as onAddClick, so the button and the list's add action open the same
            // screen.
            presenter.router.navigateTo(RelativeRegistrationScreen(false))
        }
        rvRelatives.run {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            setController(controller)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onAddClick() {
        presenter.router.navigateTo(RelativeRegistrationScreen(false))
    }

    override fun onRelativeClick(relative: RelativeModel) {
        presenter.router.navigateTo(SingleRelativeScreen(relative.id, relative.fullName))
    }

    override fun showContent() {
        componentErrorRelatives.gone()
        pbProgress.visibility = View.GONE
        containerRelativesContent.visibility = View.VISIBLE
    }

    override fun showError(message: String) {
        pbProgress.visibility = View.GONE
        containerRelativesContent.visibility = View.GONE
        // Retry reloads through the presenter, whose subscribe hook calls showLoader again before
        // the request runs.
        componentErrorRelatives.visible(message) {
            presenter.getRelativesList()
        }
    }

    override fun showLoader() {
        containerRelativesContent.visibility = View.GONE
        componentErrorRelatives.gone()
        pbProgress.visibility = View.VISIBLE
    }

    override fun setRelatives(relativesList: List<RelativeModel>) {
        // An empty list never reaches the controller, so it keeps its previous rows and only
        // visibility changes.
        if (relativesList.isEmpty()) {
            rvRelatives.visibility = View.GONE
            containerNoRelative.visibility = View.VISIBLE
        } else {
            containerNoRelative.visibility = View.GONE
            rvRelatives.visibility = View.VISIBLE
            controller.setRelativesList(relativesList)
        }

    }
}
