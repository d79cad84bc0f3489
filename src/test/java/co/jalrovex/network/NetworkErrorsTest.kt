/*
 * Drives the two interceptors through a real OkHttpClient against MockWebServer and checks what
 * reaches the caller. Every failing response comes out of execute() as an IOException of a
 * specific type, and a few of those also act on the PclAuthHolder or on the not-activated subject.
 * Query strings are rewritten into a single encoded parameter. Each test enqueues its responses
 * before the calls that consume them, one response per call, and ErrorHandler is checked on its
 * own for the text it gives each error type.
 */
package co.jalrovex.network

import android.app.Application
import android.util.Base64
import co.jalrovex.core.data.PclAuthHolder
import co.jalrovex.core.domain.CityEntity
import co.jalrovex.core.domain.error.InputError
import co.jalrovex.core.presentation.ResourceManager
import co.jalrovex.network.error.InternalServerError
import co.jalrovex.network.error.InvalidToken
import co.jalrovex.network.error.NetworkUnavailable
import co.jalrovex.network.error.NonUnique
import co.jalrovex.network.error.NotActivated
import co.jalrovex.network.error.UnprocessableEntity
import co.jalrovex.network.interceptor.EncoderInterceptor
import co.jalrovex.network.interceptor.ErrorInterceptor
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.IOException
import java.net.InetAddress
import java.net.SocketTimeoutException

