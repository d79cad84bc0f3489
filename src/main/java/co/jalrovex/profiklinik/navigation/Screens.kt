/*
 * Declares every navigation target as a Cicerone SupportAppScreen. Fragment screens build a new
 * fragment on each getFragment call and pass their constructor values in its arguments bundle
 * under fixed string keys, so any reader must use the same spellings. The object screens take no
 * values and are single shared instances. The remaining screens override getActivityIntent instead
 * and hand off to the dialler, a viewer for a URL or the calendar's new-event screen.
 */
package co.jalrovex.profiklinik.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.CalendarContract
import androidx.core.os.bundleOf
import co.jalrovex.profiklinik.presentation.diagnostic.DiagnosticInfoFragment
import co.jalrovex.profiklinik.presentation.diagnostics.DiagnosticsListFragment
import co.jalrovex.profiklinik.presentation.doctor.DoctorInfoFragment
import co.jalrovex.profiklinik.presentation.doctors.DoctorsListFragment
import co.jalrovex.profiklinik.presentation.doctors.SpecialtiesListFragment
import co.jalrovex.profiklinik.presentation.info.AgreementExampleFragment
import co.jalrovex.profiklinik.presentation.info.InfoFragment
import co.jalrovex.profiklinik.presentation.info.OnlineConsultationInfoFragment
import co.jalrovex.profiklinik.presentation.lab.LaboratoryFragment
import co.jalrovex.profiklinik.presentation.main.ContainerFragment
import co.jalrovex.profiklinik.presentation.main.DrawerFragment
import co.jalrovex.profiklinik.presentation.main.UserFlowFragment
import co.jalrovex.profiklinik.presentation.payment.PaymentFragment
import co.jalrovex.profiklinik.presentation.paymentdetails.PaymentDetailsFragment
import co.jalrovex.profiklinik.presentation.personal.PersonalCabinetFragment
import co.jalrovex.profiklinik.presentation.personal.profile.phone.PhoneUpdateCodeFragment
import co.jalrovex.profiklinik.presentation.personal.profile.phone.PhoneUpdateFragment
import co.jalrovex.profiklinik.presentation.pricelist.PriceListFragment
import co.jalrovex.profiklinik.presentation.registration.RegistrationFragment
import co.jalrovex.profiklinik.presentation.splash.SplashFragment
import co.jalrovex.profiklinik.presentation.telemed.TelemedPagerFragment
import co.jalrovex.profiklinik.presentation.videoroom.VideoRoomFlowFragment
import co.jalrovex.profiklinik.presentation.videoroom.VideoRoomFragment
import ru.terrakok.cicerone.android.support.SupportAppScreen

object Screens {

    class UserFlowScreen : SupportAppScreen() {
        override fun getFragment() = UserFlowFragment()
    }

    class SplashScreen : SupportAppScreen() {
        override fun getFragment() = SplashFragment()
    }

    class RegistrationScreen : SupportAppScreen() {
        override fun getFragment() = RegistrationFragment()
    }

    class DrawerScreen : SupportAppScreen() {
        override fun getFragment() = DrawerFragment()
    }

    class ContainerScreen(val tag: String) : SupportAppScreen() {
        /**
         * this@ContainerScreen is needed because inside apply a bare tag resolves to the
         * fragment's own tag property, not to this screen's value.
         */
        override fun getFragment() = ContainerFragment().apply { arguments = bundleOf("tag" to this@ContainerScreen.tag) }
    }

    object TelemedPagerScreen : SupportAppScreen() {
        override fun getFragment() = TelemedPagerFragment()
    }

    class SpecialtiesListScreen(val isDoctors: Boolean, val isTelemed: Boolean) : SupportAppScreen() {
        override fun getFragment() = SpecialtiesListFragment().apply {
            // isDoctors and isTelemed are stored as booleans. The key is_doctors has an s, while
            // the two doctor screens below write is_doctor.
            arguments = bundleOf("is_doctors" to isDoctors, "is_telemed" to isTelemed)
        }
    }

    /**
     * Built from a chosen category, whose id and name travel as category_id and category_name.
     */
    class DoctorsListScreen(val isDoctor: Boolean, val isTelemed: Boolean, val categoryId: Int, val categoryName: String) : SupportAppScreen() {
        override fun getFragment() = DoctorsListFragment().apply {
            arguments = bundleOf("is_doctor" to isDoctor, "is_telemed" to isTelemed,
                    "category_id" to categoryId, "category_name" to categoryName)
        }
    }

