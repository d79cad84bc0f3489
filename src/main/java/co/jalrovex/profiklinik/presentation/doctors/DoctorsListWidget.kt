package co.jalrovex.profiklinik.presentation.doctors

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Button
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import co.jalrovex.profiklinik.R
import co.jalrovex.core.presentation.visible
import co.jalrovex.profiklinik.domain.Doctor
import co.jalrovex.profiklinik.presentation.doctors.adapter.DoctorsListController

import com.arellomobile.mvp.MvpDelegate
import com.arellomobile.mvp.presenter.InjectPresenter

/**
 * The constructor takes only a Context, so the lint check for the standard view constructors is
 * suppressed.
 */
@SuppressLint("ViewConstructor")
class DoctorsListWidget protected constructor(context: Context) : RelativeLayout(context),
    DoctorsListView, DoctorsListController.DoctorsListControllerCallbacks {

    private var delegate: MvpDelegate<DoctorsListWidget>? = null

    private var toast: Toast? = null

    @InjectPresenter
    lateinit var presenter: DoctorsListPresenter

    private fun getMvpDelegate(): MvpDelegate<DoctorsListWidget> {
        delegate?.let { return it }
        // The new delegate has no parent delegate to be attached to, so it stands alone
        return MvpDelegate<DoctorsListWidget>(this).also { delegate = it }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Creating and attaching the delegate injects the presenter and binds it to this view.
        getMvpDelegate().onCreate()
        getMvpDelegate().onAttach()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // With no parent delegate the state goes into a new Bundle held by nothing else; saving
        // must come before onDetach.
        getMvpDelegate().onSaveInstanceState()
        getMvpDelegate().onDetach()
    }

    override fun showData(visible: Boolean, data: List<Doctor>) {
        findViewById<SwipeRefreshLayout>(R.id.srlRefresh).visible(visible)
        throw NullPointerException()
    }

    override fun showPageProgress(visible: Boolean) {
        throw NullPointerException()
    }

    override fun showEmptyProgress(visible: Boolean) {
        findViewById<ProgressBar>(R.id.pbProgress).visible(visible)
    }

    override fun showEmptyView(visible: Boolean) {
        findViewById<TextView>(R.id.tvEmpty).visible(visible)
        findViewById<Button>(R.id.btnReloadEmpty).visible(visible)
    }

    override fun showEmptyError(visible: Boolean) {
        findViewById<TextView>(R.id.tvError).visible(visible)
        findViewById<Button>(R.id.btnReload).visible(visible)
    }

    override fun showErrorMessage(message: String) {
        // The previous toast is cancelled first so a new error replaces it at once instead of
        // waiting behind it.
        toast?.cancel()

        Toast.makeText(context, message, Toast.LENGTH_SHORT).apply{
            show()
            // The shown toast is kept so the next message can cancel it.
            toast = this
        }
    }

    override fun showRefreshProgress(visible: Boolean) {
        // This only toggles the pull-to-refresh spinner; whether the list itself is visible is set
        // in showData.
        findViewById<SwipeRefreshLayout>(R.id.srlRefresh).isRefreshing = visible
    }

    override fun onLoadNewPage() {
        // Paging goes through the paginator's current state, so what a new-page request does
        // depends on that state.
        presenter.paginator.currentState.loadNewPage()
    }

    override fun onDoctorClick(position: Int) {
        presenter.onDoctorClick(position)
    }
}
