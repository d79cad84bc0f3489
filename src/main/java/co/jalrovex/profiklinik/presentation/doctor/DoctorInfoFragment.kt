/*
 * Shows one doctor's or diagnostic service's profile and lets the user book a slot from its free
 * dates and times. A Moxy presenter, built through Toothpick from the fragment arguments, owns the
 * data and the selection state. This fragment reads and writes that state directly when the dates
 * and times controllers report clicks. The presenter drives the screen back through the
 * `DoctorInfoView` methods, which switch the dates area between the loading, empty, error and list
 * states. Sign-up steps open as tagged child dialogs, and their callbacks return here to forward
 * comments, calendar requests and history deep links.
 */
package co.jalrovex.profiklinik.presentation.doctor

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Group
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager

import co.jalrovex.core.presentation.BaseFragment
import co.jalrovex.core.toothpick.PrimitiveWrapper
import co.jalrovex.profiklinik.R
import co.jalrovex.profiklinik.data.SpecialtyType
import co.jalrovex.profiklinik.domain.AppointmentDate
import co.jalrovex.profiklinik.domain.AppointmentTime
import co.jalrovex.profiklinik.domain.Doctor
import co.jalrovex.profiklinik.domain.entities.SignUpPatient
import co.jalrovex.profiklinik.navigation.Screens.CalendarScreen
import co.jalrovex.profiklinik.navigation.Screens.PaymentDetailsScreen
import co.jalrovex.profiklinik.presentation.DeepLinkModel
import co.jalrovex.profiklinik.presentation.adapter.DatesListController
import co.jalrovex.profiklinik.presentation.adapter.TimesListController
import co.jalrovex.profiklinik.presentation.global.toPrice
import co.jalrovex.profiklinik.presentation.global.paintText
import co.jalrovex.profiklinik.presentation.global.makeLinks
import co.jalrovex.profiklinik.presentation.signup.OnlineSignUpFragment
import co.jalrovex.profiklinik.presentation.signup.SignUpFailedFragment
import co.jalrovex.profiklinik.presentation.signup.SignUpFragment
import co.jalrovex.profiklinik.presentation.signup.SignUpLaterFragment
import co.jalrovex.profiklinik.presentation.signup.SignUpSuccessFragment
import co.jalrovex.profiklinik.toothpick.CategoryId
import co.jalrovex.profiklinik.toothpick.CategoryName
import co.jalrovex.profiklinik.toothpick.ForTelemedicine
import co.jalrovex.profiklinik.widget.CalendarDatesItemDecoration
import co.jalrovex.profiklinik.widget.CustomImageView

import com.airbnb.epoxy.EpoxyRecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.button.MaterialButton

import java.util.ArrayList
import java.util.Locale

import jp.wasabeef.recyclerview.animators.SlideInUpAnimator

import kotlin.math.max

import toothpick.Toothpick
import toothpick.config.Module

/**
 * Acts as the MVP view and as the callback target for the dates list, the times list, the sign-up
 * dialog, the success dialog and the app bar offset.
 */
