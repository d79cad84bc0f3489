/*
 * Runs the telemedicine tab and the video room end to end under Robolectric. Before each test a
 * paid online visit is booked through Backend and its video token is kept, then AppActivity is
 * started and made visible. Tests reach the room through the drawer item, the terms dialog, the
 * online appointments tab and the visit's start button. They then drive it by clicks and by
 * RemoteSide, which raises participant and room events on the Twilio room read out of the
 * fragment. Waits go through Backend.await with blocks that return null until their condition
 * holds. The checks read view visibility, drawable resources, toasts and the AudioManager mode.
 */
package co.jalrovex.profiklinik.videoroom

import android.Manifest
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import co.jalrovex.profiklinik.Backend
import co.jalrovex.profiklinik.R
import co.jalrovex.profiklinik.presentation.doctors.SpecialtiesListFragment
import co.jalrovex.profiklinik.presentation.global.AppActivity
import co.jalrovex.profiklinik.presentation.personal.history.HistoryFragment
import co.jalrovex.profiklinik.presentation.telemed.TelemedPagerFragment
import co.jalrovex.profiklinik.presentation.videoroom.VideoRoomFlowFragment
import co.jalrovex.profiklinik.presentation.videoroom.VideoRoomFragment
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.squareup.picasso.PicassoProvider
import com.twilio.video.RemoteSide
import com.twilio.video.Room
import com.twilio.video.VideoView
import com.vanniktech.rxpermission.RealRxPermission
import com.vanniktech.rxpermission.ShadowActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import toothpick.Toothpick
import java.time.OffsetDateTime

/**
 * The telemedicine tab and the video consultation against the backend stand-in: a paid online visit (doctor 8) awaits
 * connection in the tab's online appointments; its start button opens the video room on the stand-in's Twilio.
 */
@RunWith(RobolectricTestRunner::class)
class VideoRoomTest {
    /**
     * Robolectric creates a new Application for each test, so this is read afresh each time and
     * not stored.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private lateinit var controller: ActivityController<AppActivity>
    /**
     * Follows controller, so it refers to the activity of the current test's controller.
     */
    private val activity: FragmentActivity get() = controller.get()
    private lateinit var videoToken: String

    @Before
    fun start() {
        // RxPermission keeps the first Application it saw; each test has a new one.
        RealRxPermission::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        Robolectric.setupContentProvider(PicassoProvider::class.java, "co.jalrovex.profiklinik.com.squareup.picasso")
        // The visit is booked before the activity starts, so the online appointments list already
        // holds it on its first load.
        videoToken = bookPaidOnlineVisit(Backend.signIn(app))
        // visible() attaches the window, which isShown checks and the dialogs need.
        controller = Robolectric.buildActivity(AppActivity::class.java).setup().visible()
    }

    @After
    fun reset() = Toothpick.reset()

    @Test
    fun telemedTabHasDoctorsAndOnlineAppointmentsAndTheDeepLinkSelectsThem() {
        val pager = openTelemedicine()
        val tabs = pager.requireView().findViewById<TabLayout>(R.id.tlTabs)
        assertEquals(listOf("Врачи", "Мои консультации"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val viewPager = pager.requireView().findViewById<ViewPager2>(R.id.viewPager)
        assertEquals(0, viewPager.currentItem)
        // The doctors tab counts as loaded once its specialty list shows a specialty with this
        // exact text.
        Backend.await { fragments(pager.childFragmentManager).filterIsInstance<SpecialtiesListFragment>().firstOrNull()?.view?.let { text(it, "Невролог") } }

        // newIntent with the open_online_consultation extra reaches the running activity, which
        // must switch the pager to the second tab and show the visit.
        controller.newIntent(Intent(activity, AppActivity::class.java).putExtra("open_online_consultation", true))
        Backend.await { viewPager.currentItem.takeIf { it == 1 } }
        Backend.await { visitRow() }
    }

    @Test
    fun grantedPermissionsConnectTheRoomWithItsControlsAndBackLeaves() {
        // Both permissions are granted up front, so the room connects without the rationale
        // dialog.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val room = startVideo()
        // The flow fragment carries the booked visit's token as its argument.
        assertEquals(videoToken, fragments().filterIsInstance<VideoRoomFlowFragment>().single().requireArguments().getString("token"))
        val view = room.requireView()
        assertEquals("Новиков Сергей Николаевич", view.findViewById<Toolbar>(R.id.toolbar).title)
        val audio = app.getSystemService(AudioManager::class.java)
        connect(view)
        // A connected call switches audio into communication mode; disconnecting and leaving must
        // restore normal mode.
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio.mode)

        // A pause during the call keeps the microphone, so mute still works after it.
        controller.pause().resume()
        click(view, R.id.ivMute)
        assertEquals(R.drawable.ic_mic_off_black, drawable(view, R.id.ivMute))
        click(view, R.id.ivLocalVideo)
        assertEquals(R.drawable.ic_videocam_off_black, drawable(view, R.id.ivLocalVideo))
        // With local video off, the switch-camera control is disabled, and it is enabled again
        // when video returns.
        assertFalse(view.findViewById<View>(R.id.ivSwitchCamera).isEnabled)
        click(view, R.id.ivLocalVideo)
        assertTrue(view.findViewById<View>(R.id.ivSwitchCamera).isEnabled)
        val primary = view.findViewById<VideoView>(R.id.primaryVideoView)
        // Switching camera must flip the primary view's mirroring, so the check compares against
        // the opposite of the value read before the click.
        val mirrored = primary.mirror
        click(view, R.id.ivSwitchCamera)
        assertEquals(!mirrored, primary.mirror)

        val twilioRoom = twilioRoom(room)
        // Joining with audio disabled must show the remote participant's name and make the
        // participant-mute icon visible.
        val doctor = RemoteSide.join(twilioRoom, "Новиков", audioEnabled = false)
        Backend.await { view.findViewById<TextView>(R.id.tvNameParticipant).text.toString().takeIf { it == "Новиков" } }
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.ivParticipantMute).visibility)
        RemoteSide.leave(twilioRoom, doctor)
        // Leaving raises a toast that names the participant.
        Backend.await { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Новиков покинул(а) консультацию" } }

        // Disconnect stays on the screen with the connect button again; back disconnects and leaves.
        click(view, R.id.ivDisconnect)
        Backend.await { view.findViewById<View>(R.id.ivConnect).takeIf { it.visibility == View.VISIBLE } }
        // The room stays resumed, because disconnect does not pop the screen.
        assertTrue(room.isResumed)
        assertEquals(AudioManager.MODE_NORMAL, audio.mode)
        connect(view)
        // Back while connected must both remove the flow fragment and return to the resumed
        // telemedicine pager.
        activity.onBackPressed()
        Backend.await { fragments().takeIf { list -> list.none { it is VideoRoomFlowFragment } && list.any { it is TelemedPagerFragment && it.isResumed } } }
        assertEquals(AudioManager.MODE_NORMAL, audio.mode)
    }

