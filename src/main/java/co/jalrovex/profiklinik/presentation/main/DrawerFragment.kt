/*
 * Shows the main side drawer and switches the tab containers in flMainFlowContainer. Menu taps
 * become tab tags handed to DrawerPresenter.onMenuItemSelected, and the DrawerView methods here
 * apply the resulting state. selectMenuItem checks the matching menu item and shows that tab's
 * ContainerFragment, adding it under its tag the first time and only hiding the previous one, so
 * each tab's back stack stays alive. Logout asks for confirmation, and accepting the telemedicine
 * terms is recorded before the telemedicine tab is selected.
 */
package co.jalrovex.profiklinik.presentation.main

import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import co.jalrovex.core.presentation.BackPressListener
import co.jalrovex.core.presentation.BaseFragment
import co.jalrovex.profiklinik.R
import co.jalrovex.profiklinik.navigation.Screens
import co.jalrovex.profiklinik.presentation.telemed.TelemedTermsDialogFragment
import com.google.android.material.navigation.NavigationView

class DrawerFragment : BaseFragment(), DrawerView, NavigationView.OnNavigationItemSelectedListener,
    TelemedTermsDialogFragment.TelemedTermsInterface {

    lateinit var presenter: DrawerPresenter

    override val layoutRes = R.layout.fragment_drawer

    /**
     * Back first closes an open drawer; otherwise it goes to the shown container fragment in
     * flMainFlowContainer.
     */
    override fun onBackPressed(): Boolean {
        val drawer = requireView().findViewById<DrawerLayout>(R.id.dlRoot)
        return if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START)
            true
        } else {
            // Every tab's container stays added, so the shown one is the one not hidden.
            val currentFragment = childFragmentManager.fragments
                .lastOrNull { it.id == R.id.flMainFlowContainer && !it.isHidden }
            currentFragment != null &&
                    currentFragment is BackPressListener &&
                    currentFragment.onBackPressed()
        }
    }

    override fun initViews() {
        // Only the positive button reaches presenter.onLogoutClicked; cancelling just dismisses
        // the dialog.
        requireView().findViewById<LinearLayout>(R.id.llLogout).setOnClickListener {
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.profile_logout_dialog_message)
                .setPositiveButton(R.string.profile_logout_dialog_confirm) { _, _ ->
                    presenter.onLogoutClicked()
                }
                .setNegativeButton(R.string.profile_logout_dialog_cancel) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showLabItem(visible: Boolean) {
        val nvMenu = requireView().findViewById<NavigationView>(R.id.nvMenu)
        // Only the lab item is toggled here; all other menu items keep their layout visibility.
        nvMenu.menu.findItem(R.id.itemLab).isVisible = visible
    }

    override fun showTelemedTermsDialog() {
        TelemedTermsDialogFragment().show(childFragmentManager, null)
    }

    override fun showLogoutProgress(show: Boolean) {
        showOverlayProgress(show)
    }

    override fun selectMenuItem(tag: String) {
        // The listener is removed while the checked item is set and put back right after; any tag
        // not listed, including "lab", checks itemLab.
        requireView().findViewById<NavigationView>(R.id.nvMenu).setNavigationItemSelectedListener(null)
        requireView().findViewById<NavigationView>(R.id.nvMenu).setCheckedItem(
            when (tag) {
                "profile" -> R.id.itemProfile
                "telemedicine" -> R.id.itemTelemedicine
                "diagnostic" -> R.id.itemDiagnostic
                "diagnostics" -> R.id.itemDiagnostics
                "price_list" -> R.id.itemPriceList
                "doctors" -> R.id.itemDoctors
                else -> R.id.itemLab
            }
        )
        requireView().findViewById<NavigationView>(R.id.nvMenu).setNavigationItemSelectedListener(this)

        // the last child fragment that is currently shown
        var selectedNow: Fragment? = null
        for (f in childFragmentManager.fragments) {
            val view = f.view
            // A fragment counts as shown only when it is added, not hidden, and its view is
            // attached to a window and visible; a later match in list order replaces an earlier
            // one.
            if (f.isAdded && !f.isHidden && view != null && view.windowToken != null && view.visibility == View.VISIBLE) {
                selectedNow = f
            }
        }
        val selectedNext = childFragmentManager.findFragmentByTag(tag)
        // Selecting the tab that is already shown changes nothing.
        if (selectedNow != null && selectedNext != null && selectedNow === selectedNext) return
        val transaction: FragmentTransaction =
            childFragmentManager.beginTransaction()
        // Example: with "profile" shown and "lab" chosen first time, no fragment has tag "lab", so
        // a container is added under "lab" and profile is hidden; next time "lab" is found by tag
        // and only shown. commitNow applies this at once, so the next tag lookup sees it.
        if (selectedNext == null)
            transaction.add(R.id.flMainFlowContainer, Screens.ContainerScreen(tag).fragment, tag)
        if (selectedNow != null)
            transaction.hide(selectedNow)
        if (selectedNext != null) transaction.show(selectedNext)
        transaction.commitNow()
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // This maps ids back to the tags selectMenuItem uses; an unknown id falls to "doctors",
        // while selectMenuItem sends unknown tags to itemLab.
        val tab = when (item.itemId) {
            R.id.itemProfile -> "profile"
            R.id.itemTelemedicine -> "telemedicine"
            R.id.itemDiagnostic -> "diagnostic"
            R.id.itemDiagnostics -> "diagnostics"
            R.id.itemPriceList -> "price_list"
            R.id.itemLab -> "lab"
            else -> "doctors"
        }
        presenter.onMenuItemSelected(tab)

        // Returning false leaves the tapped item unchecked by NavigationView; the check comes
        // later from selectMenuItem.
        return false
    }

    override fun onTermsAccepted() {
        // Acceptance is stored before the tab is requested again, so a second pass through the
        // presenter can see the terms as accepted.
        presenter.profileInteractor.profileRepository.setTelemedTermsAccepted()
        presenter.onMenuItemSelected("telemedicine")
    }

    override fun openMenu() {
        val drawer = requireView().findViewById<DrawerLayout>(R.id.dlRoot)
        // Drawer opening and closing both use the start edge, which is the edge onBackPressed
        // checks.
        drawer.openDrawer(Gravity.START)
    }

    override fun closeMenu() {
        requireView().findViewById<DrawerLayout>(R.id.dlRoot).closeDrawer(Gravity.START)
    }
}