class DoctorInfoFragment : BaseFragment(), DoctorInfoView, TimesListController.TimesListControllerCallback,
        SignUpFragment.SignUpListener, DatesListController.DateListControllerCallback,
        AppBarLayout.OnOffsetChangedListener, SignUpSuccessFragment.SignUpSuccessCallback {

    override val layoutRes: Int = R.layout.fragment_doctor_info

    /**
     * Moxy fills this field with the instance returned by `providePresenter`.
     */
    @InjectPresenter
    lateinit var presenter: DoctorInfoPresenter

    /**
     * Both controllers are created in `onCreate`, before any view exists, because `initViews`
     * attaches them to the recycler views.
     */
    private lateinit var datesController: DatesListController
    private lateinit var timesController: TimesListController

    @ProvidePresenter
    fun providePresenter(): DoctorInfoPresenter {
        // `openScopes` opens the chain from the application context through `user_scope` to
        // `binder_scope`, so the module below is installed only into the innermost scope.
        val scope = Toothpick.openScopes(requireActivity().applicationContext, "user_scope", "binder_scope")
        scope.installModules(object : Module() {
            init {
                // Arguments may be absent, in which case the wrapped id and telemedicine flag are
                // null. A missing `specialty_name` becomes an empty name.
                bind(PrimitiveWrapper::class.java).withName(CategoryId::class.java)
                        .toInstance(PrimitiveWrapper(arguments?.getInt("specialty_id")))
                // The `is_doctor` flag picks the specialty type: true gives DOCTOR, and false or
                // missing gives DIAGNOSTIC.
                bind(SpecialtyType::class.java).toInstance(
                        if (arguments?.getBoolean("is_doctor") == true)
                            SpecialtyType.DOCTOR
                        else SpecialtyType.DIAGNOSTIC
                )
                bind(PrimitiveWrapper::class.java).withName(ForTelemedicine::class.java)
                        .toInstance(PrimitiveWrapper(arguments?.getBoolean("is_telemed")))
                bind(PrimitiveWrapper::class.java).withName(CategoryName::class.java)
                        .toInstance(PrimitiveWrapper(arguments?.getString("specialty_name") ?: ""))
            }
        })
        // `binder_scope` is closed right after the presenter is resolved, so these argument
        // bindings do not carry over. The next call reopens the scope with fresh values.
        return scope.getInstance(DoctorInfoPresenter::class.java).also {
            Toothpick.closeScope("binder_scope")
        }
    }

    override fun initViews() {
        requireView().apply {
            // Navigation taps reuse `onBackPressed`, which exits through the presenter's router.
            findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }

            findViewById<CollapsingToolbarLayout>(R.id.ctLayout).apply {
                val typeface = ResourcesCompat.getFont(requireContext(), R.font.fira_sans_medium)
                setExpandedTitleTypeface(typeface)
                setCollapsedTitleTypeface(typeface)
            }

            // Dates scroll horizontally, and the item decoration is given the same controller that
            // builds the date models.
            findViewById<EpoxyRecyclerView>(R.id.rvDates).apply {
                setController(datesController)
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                addItemDecoration(CalendarDatesItemDecoration(datesController))
            }

            findViewById<EpoxyRecyclerView>(R.id.rvTimes).apply {
                setController(timesController)
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                // Time slots slide in with a decelerating animation when the list changes.
                itemAnimator = SlideInUpAnimator(DecelerateInterpolator())
            }

            // Retries loading the dates from the error state.
            findViewById<MaterialButton>(R.id.btnReload).setOnClickListener { presenter.loadAvailableDates() }

            // Chooses the title from the same `is_doctor` argument that chose the `SpecialtyType`
            // binding.
            findViewById<TextView>(R.id.tvSignUpTitle).setText(
                    if (arguments?.getBoolean("is_doctor") == true) R.string.doctor_sign_up else R.string.diagnostic_sign_up)

            // Registered here and removed in `onDestroyView`, so the listener lives exactly as
            // long as the view.
            findViewById<AppBarLayout>(R.id.ablToolbar).addOnOffsetChangedListener(this@DoctorInfoFragment)
        }
    }

    override fun onAddToCalendarClicked() {
        with(presenter) {
            // Nothing happens until a time has been picked. Both positions are then bounds-checked
            // against the presenter's `appointmentDates` before indexing.
            val timePosition = selectedTimePosition ?: return
            if (selectedDatePosition in appointmentDates.indices &&
                    timePosition in appointmentDates[selectedDatePosition].times.indices) {
                val time = appointmentDates[selectedDatePosition].times[timePosition]
                val title = resourceManager.getString(
                        if (specialtyType == SpecialtyType.DOCTOR) R.string.appointment_event_doctor
                        else R.string.appointment_event_diagnostic,
                        doctor.name)
                // The event location is the clinic address, or the clinic name when there is no
                // address. The time zone name is given in English.
                router.navigateTo(CalendarScreen(
                        title,
                        clinic!!.address ?: clinic!!.name,
                        time.startsAt.millis,
                        time.endsAt.millis,
                        time.startsAt.zone.toTimeZone().getDisplayName(Locale.ENGLISH)))
            }
        }
    }

    override fun onBackPressed(): Boolean {
        presenter.router.exit()
        // Returning true marks the back press as handled after the router exits.
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An initial model build is requested at once, so the lists have a model state before any
        // dates arrive.
        datesController = DatesListController(this).apply { requestModelBuild() }
        timesController = TimesListController(this).apply { requestModelBuild() }
    }

    /**
     * Stores the tapped date in the presenter, highlights it through the view state and shows that
     * date's times.
     */
    override fun onDateClick(position: Int) {
        with(presenter) {
            selectedDatePosition = position
            viewState.setSelectedDatePosition(position)
            viewState.showTimes(appointmentDates[selectedDatePosition].times)
        }
    }

    override fun onDestroyView() {
        // Runs before `super.onDestroyView` while the view is still available, undoing the
        // registration made in `initViews`.
        requireView().findViewById<AppBarLayout>(R.id.ablToolbar).removeOnOffsetChangedListener(this)
        super.onDestroyView()
    }

    override fun onLaterDatesClick() {
        presenter.onLaterDatesSignupClicked()
    }

    /**
     * Keeps the toolbar name label beneath the large name until it scrolls away. For example, if
     * `tvName` sits at screen y=400 and the toolbar is 168 px tall, the label shifts down 232 px.
     * Once the name rises to y=100, the value clamps to 0 and the label rests in the toolbar.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, offset: Int) {
        val nameLocation = IntArray(2)
        requireView().findViewById<TextView>(R.id.tvName).getLocationOnScreen(nameLocation)
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        requireView().findViewById<TextView>(R.id.tvNameToolbar).translationY =
                max(nameLocation[1] - toolbar.measuredHeight, 0).toFloat()
    }

    override fun onSignUpClicked(comment: String) {
        presenter.onSignUpClicked(comment)
    }

    /**
     * After a successful booking, the history screen is asked to open. A relative's booking passes
     * that relative's account id and full name. Otherwise an empty history deep link is sent.
     */
    override fun onSuccessDialogDismiss() {
        with(presenter) {
            val relative = selectedPatient as? SignUpPatient.Relative
            if (relative != null) {
                historyRelay.accept(DeepLinkModel(
                        DeepLinkModel.DeepLinkContent.RelativeSignUp(relative.account.id, relative.account.fullName)))
            } else {
                historyRelay.accept(DeepLinkModel(
                        DeepLinkModel.DeepLinkContent.EmptyDeepLink(DeepLinkModel.Type.HISTORY)))
            }
        }
    }

    override fun onTimeClick(position: Int) {
        with(presenter) {
            // The tap is stored first, then checked against the current date's time list. An
            // out-of-range position stops here and opens nothing.
            selectedTimePosition = position
            val timePosition = selectedTimePosition ?: return
            if (selectedDatePosition !in appointmentDates.indices ||
                    timePosition !in appointmentDates[selectedDatePosition].times.indices) return
            val startsAt = appointmentDates[selectedDatePosition].times[timePosition].startsAt
            // Telemedicine slots open the online sign-up dialog with a title built from the start
            // time and a caption holding the category, doctor name and online price. The price
            // falls back to empty when it is missing.
            if (forTelemedicine.value) {
                val title = resourceManager.getString(R.string.online_sign_up_title,
                        startsAt.toString("dd MMMM yyyy, HH:mm", Locale("ru", "RU")))
                val caption = resourceManager.getString(R.string.online_sign_up_caption,
                        categoryName.value,
                        doctor.name,
                        doctor.onlineConsultPrice?.toPrice() ?: "")
                viewState.openOnlineSignUpScreen(title, caption)
            } else {
                // In-clinic slots open the regular sign-up dialog with the same date format and
                // the clinic address, or its name when there is no address.
                viewState.openSignUpScreen(
                        startsAt.toString("dd MMMM yyyy, HH:mm", Locale("ru", "RU")),
                        clinic!!.address ?: clinic!!.name)
                // The analytics event type follows the specialty type. Each event carries the
                // current city and the doctor's name.
                if (specialtyType == SpecialtyType.DOCTOR) {
                    analyticsInteractor.analyticsEventReporter
                            .reportDoctorRecordOpen(analyticsInteractor.provideCity(), doctor.name)
                } else {
                    analyticsInteractor.analyticsEventReporter
                            .reportDiagnosticRecordOpen(analyticsInteractor.provideCity(), doctor.name)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Because a listener is set, the view's own inset handling is skipped, and the insets pass
        // through unchanged. This fits the translucent setting below.
        view.setOnApplyWindowInsetsListener { _, windowInsets ->
            windowInsets
        }

        // The online consultation block is shown only when `is_telemed` is true.
        if (arguments?.getBoolean("is_telemed") == true) {
            requireView().findViewById<Group>(R.id.groupOnlineConsultation).visibility = View.VISIBLE
        } else {
            requireView().findViewById<Group>(R.id.groupOnlineConsultation).visibility = View.GONE
        }

        // The payment-link text inside the features text is tied to a listener that opens the
        // payment details screen.
        requireView().findViewById<TextView>(R.id.tvOnlineFeatures).makeLinks(
                getString(R.string.online_consultation_features_payment_link) to View.OnClickListener {
                    presenter.router.navigateTo(PaymentDetailsScreen)
                }
        )

        // The separate red-text string within the same text is coloured red.
        requireView().findViewById<TextView>(R.id.tvOnlineFeatures).paintText(
                getString(R.string.online_consultation_red_text) to Color.RED
        )
    }

    override fun isTranslucent(): Boolean = true

    /**
     * Any open dialog with this tag is dismissed first, so repeated taps never stack two copies.
     */
    override fun openOnlineSignUpScreen(title: String, caption: String) {
        (childFragmentManager.findFragmentByTag("sign_up_online") as? DialogFragment)?.dismiss()
        OnlineSignUpFragment().apply {
            arguments = bundleOf("title" to title, "caption" to caption)
        }.show(childFragmentManager, "sign_up_online")
    }

    /**
     * Receives an already formatted date and clinic text, and adds the specialty name from this
     * fragment's own arguments.
     */
    override fun openSignUpScreen(date: String, clinic: String) {
        (childFragmentManager.findFragmentByTag("sign_up") as? DialogFragment)?.dismiss()
        val specialty = arguments?.getString("specialty_name") ?: ""
        SignUpFragment().apply {
            arguments = Bundle().apply {
                putString("date", date)
                putString("clinic", clinic)
                putString("specialty", specialty)
            }
        }.show(childFragmentManager, "sign_up")
    }

    /**
     * The name goes to three places: the toolbar label, the header and the collapsing toolbar
     * title.
     */
    override fun setDoctorInfo(doctor: Doctor) {
        requireView().apply {
            findViewById<TextView>(R.id.tvNameToolbar).text = doctor.name
            findViewById<TextView>(R.id.tvName).text = doctor.name
            findViewById<CollapsingToolbarLayout>(R.id.ctLayout).title = doctor.name
            findViewById<TextView>(R.id.tvDescription).text = doctor.description
            findViewById<CustomImageView>(R.id.ivPhoto).setImages(doctor.images)
        }
    }

    /**
     * A null price clears the text.
     */
    override fun setOnlineConsultationPrice(price: String?) {
        requireView().findViewById<TextView>(R.id.tvOnlinePrice).text = price
    }

    /**
     * A null position means no date is highlighted.
     */
    override fun setSelectedDatePosition(position: Int?) {
        datesController.selectedDatePosition = position
    }

    /**
     * This and the three following methods set all four dates-area views every time, so exactly
     * one of the list, the empty text, the progress bar and the error group is visible.
     */
    override fun showDates(dates: List<AppointmentDate>) {
        requireView().apply {
            findViewById<Group>(R.id.groupDates).visibility = View.VISIBLE
            findViewById<Group>(R.id.groupError).visibility = View.GONE
            findViewById<ProgressBar>(R.id.pbDatesProgress).visibility = View.GONE
        }

        // The new dates are handed to the controller after the list group becomes visible.
        datesController.setDates(dates)

        requireView().findViewById<TextView>(R.id.tvDatesEmpty).visibility = View.GONE
    }

    override fun showDatesEmpty() {
        requireView().apply {
            findViewById<Group>(R.id.groupDates).visibility = View.GONE
            findViewById<Group>(R.id.groupError).visibility = View.GONE
            findViewById<ProgressBar>(R.id.pbDatesProgress).visibility = View.GONE
        }

        requireView().findViewById<TextView>(R.id.tvDatesEmpty).visibility = View.VISIBLE
    }

    override fun showDatesLoading() {
        requireView().apply {
            findViewById<Group>(R.id.groupDates).visibility = View.GONE
            findViewById<Group>(R.id.groupError).visibility = View.GONE
            findViewById<ProgressBar>(R.id.pbDatesProgress).visibility = View.VISIBLE
        }


        requireView().findViewById<TextView>(R.id.tvDatesEmpty).visibility = View.GONE
    }

    /**
     * The error message is set before the error group is shown, so the group never appears with
     * old text.
     */
    override fun showDatesLoadingError(message: String) {
        requireView().apply {
            findViewById<TextView>(R.id.tvError).text = message

            findViewById<Group>(R.id.groupDates).visibility = View.GONE
            findViewById<Group>(R.id.groupError).visibility = View.VISIBLE
            findViewById<ProgressBar>(R.id.pbDatesProgress).visibility = View.GONE
        }


        requireView().findViewById<TextView>(R.id.tvDatesEmpty).visibility = View.GONE
    }

    override fun showLaterSignUpDialog(phones: List<String>) {
        (childFragmentManager.findFragmentByTag("sign_up_later") as? DialogFragment)?.dismiss()
        SignUpLaterFragment().apply {
            // Phones are copied into an `ArrayList` because `putStringArrayList` takes that type.
            arguments = Bundle().apply { putStringArrayList("phones", ArrayList(phones)) }
        }.show(childFragmentManager, "sign_up_later")
    }

    override fun showSignUpFailed(isDoctor: Boolean) {
        // The failure dialog gets only the doctor/diagnostic flag so it can word its message.
        SignUpFailedFragment().apply {
            arguments = Bundle().apply { putBoolean("is_doctor", isDoctor) }
        }.show(childFragmentManager, "sign_up_failed")
    }

    override fun showSignUpProgress(isVisible: Boolean) {
        // Uses the base fragment's full-screen overlay instead of a dialog.
        showOverlayProgress(isVisible)
    }

    override fun showSignUpSuccess(title: String, isDoctor: Boolean, doctorName: String, doctorPosition: String, date: String) {
        // Passes the booking details under the keys this dialog reads.
        SignUpSuccessFragment().apply {
            arguments = Bundle().apply {
                putString("title", title)
                putString("name", doctorName)
                putString("position", doctorPosition)
                putString("date", date)
                putBoolean("is_doctor", isDoctor)
            }
        }.show(childFragmentManager, "sign_up_success")
    }

    override fun showTimes(times: List<AppointmentTime>) {
        // Replaces the shown time slots with the list for the chosen date.
        timesController.setTimes(times)
    }

    /**
     * The window is neither resized nor panned when the keyboard opens.
     */
    override val softInputMode: Int = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING

}