    @Test
    fun theDoctorsTrackEventsAndAReconnectingRoomShowOnScreen() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val room = startVideo()
        val view = room.requireView()
        connect(view)
        val twilioRoom = twilioRoom(room)
        val doctor = RemoteSide.join(twilioRoom, "Новиков", audioEnabled = true)
        // Publishing video moves the local preview into the thumbnail, which becomes visible.
        RemoteSide.publishVideo(doctor)
        val thumbnail = view.findViewById<View>(R.id.thumbnailVideoView)
        Backend.await { thumbnail.takeIf { it.visibility == View.VISIBLE } }

        val mute = view.findViewById<View>(R.id.ivParticipantMute)
        // The participant joined with audio enabled, so the mute icon starts hidden.
        assertEquals(View.GONE, mute.visibility)
        RemoteSide.enableAudio(doctor, false)
        Backend.await { mute.takeIf { it.visibility == View.VISIBLE } }
        RemoteSide.enableAudio(doctor, true)
        Backend.await { mute.takeIf { it.visibility == View.GONE } }

        // The doctor's camera off: the local preview leaves the thumbnail for the primary view.
        RemoteSide.disableVideo(doctor)
        Backend.await { thumbnail.takeIf { it.visibility == View.GONE } }
        // The participant-video icon shows while the remote camera is off.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.ivParticipantVideo).visibility)

        RemoteSide.reconnecting(twilioRoom)
        // Reconnecting shows a progress fragment tagged progress in the room's child manager, and
        // reconnected removes it.
        Backend.await { room.childFragmentManager.findFragmentByTag("progress") }
        RemoteSide.reconnected(twilioRoom)
        Backend.await { room.takeIf { it.childFragmentManager.findFragmentByTag("progress") == null } }

