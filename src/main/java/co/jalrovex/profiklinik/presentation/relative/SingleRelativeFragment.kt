/*
 * Shows one relative's screen as a two-tab pager under a toolbar, and owns the "relative"
 * dependency scope that its child pages draw on. onCreate opens "relative" as a child of
 * "user_scope" and binds the relative id from the fragment arguments. The presenter and the child
 * tabs then resolve their objects from that scope. Both the back button and the toolbar's
 * navigation icon exit through the presenter's router. onDestroy closes the scope again.
 */
package co.jalrovex.profiklinik.presentation.relative

import android.os.Bundle
import co.jalrovex.core.presentation.BaseFragment
import co.jalrovex.core.toothpick.PrimitiveWrapper
import co.jalrovex.core.toothpick.ScopeNameProvider
import co.jalrovex.profiklinik.R
import co.jalrovex.profiklinik.presentation.relative.adapter.SingleRelativePagerAdapter
import co.jalrovex.profiklinik.toothpick.RelativeId
import com.arellomobile.mvp.MvpView
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.android.synthetic.main.fragment_single_relative.*
import toothpick.Toothpick
import toothpick.config.Module

class SingleRelativeFragment : BaseFragment(), MvpView, ScopeNameProvider {
    lateinit var presenter: SingleRelativePresenter

    override fun initViews() {
        viewPagerSingleRelative.adapter = SingleRelativePagerAdapter(this)
        // Tab titles follow the adapter's positions: 0 is the visits tab, and any other position
        // (here only 1) is the profile tab.
        TabLayoutMediator(tabLayoutSingleRelative, viewPagerSingleRelative) { tab, position ->
            tab.text = when (position) {
                0 -> getString(R.string.label_visits)
                else -> getString(R.string.profile)
            }
        }.attach()

        toolbar.setNavigationOnClickListener { onBackPressed() }

        // requireArguments throws if no arguments were set; if "relative_name" is missing,
        // getString gives null and the title is left empty.
        toolbar.title = requireArguments().getString("relative_name")
    }

    override fun onBackPressed(): Boolean {
        // Returning true reports the back press as handled once the router has been asked to exit.
        presenter.router.exit()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val scope = Toothpick.openScopes(requireActivity().applicationContext, "user_scope", "relative")

        // The wrapper is bound under the RelativeId name, so an injection point qualified with
        // RelativeId, such as the appointments presenter's constructor, receives this relative's
        // id.
        scope.installModules(object : Module() {
            init {
                bind(PrimitiveWrapper::class.java)
                    .withName(RelativeId::class.java)
                    .toInstance(PrimitiveWrapper(requireArguments().getInt("relative_id")))
            }
        })
    }

    override fun onDestroy() {
        // Closing "relative" drops its bindings, the id included, so a later screen that opens the
        // same name gets a fresh scope and installs its own id.
        Toothpick.closeScope("relative")
        super.onDestroy()
    }

    override val layoutRes: Int = R.layout.fragment_single_relative

    /**
     * A child fragment's binder reads this name to open the same scope as this fragment.
     */
    override fun provideScopeName() = "relative"
}
