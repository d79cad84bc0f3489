/*
 * Delivers data messages to PclFirebaseMessagingService and checks the notifications posted, how
 * they open AppActivity, the refresh of the open visits list, and the upload of the push token
 * after sign-in. push() builds a fresh service for each message. start signs in, launches the
 * activity and waits for the drawer. No activity is launched for the notification test.
 */
package co.jalrovex.profiklinik.push

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import co.jalrovex.profiklinik.Backend
import co.jalrovex.profiklinik.R
import co.jalrovex.profiklinik.data.fcm.PclFirebaseMessagingService
import co.jalrovex.profiklinik.presentation.global.AppActivity
import co.jalrovex.profiklinik.presentation.main.DrawerFragment
import co.jalrovex.profiklinik.presentation.main.UserFlowFragment
import co.jalrovex.profiklinik.presentation.personal.PersonalCabinetFragment
import co.jalrovex.profiklinik.presentation.personal.history.HistoryFragment
import co.jalrovex.profiklinik.presentation.personal.history.adapter.HistoryEpoxyModel_
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import com.google.android.material.navigation.NavigationView
import com.squareup.picasso.PicassoProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import toothpick.Toothpick
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

/** Push messages (PclFirebaseMessagingService) and the push token, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    private lateinit var controller: ActivityController<AppActivity>
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Robolectric's shadow of the system NotificationManager, read again on each access.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    @After
    fun tearDown() = Toothpick.reset()

    private fun start(): String {
        val token = Backend.signIn(app)
        Robolectric.setupContentProvider(PicassoProvider::class.java, "co.jalrovex.profiklinik.com.squareup.picasso")
        controller = Robolectric.buildActivity(AppActivity::class.java).setup()
        assertTrue(Backend.idleUntil { flow() is DrawerFragment && flow()!!.isResumed })
        return token
    }

    private fun flow() = (controller.get().supportFragmentManager.findFragmentById(R.id.flMainContainer) as? UserFlowFragment)
        ?.childFragmentManager?.findFragmentById(R.id.flUserFlowContainer)

    private fun shownTab(): Fragment? = flow()!!.childFragmentManager.fragments.lastOrNull { !it.isHidden && it.tag != null }
        ?.childFragmentManager?.findFragmentById(R.id.flContainer)

    /**
     * The message has only data keys; is_online_consultation is sent as the string "true" or
     * "false".
     */
    private fun push(online: String) = Robolectric.buildService(PclFirebaseMessagingService::class.java).create().get()
        .onMessageReceived(RemoteMessage(bundleOf("title" to "Запись", "message" to "Визит подтверждён", "is_online_consultation" to online)))

    @Test
    fun dataMessagePostsNotificationOpeningOnlineAppointmentsOrVisits() {
        push("true")
        // Without the POST_NOTIFICATIONS permission, nothing is posted under id 1.
        assertNull("not posted without the notification permission", notifications.getNotification(1))

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Both messages use id 1, so the second replaces the first. Each notification must set
        // only its own extra: "true" sets open_online_consultation and "false" sets open_history.
        for ((online, extra) in listOf("true" to "open_online_consultation", "false" to "open_history")) {
            push(online)
            val notification = notifications.getNotification(1)!!
            assertEquals("global", notification.channelId)
            // "android.text" is the key of Notification.EXTRA_TEXT.
            assertEquals("Визит подтверждён", notification.extras.getString("android.text"))
            val opens = shadowOf(notification.contentIntent).savedIntent
            assertEquals(AppActivity::class.java.name, opens.component!!.className)
            assertTrue(opens.getBooleanExtra(extra, false))
            assertEquals(1, listOf("open_online_consultation", "open_history").count { opens.getBooleanExtra(it, false) })
        }
    }

    @Test
    fun pushRefreshesVisitsWhileAppIsInFront() {
        val token = start()
        flow()!!.requireView().findViewById<NavigationView>(R.id.nvMenu).menu.performIdentifierAction(R.id.itemProfile, 0)
        val history = { (shownTab() as? PersonalCabinetFragment)?.childFragmentManager?.fragments?.filterIsInstance<HistoryFragment>()?.firstOrNull() }
        // Counts only visit models, not headers or the empty-state model.
        val visits = { history()!!.controller.adapter.copyOfModels.count { it is HistoryEpoxyModel_ } }
        assertTrue(Backend.idleUntil { history()?.controller?.showEmpty == true })

        // Booking on the server alone must not change the list already shown; the push with
        // "false" must reload it to one visit.
        Backend.book(token)
        Backend.idleUntil(1_000)
        assertEquals(0, visits())
        push("false")
        assertTrue(Backend.idleUntil { visits() == 1 })
    }

    @Test
    fun pushTokenReachesServerAfterSignIn() {
        val token = start()
        // The result of FirebaseInstanceId's task must already be available here, or !! throws.
        val pushToken = FirebaseInstanceId.getInstance().instanceId.result!!.token
        // The upload happens after sign-in without further action, so the profile is polled until
        // push_token matches.
        assertTrue(Backend.idleUntil {
            Backend.post("api/profile/me", JsonObject(), token)["push_token"].let { !it.isJsonNull && it.asString == pushToken }
        })
    }
}