        // Leaving the screen other than by back ends the call too.
        controller.pause().stop().destroy()
        // The destroy path has nothing to await, so a fixed idle wait lets teardown finish before
        // the audio mode is read.
        Backend.idleUntil(200)
        assertEquals(AudioManager.MODE_NORMAL, app.getSystemService(AudioManager::class.java).mode)
    }

    @Test
    fun deniedPermissionsShowTheRationaleAgainAndDenyLeaves() {
        // No permissions are granted here, so starting the video shows the rationale dialog.
        startVideo()
        rationale().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Backend.idleUntil(200)
        // Accepting the rationale starts RxPermission's request activity; the test builds that
        // activity and answers the request itself.
        val request = shadowOf(app).nextStartedActivity
        assertEquals(ShadowActivity::class.java.name, request.component!!.className)
        val system = Robolectric.buildActivity(ShadowActivity::class.java, request).setup().get()
        val asked = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        // Both permissions are denied, so the rationale dialog must show again.
        system.onRequestPermissionsResult(42, asked, intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))

        // Declining the rationale leaves the room and returns to the telemedicine pager.
        rationale().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        Backend.idleUntil(200)
        Backend.await { fragments().takeIf { list -> list.none { it is VideoRoomFlowFragment } && list.any { it is TelemedPagerFragment && it.isResumed } } }
    }

    /** An online visit of doctor 8 at its first free time, paid through its payment page: it awaits connection. */
    private fun bookPaidOnlineVisit(token: String): String {
        // first takes the earliest free slot in the next seven days and throws if there is none.
        val free = Backend.post("api/appointment/get_available_datetimes", JsonObject().apply {
            addProperty("doctor_id", 8); addProperty("date_from", OffsetDateTime.now().toString()); addProperty("day_count", 7)
        }, token).getAsJsonArray("items").map { it.asJsonObject }.first { it.get("is_available").asBoolean }
        val payment = Backend.post("api/appointment/create", JsonObject().apply {
            addProperty("doctor_id", 8); addProperty("specialty_id", 4); addProperty("type", "online")
            // starts_at and ends_at are copied from the slot as the JSON elements it returned.
            add("starts_at", free.get("starts_at")); add("ends_at", free.get("ends_at"))
        }, token).get("payment_page_uri").asString
        // The payment page is requested only after Backend.payNext, and the response is closed at
        // once because only the request matters.
        Backend.payNext()
        OkHttpClient().newCall(Request.Builder().url(payment).build()).execute().close()
        // The video token is read from the first online appointment in the list.
        return Backend.post("api/appointment/list", JsonObject().apply { addProperty("list_type", "online") }, token)
                .getAsJsonArray("items")[0].asJsonObject.get("video_chat_token").asString
    }

    /** The drawer's telemedicine item, its terms accepted. */
    private fun openTelemedicine(): TelemedPagerFragment {
        activity.findViewById<NavigationView>(R.id.nvMenu).menu.performIdentifierAction(R.id.itemTelemedicine, 0)
        // The telemedicine terms come up as a dialog fragment, and accepting them lets the pager
        // open.
        val terms = Backend.await { fragments().filterIsInstance<DialogFragment>().firstOrNull()?.dialog as? AlertDialog }
        terms.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        return Backend.await { fragments().filterIsInstance<TelemedPagerFragment>().firstOrNull()?.takeIf { it.isResumed } }
    }

    /** The online appointments tab: the visit's start button opens the video room. */
    private fun startVideo(): VideoRoomFragment {
        val pager = openTelemedicine()
        // Selecting tab 1 shows the online appointments list.
        pager.requireView().findViewById<TabLayout>(R.id.tlTabs).getTabAt(1)!!.select()
        val row = Backend.await { visitRow() }
        row.findViewById<View>(R.id.btnStartAppointment).performClick()
        return Backend.await { fragments().filterIsInstance<VideoRoomFragment>().firstOrNull()?.takeIf { it.isResumed } }
    }

    /**
     * Returns null until the history list's first row exists and its start button is shown, so
     * await keeps polling.
     */
    private fun visitRow(): View? = fragments().filterIsInstance<HistoryFragment>().firstOrNull()?.view
            ?.findViewById<RecyclerView>(R.id.rvHistory)?.findViewHolderForAdapterPosition(0)?.itemView
            ?.takeIf { it.findViewById<View>(R.id.btnStartAppointment).isShown }

    private fun rationale(): AlertDialog = Backend.await {
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf {
            // Matching both the message and isShowing picks the rationale now on screen and not an
            // earlier dismissed dialog or another alert.
            it.isShowing && it.findViewById<TextView>(android.R.id.message)?.text == app.getString(R.string.video_room_rationale_dialog_message)
        }
    }

    private fun connect(view: View) {
        click(view, R.id.ivConnect)
        Backend.await { view.findViewById<View>(R.id.ivDisconnect).takeIf { it.visibility == View.VISIBLE } }
        // While connected, the connect button is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, view.findViewById<View>(R.id.ivConnect).visibility)
    }

    /** The Twilio room that the fragment connected. */
    private fun twilioRoom(room: VideoRoomFragment): Room =
            VideoRoomFragment::class.java.getDeclaredField("room").apply { isAccessible = true }.get(room) as Room

    private fun click(view: View, id: Int) {
        // performClick returns true only when a click listener ran, so a control without one fails
        // here.
        assertTrue(view.findViewById<View>(id).performClick())
        Backend.idleUntil(200)
    }

    /**
     * Robolectric's drawable shadow records the resource id the drawable was created from.
     */
    private fun drawable(view: View, id: Int): Int =
            shadowOf(view.findViewById<ImageView>(id).drawable).createdFromResId

    /**
     * Every fragment of the activity, each followed by its own children, depth-first.
     */
    private fun fragments(fm: FragmentManager = activity.supportFragmentManager): List<Fragment> =
            fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * Finds the first shown TextView with exactly this text, searching depth-first, or returns
     * null when there is none.
     */
    private fun text(root: View, text: String): View? =
            if (root is TextView && root.isShown && root.text.toString() == text) root
            else (root as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).asSequence().mapNotNull { text(g.getChildAt(it), text) }.firstOrNull() }
}
