/*
 * Hosts the diagnostic screen: a collapsing toolbar, a horizontal row of dates and a vertical list
 * of times, each fed by its own Epoxy controller that reports clicks back here. A time click goes
 * through the presenter's view state to openSignUpScreen, which shows the sign-up sheet as a
 * child. That sheet's sign-up callback goes the same way to showSignUpSuccess. The controllers are
 * created in onCreate, before the view exists, and attached to their lists in initViews. Date
 * clicks are ignored.
 */
package co.jalrovex.profiklinik.presentation.diagnostic

import android.os.Bundle
import android.view.View
import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.jalrovex.core.presentation.BaseFragment
import co.jalrovex.profiklinik.R
import co.jalrovex.profiklinik.presentation.adapter.DatesListController
import co.jalrovex.profiklinik.presentation.adapter.TimesListController
import co.jalrovex.profiklinik.presentation.signup.SignUpFragment
import co.jalrovex.profiklinik.presentation.signup.SignUpSuccessFragment
import co.jalrovex.profiklinik.widget.CalendarDatesItemDecoration
import com.airbnb.epoxy.EpoxyRecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.appbar.CollapsingToolbarLayout
import toothpick.Toothpick

class DiagnosticInfoFragment : BaseFragment(), DiagnosticInfoView,
    TimesListController.TimesListControllerCallback, SignUpFragment.SignUpListener,
    DatesListController.DateListControllerCallback {

    @InjectPresenter
    lateinit var presenter: DiagnosticInfoPresenter

    override val layoutRes: Int = R.layout.fragment_diagnostic_info
    override fun isTranslucent(): Boolean = true
    override val softInputMode: Int = SOFT_INPUT_ADJUST_NOTHING
    private lateinit var datesController: DatesListController
    private lateinit var timesController: TimesListController

    /**
     * Resolves the presenter from the Toothpick scope opened with the application context as root
     * and "user_scope" below it, so the instance comes from that scope's bindings rather than
     * being built here.
     */
    @ProvidePresenter
    fun providePresenter(): DiagnosticInfoPresenter {
        return Toothpick.openScopes(requireActivity().applicationContext, "user_scope")
            .getInstance(DiagnosticInfoPresenter::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Setting this listener replaces the root view's own inset handling, so the root applies
        // no inset padding itself; the insets are returned unchanged for further dispatch.
        view.setOnApplyWindowInsetsListener { _, insets ->
            insets
        }
    }

    override fun initViews() {
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            onBackPressed()
        }
        val ctLayout = requireView().findViewById<CollapsingToolbarLayout>(R.id.ctLayout)
        with(ResourcesCompat.getFont(requireContext(), R.font.fira_sans_medium)) {
            ctLayout.setExpandedTitleTypeface(this)
            ctLayout.setCollapsedTitleTypeface(this)
        }
        val rvDates = requireView().findViewById<EpoxyRecyclerView>(R.id.rvDates)
        rvDates.setController(datesController)
        rvDates.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        rvDates.addItemDecoration(CalendarDatesItemDecoration(datesController))

        val rvTimes = requireView().findViewById<EpoxyRecyclerView>(R.id.rvTimes)
        rvTimes.setController(timesController)
        rvTimes.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
    }

    /**
     * Returning true marks the back press as handled; the router's exit leaves this screen in
     * place of the default back behavior.
     */
    override fun onBackPressed(): Boolean {
        presenter.router.exit()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both builds run with no data, so the lists start empty; the times controller reports its
        // clicks to this fragment through onTimeClick.
        datesController = DatesListController(this).apply { requestModelBuild() }
        timesController = TimesListController(this).apply { requestModelBuild() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Shown through childFragmentManager, so the sheet belongs to this fragment and is tagged
     * "sign_up"; it receives date, clinic and specialty string arguments.
     */
    override fun openSignUpScreen() {
        val signUpFragment = SignUpFragment()
        val bundle = Bundle().apply {
            putString("date", "")
            putString("clinic", "")
            putString("specialty", "")
        }
        signUpFragment.arguments = bundle
        signUpFragment.show(childFragmentManager, "sign_up")
    }

    override fun showSignUpSuccess() {
        val signUpSuccessFragment = SignUpSuccessFragment()
        val bundle = Bundle().apply {
            putString("title", "")
            putString("name", "")
            putString("position", "")
            putString("date", "")
            putBoolean("is_doctor", false)
        }
        signUpSuccessFragment.arguments = bundle
        signUpSuccessFragment.show(childFragmentManager, "sign_up_success")
    }

    /**
     * The clicked position is not used; routing through viewState lets the view state hold the
     * command when no view is attached.
     */
    override fun onTimeClick(position: Int) {
        presenter.viewState.openSignUpScreen()
    }

    /**
     * The entered comment is discarded; the success sheet is requested through the view state in
     * the same way.
     */
    override fun onSignUpClicked(comment: String) {
        presenter.viewState.showSignUpSuccess()
    }

    override fun onDateClick(position: Int) {
        // Do nothing
    }

    override fun onLaterDatesClick() {
        // Do nothing
    }
}
