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
import org.robolectric.Shadows.shadowOf
import toothpick.Toothpick
import java.time.Duration
import kotlin.random.Random

/**
 * The tests' own calls to the backend stand-in (stubs/server, started by .ci/run): its test-only paths, and an
 * account signed in and stored through the app's PclAuthHolder for the tests of screens behind the sign-in.
 */
object Backend {
    const val HOST = "https://app.city-one.example/"
    val city = CityEntity(0, "Владивосток", HOST)
    private val client = OkHttpClient()
    private val json = MediaType.parse("application/json")

    fun newPhone(): String = "9" + (1..9).joinToString("") { Random.nextInt(10).toString() }

    fun smsCode(phone: String): String =
        call(Request.Builder().url(HOST + "_stub/sms_code?phone=$phone").build()).get("code").asString

    fun payNext() {
        call(Request.Builder().url(HOST + "_stub/pay_next").post(RequestBody.create(json, "{}")).build())
    }

    fun post(path: String, body: JsonObject, token: String? = null): JsonObject =
        call(Request.Builder().url(HOST + path).post(RequestBody.create(json, body.toString()))
            .apply { token?.let { header("Authorization", "Bearer $it") } }.build())

    /** Signs a new account in (and fills its profile unless [filled] is false); returns its token. */
    fun newAccount(phone: String = newPhone(), filled: Boolean = true): String {
        post("api/auth/request_code", JsonObject().apply { addProperty("phone", phone) })
        val token = post("api/auth/token/login", JsonObject().apply {
            addProperty("phone", phone); addProperty("code", smsCode(phone))
        }).get("token").asString
        if (filled) post("api/profile/fill", JsonObject().apply {
            addProperty("clinic_id", 1); addProperty("first_name", "Иван"); addProperty("last_name", "Петров")
            addProperty("middle_name", "Сергеевич"); addProperty("birthday", "1990.05.17"); addProperty("sex", "male")
        }, token)
        return token
    }

    /** A new account stored as the app stores a sign-in: city and token in its PclAuthHolder. */
    fun signIn(context: Context, filled: Boolean = true): String {
        val token = newAccount(filled = filled)
        val holder = Toothpick.openScope(context.applicationContext).getInstance(PclAuthHolder::class.java)
        holder.setCity(city)
        holder.setToken(token)
        return token
    }

    /** Runs the main looper while background requests to the stand-in come back, until [done] or a timeout. */
    fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    private fun call(request: Request): JsonObject = client.newCall(request).execute().use {
        val text = it.body().string()
        check(it.isSuccessful) { "${request.url()} -> ${it.code()} $text" }
        JsonParser().parse(text.ifEmpty { "{}" }).asJsonObject
    }
}
