/*
 * Stores the auth token in the private app_data preferences and announces each write on
 * authSubject.
 */
package co.jalrovex.network

import android.content.Context
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class Prefs @Inject constructor(private val context: Context) : AuthHolder {
    
    val authSubject: PublishSubject<Boolean> = PublishSubject.create()
    
    /**
     * Each read goes back to SharedPreferences; no copy is cached here.
     */
    override var token: String?
        get() = context
                .getSharedPreferences("app_data", Context.MODE_PRIVATE)
                .getString("token", null)
        set(value) {
            context
                    .getSharedPreferences("app_data", Context.MODE_PRIVATE)
                    .edit()
                    .putString("token", value)
                    .apply()
            // Emits true on every write, including a null token; PublishSubject reaches only
            // current subscribers.
            authSubject.onNext(true)
        }
}