    /**
     * Unlike DoctorsListScreen, this screen passes specialty_id and specialty_name.
     */
    class DoctorInfoScreen(val isDoctor: Boolean, val isTelemed: Boolean, val specialtyId: Int, val specialtyName: String) : SupportAppScreen() {
        override fun getFragment() = DoctorInfoFragment().apply {
            arguments = bundleOf("is_doctor" to isDoctor, "is_telemed" to isTelemed,
                    "specialty_id" to specialtyId, "specialty_name" to specialtyName)
        }
    }

    class DiagnosticsListScreen : SupportAppScreen() {
        override fun getFragment() = DiagnosticsListFragment()
    }

    class DiagnosticInfoScreen(val id: Int) : SupportAppScreen() {
        /**
         * Qualified for the same reason as in ContainerScreen: Fragment has its own id property,
         * which a bare id would read.
         */
        override fun getFragment() = DiagnosticInfoFragment().apply { arguments = bundleOf("id" to this@DiagnosticInfoScreen.id) }
    }

    object PriceListScreen : SupportAppScreen() {
        override fun getFragment() = PriceListFragment()
    }

    class LaboratoryScreen : SupportAppScreen() {
        override fun getFragment() = LaboratoryFragment()
    }

    class PersonalCabinetScreen : SupportAppScreen() {
        override fun getFragment() = PersonalCabinetFragment()
    }

    class PhoneUpdateScreen : SupportAppScreen() {
        override fun getFragment() = PhoneUpdateFragment()
    }

    class PhoneUpdateCodeScreen : SupportAppScreen() {
        override fun getFragment() = PhoneUpdateCodeFragment()
    }

    object InfoScreen : SupportAppScreen() {
        override fun getFragment() = InfoFragment()
    }

    object OnlineConsultationInfoScreen : SupportAppScreen() {
        override fun getFragment() = OnlineConsultationInfoFragment()
    }

    object PaymentDetailsScreen : SupportAppScreen() {
        override fun getFragment() = PaymentDetailsFragment()
    }

    object AgreementExampleScreen : SupportAppScreen() {
        override fun getFragment() = AgreementExampleFragment()
    }

    class PaymentScreen(val url: String, val relativeId: Int?, val relativeName: String?) : SupportAppScreen() {
        override fun getFragment() = PaymentFragment().apply {
            // relative_name is always written, even when null, but relative_id is put only when
            // present, so a missing relative shows up as an absent key. For example, a null id
            // with a name gives a bundle holding only payment_url and relative_name.
            arguments = bundleOf("payment_url" to url, "relative_name" to relativeName).apply {
                if (relativeId != null) putInt("relative_id", relativeId)
            }
        }
    }

    class VideoRoomFlowScreen(val token: String, val doctorName: String) : SupportAppScreen() {
        override fun getFragment() = VideoRoomFlowFragment().apply {
            // Both values are non-null Strings, so both keys are always present.
            arguments = bundleOf("token" to token, "doctor_name" to doctorName)
        }
    }

    object VideoRoomScreen : SupportAppScreen() {
        override fun getFragment() = VideoRoomFragment()
    }

    class CallScreen(val phone: String) : SupportAppScreen() {
        /**
         * ACTION_DIAL only fills in the dialler, and the user places the call. The number is
         * appended to tel: as given.
         */
        override fun getActivityIntent(context: Context) = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
    }

    class LinkScreen(val url: String) : SupportAppScreen() {
        /**
         * The URL is parsed as given, and the system picks the app that views it.
         */
        override fun getActivityIntent(context: Context) = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    }

    class CalendarScreen(val title: String, val location: String, val beginMs: Long, val endMs: Long, val timeZone: String) : SupportAppScreen() {
        /**
         * ACTION_INSERT on the events URI opens a new-event editor with these fields filled in.
         * The begin and end extras are epoch milliseconds, and the time zone is passed as an id
         * string.
         */
        override fun getActivityIntent(context: Context) = Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.Events.TITLE, title)
                .putExtra(CalendarContract.Events.EVENT_LOCATION, location)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginMs)
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endMs)
                .putExtra(CalendarContract.Events.EVENT_TIMEZONE, timeZone)
    }
}