/**
 * The app's EncoderInterceptor and ErrorInterceptor on a real OkHttpClient against a local server on a free port. A
 * plain Application: these classes need only its resources.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkErrorsTest {
    /**
     * Started on loopback in setUp and shut down after each test; it serves responses in the order
     * they were enqueued.
     */
    private val server = MockWebServer()
    /**
     * Handed to ErrorInterceptor. A PublishSubject delivers only to subscribers present at the
     * moment of emission.
     */
    private val notActivated = PublishSubject.create<Boolean>()
    private var authCleared = false
    /**
     * Minimal PclAuthHolder: only clear() has an effect, and it records that it ran so the tests
     * can see when the interceptor drops the session.
     */
    private val authHolder = object : PclAuthHolder {
        override var authState: PclAuthHolder.AuthState = PclAuthHolder.AuthState.Unauthorized(null)
        override fun getAuthStateObservable(): Observable<PclAuthHolder.AuthState> = Observable.never()
        override fun setCity(city: CityEntity?) {}
        override fun setToken(token: String) {}
        override fun clear() {
            authCleared = true
        }
    }
    private lateinit var client: OkHttpClient

    @Before
    fun setUp() {
        // Port 0 lets the system pick a free port; server.url() later builds URLs that use it.
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        val resourceManager = ResourceManager(RuntimeEnvironment.getApplication())
        // Application interceptors run in the order they are added. EncoderInterceptor therefore
        // rewrites the request before ErrorInterceptor sees it, and an exception from
        // ErrorInterceptor passes back out through EncoderInterceptor to execute().
        client = OkHttpClient.Builder()
            .addInterceptor(EncoderInterceptor())
            .addInterceptor(ErrorInterceptor(authHolder, resourceManager, notActivated))
            .build()
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    /**
     * Serves one response to a synchronous call and returns the IOException the call ends in. A
     * call that succeeds fails the test. A thrown error that is not an IOException escapes the
     * helper, so every typed error checked below has to be an IOException.
     */
    private fun failureOf(response: MockResponse): IOException {
        server.enqueue(response)
        try {
            client.newCall(Request.Builder().url(server.url("/api/test")).build()).execute().close()
        } catch (e: IOException) {
            return e
        }
        throw AssertionError("the request did not fail")
    }

    /**
     * A 422 whose body names one field, phone, with one error entry. The entry's code selects the
     * error type and its message becomes the exception's message; for example, code non_unique
     * gives a NonUnique with message "Сообщение non_unique".
     */
    private fun error422(code: String) = MockResponse().setResponseCode(422)
        .setBody("""{"error":{"phone":[{"code":"$code","message":"Сообщение $code"}]}}""")

    @Test
    fun errorCodesOf422BecomeTypedErrors() {
        // Subscribed before any request, so the later not_activated event is recorded.
        val notActivatedEvents = notActivated.test()

        val invalidToken = failureOf(error422("invalid_token"))
        assertTrue(invalidToken is InvalidToken)
        assertTrue(authCleared)
        // Reset here so the final check shows that no later error cleared the session.
        authCleared = false

        assertTrue(failureOf(error422("not_activated")) is NotActivated)
        notActivatedEvents.assertValue(true)

        val nonUnique = failureOf(error422("non_unique"))
        assertTrue(nonUnique is NonUnique)
        assertEquals("Сообщение non_unique", nonUnique.message)

        val inputError = failureOf(error422("invalid_value"))
        assertTrue(inputError is InputError)
        // For invalid_value, the field keys of the body's error object become InputError.fields.
        assertEquals(listOf("phone"), (inputError as InputError).fields)

        val other = failureOf(error422("something_else"))
        assertTrue(other is UnprocessableEntity)
        assertEquals("Сообщение something_else", other.message)

        // Of the five codes, only invalid_token cleared the session and only not_activated pushed
        // an event.
        assertTrue(!authCleared)
        assertEquals(1, notActivatedEvents.valueCount())
    }

    @Test
    fun otherFailuresBecomeInternalServerError() {
        // Non-422 failures, 401 included, all map to InternalServerError. The loop index doubles
        // as the expected sequence number of each request.
        for ((index, code) in listOf(400, 401, 404, 500, 503).withIndex()) {
            assertTrue("HTTP $code", failureOf(MockResponse().setResponseCode(code).setBody("{}")) is InternalServerError)
            // The failed response is closed, so its connection serves the next request.
            assertEquals("HTTP $code", index, server.takeRequest().sequenceNumber)
        }
    }

    @Test
    fun queryParametersArriveAsBodyJson() {
        // Both responses are queued first, because each of the two calls takes one.
        server.enqueue(MockResponse().setBody("{}"))
        server.enqueue(MockResponse().setBody("{}"))
        // The repeated page parameter shows which value survives. The decoded JSON below holds
        // exactly two keys, page "2" and name, so the first value wins and the values stay
        // strings.
        client.newCall(Request.Builder().url(server.url("/api/doctors?page=2&name=Иван&page=3")).build()).execute().close()
        client.newCall(Request.Builder().url(server.url("/api/doctors?_body=e30%3D&page=2")).build()).execute().close()

        // takeRequest().path holds both the path and the query; passing it to server.url() turns
        // it back into an HttpUrl so its query can be parsed.
        val encoded = server.url(server.takeRequest().path)
        assertEquals(listOf("api", "doctors"), encoded.pathSegments())
        assertEquals(setOf("_body"), encoded.queryParameterNames())
        // The single _body parameter is decoded with URL-safe Base64 and parsed as a JSON object.
        val json = JSONObject(String(Base64.decode(encoded.queryParameter("_body"), Base64.URL_SAFE)))
        assertEquals(2, json.length())
        assertEquals("2", json.getString("page"))
        assertEquals("Иван", json.getString("name"))

        // A URL that already carries _body reaches the server with that value unchanged and with
        // no other parameter.
        val passedThrough = server.url(server.takeRequest().path)
        assertEquals(setOf("_body"), passedThrough.queryParameterNames())
        assertEquals("e30=", passedThrough.queryParameter("_body"))
    }

    @Test
    fun errorHandlerGivesTheAppsMessages() {
        val handler = ErrorHandler(ResourceManager(RuntimeEnvironment.getApplication()))
        // Collects the message that ErrorHandler.proceed passes to its callback.
        val messageOf = { error: Throwable -> var message = ""; handler.proceed(error) { message = it }; message }

        // Server, network, session, timeout and activation errors get fixed resource texts
        // whatever their own message is. NonUnique and UnprocessableEntity show their own message,
        // and any other throwable gets the generic text.
        assertEquals("Ошибка сервера. Попробуйте позже", messageOf(InternalServerError()))
        assertEquals("Нет подключения к интернету", messageOf(NetworkUnavailable()))
        assertEquals("Сессия истекла, войдите снова", messageOf(InvalidToken("token")))
        assertEquals("Сервер не отвечает. Попробуйте позже", messageOf(SocketTimeoutException()))
        assertEquals("Аккаунт не активирован", messageOf(NotActivated("inactive")))
        assertEquals("Номер уже используется", messageOf(NonUnique("Номер уже используется")))
        assertEquals("Неверные данные", messageOf(UnprocessableEntity("Неверные данные")))
        assertEquals("Неизвестная ошибка", messageOf(IllegalStateException()))
    }
}
