/*
 * Shows a relative's gender and birthday. The fragment switches between a loading spinner, an
 * error panel with retry, and the info group as the presenter reports state.
 */
package co.jalrovex.profiklinik.presentation.relativeprofile

import android.view.View

import co.jalrovex.core.presentation.BaseFragment
import co.jalrovex.core.toothpick.ScopeNameProvider
import co.jalrovex.profiklinik.R

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import kotlinx.android.synthetic.main.fragment_relative_profile.*

import toothpick.Toothpick

class RelativeProfileFragment : BaseFragment(), RelativeProfileView {

    override val layoutRes = R.layout.fragment_relative_profile

    @InjectPresenter
    lateinit var presenter: RelativeProfilePresenter

    /**
     * Opens the application, user_scope and parent-fragment scopes as a chain and takes the
     * presenter from the last one. The parent fragment must implement ScopeNameProvider, or the
     * cast throws.
     */
    @ProvidePresenter
    fun providePresenter() = Toothpick.openScopes(
            requireActivity().applicationContext,
            "user_scope",
            (parentFragment as ScopeNameProvider).provideScopeName()
    ).getInstance(RelativeProfilePresenter::class.java)

    /**
     * The retry action runs the presenter's getRelativeInfo again, which shows loading until the
     * new result arrives.
     */
    override fun showError(message: String) {
        groupRelativeInfo.visibility = View.GONE
        componentError.visible(message, presenter::getRelativeInfo)
        pbProgress.visibility = View.GONE
    }

    /**
     * Like the other two display methods, this sets all three widgets so that only one of info,
     * error and progress is visible.
     */
    override fun showLoading() {
        groupRelativeInfo.visibility = View.GONE
        componentError.gone()
        pbProgress.visibility = View.VISIBLE
    }

    override fun showRelativeInfo(gender: String, birthday: String) {
        groupRelativeInfo.visibility = View.VISIBLE
        componentError.gone()
        pbProgress.visibility = View.GONE
        tvGender.setContent(gender)
        tvBirthday.setContent(birthday)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
