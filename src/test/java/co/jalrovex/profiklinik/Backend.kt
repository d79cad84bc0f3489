/*
 * Calls the backend at HOST directly, with its own OkHttpClient and outside the app's
 * interceptors. It creates accounts, reads SMS codes and books appointments through both the API
 * and the _stub paths. signIn then writes a new account into the PclAuthHolder of the app's
 * Toothpick scope, so screens and repositories start out signed in. idleUntil and await pump
 * Robolectric's paused main looper while real time passes, which lets background requests finish
 * and post their results to the main thread.
 */
package co.jalrovex.profiklinik

import android.content.Context
import android.os.Looper
import co.jalrovex.core.data.PclAuthHolder
import co.jalrovex.core.domain.CityEntity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import toothpick.Toothpick
import java.time.Duration
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import kotlin.random.Random

/**
 * The tests' own calls to the backend stand-in (stubs/server, started by .ci/run): its test-only paths, and an
 * account signed in and stored through the app's PclAuthHolder for the tests of screens behind the sign-in.
 */
object Backend {
    const val HOST = "https://app.city-one.example/"
    /**
     * City built with HOST; signIn stores it, and RepositoriesTest expects the profile to report
     * it back.
     */
    val city = CityEntity(0, "Владивосток", HOST)
    private val client = OkHttpClient()
    private val json = MediaType.parse("application/json")

    /**
     * Ten digits, a 9 followed by nine random ones; RepositoriesTest checks that length. The
     * random digits make it unlikely that two calls return the same number.
     */
    fun newPhone(): String = "9" + (1..9).joinToString("") { Random.nextInt(10).toString() }

    /**
     * Reads the field "code" from the JSON that the server returns for that phone.
     */
    fun smsCode(phone: String): String =
        call(Request.Builder().url(HOST + "_stub/sms_code?phone=$phone").build()).get("code").asString

    fun payNext() {
        call(Request.Builder().url(HOST + "_stub/pay_next").post(RequestBody.create(json, "{}")).build())
    }

    /**
     * Authorization is added only when a token is given. Returns the response JSON, or throws
     * through call() on a non-2xx status.
     */
    fun post(path: String, body: JsonObject, token: String? = null): JsonObject =
        call(Request.Builder().url(HOST + path).post(RequestBody.create(json, body.toString()))
            .apply { token?.let { header("Authorization", "Bearer $it") } }.build())

    /** Signs a new account in (and fills its profile unless [filled] is false); returns its token. */
    fun newAccount(phone: String = newPhone(), filled: Boolean = true): String {
        // request_code has to come first: smsCode, called while the login body is built, reads the
        // code that this request produced.
        post("api/auth/request_code", JsonObject().apply { addProperty("phone", phone) })
        val token = post("api/auth/token/login", JsonObject().apply {
            addProperty("phone", phone); addProperty("code", smsCode(phone))
        }).get("token").asString
        // These profile values are the ones RepositoriesTest asserts for the signed-in account.
        if (filled) post("api/profile/fill", JsonObject().apply {
            addProperty("clinic_id", 1); addProperty("first_name", "Иван"); addProperty("last_name", "Петров")
            addProperty("middle_name", "Сергеевич"); addProperty("birthday", "1990.05.17"); addProperty("sex", "male")
        }, token)
        return token
    }

    /** A new account stored as the app stores a sign-in: city and token in its PclAuthHolder. */
    fun signIn(context: Context, filled: Boolean = true): String {
        val token = newAccount(filled = filled)
        // The application context keys the same scope from which RepositoriesTest takes its
        // repositories, so this is the holder the app's own code reads.
        val holder = Toothpick.openScope(context.applicationContext).getInstance(PclAuthHolder::class.java)
        holder.setCity(city)
        holder.setToken(token)
        return token
    }

    /** Runs the main looper while background requests to the stand-in come back, until [done] or a timeout. */
    fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean = { false }): Boolean {
        // Each pass advances the looper clock by 100 ms and runs whatever became due, then sleeps
        // 20 ms of real time for background threads. With the default 10,000 ms there are at most
        // 500 passes. The final done() catches work that finished during the last sleep; with the
        // default done the call waits out the full timeout and returns false.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** Books the first free slot of doctor 1 at the stand-in, outside the app. */
    fun book(token: String) {
        // Slots are requested for seven days starting now, with the local offset.
        val from = OffsetDateTime.now().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        val slots = post("api/appointment/get_available_datetimes", JsonObject().apply {
            addProperty("doctor_id", 1); addProperty("date_from", from); addProperty("day_count", 7)
        }, token)["items"].asJsonArray.map { it.asJsonObject }
        post("api/appointment/create", JsonObject().apply {
            addProperty("doctor_id", 1); addProperty("specialty_id", 1); addProperty("type", "regular")
            // first throws NoSuchElementException if no slot in that week is available.
            addProperty("starts_at", slots.first { it["is_available"].asBoolean }["starts_at"].asString)
        }, token)
    }

    /** Waits (as [idleUntil]) until [find] gives a value, and returns it. */
    fun <T> await(find: () -> T?): T {
        var found: T? = null
        // find's result is stored on every check, so a true return means found holds the non-null
        // value that ended the wait.
        assertTrue("timed out", idleUntil { find().also { found = it } != null })
        return found!!
    }

    /**
     * use closes the response. The body is read before the status check so that a failure message
     * includes it, in the form "url -> code body".
     */
    private fun call(request: Request): JsonObject = client.newCall(request).execute().use {
        val text = it.body().string()
        check(it.isSuccessful) { "${request.url()} -> ${it.code()} $text" }
        // An empty body is parsed as an empty object, so calls without reply content still return.
        // A reply that is not a JSON object makes asJsonObject throw IllegalStateException.
        JsonParser().parse(text.ifEmpty { "{}" }).asJsonObject
    }
}
