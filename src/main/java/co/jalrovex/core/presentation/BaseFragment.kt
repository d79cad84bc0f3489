/*
 * Base for Moxy screens: it inflates layoutRes, sets window translucency and the soft-input mode,
 * then calls initViews. A private flag records whether instance state was saved. That flag lets
 * needCloseScope tell a permanent removal apart from a state save or a configuration change. The
 * Moxy delegate is detached in onSaveInstanceState and attached again in onResume. It also shows
 * or hides a progress dialog kept under a fixed tag in the child fragment manager.
 */
package co.jalrovex.core.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment

import co.jalrovex.core.moxy.MvpAppCompatFragment
import co.jalrovex.login.presentation.main.LoginFragment

abstract class BaseFragment : MvpAppCompatFragment(), BackPressListener {
    private var instanceStateSaved = false

    open val softInputMode: Int = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN

    // True when this fragment (or one of its BaseFragment parents) is removed for good,
    // not just detached while its state is being saved.
    private val isRealRemoving: Boolean
        get() = isRemoving && !instanceStateSaved || (parentFragment as? BaseFragment)?.isRealRemoving == true

    /**
     * The configuration-change check comes first, so it returns false even when the activity is
     * also finishing.
     */
    protected val needCloseScope: Boolean
        get() = when {
            activity?.isChangingConfigurations == true -> false
            activity?.isFinishing == true -> true
            else -> isRealRemoving
        }

    abstract val layoutRes: Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return LayoutInflater.from(requireContext()).inflate(layoutRes, container, false)
    }

    override fun onResume() {
        // super.onResume sets the flag the fragment manager checks after onResume (Fragment.mCalled
        // is not reachable from here).
        super.onResume()
        // Resets the saved-state markers that onSaveInstanceState sets, then attaches the Moxy
        // delegate again.
        mIsStateSaved = false
        mvpDelegate.onAttach()
        instanceStateSaved = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        mIsStateSaved = true
        mvpDelegate.onSaveInstanceState(outState)
        // After this the view gets no presenter commands until onResume attaches it again.
        mvpDelegate.onDetach()
        instanceStateSaved = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (isTranslucent()) {
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        } else {
            requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        ViewCompat.requestApplyInsets(view)
        requireActivity().window.setSoftInputMode(softInputMode)
        initViews()
    }

    protected open fun initViews() {

    }

    fun showOverlayProgress(show: Boolean) {
        (childFragmentManager.findFragmentByTag("progress") as? DialogFragment)?.dismiss()
        if (show) {
            ProgressDialogFragment().show(childFragmentManager, "progress")
        }
    }

    protected open fun isTranslucent() = this is LoginFragment

    override fun onBackPressed(): Boolean {
        return false
    }
}
