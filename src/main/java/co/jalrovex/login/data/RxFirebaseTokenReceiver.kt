/*
 * Wraps the asynchronous Firebase instance ID lookup in an RxJava Single that emits the token, or
 * an empty string when the task fails or has no result.
 */
package co.jalrovex.login.data

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult

import io.reactivex.Single

import java.io.IOException

/**
 * Токен Firebase; при неудаче отдаёт пустую строку.
 */
fun firebaseToken(): Single<String> =
    Single.create {
        // Each subscription starts a new lookup, and the Single emits only when this listener
        // fires.
        FirebaseInstanceId.getInstance().instanceId
            .addOnCompleteListener(object : OnCompleteListener<InstanceIdResult> {
                override fun onComplete(result: Task<InstanceIdResult>) {
                    try {
                        if (result.isSuccessful && result.result != null) {
                            it.onSuccess(result.result!!.token)
                        } else {
                            it.onSuccess("")
                        }
                    } catch (e: IOException) {
                        // An IOException becomes an empty token rather than an error.
                        it.onSuccess("")
                    }
                }
            })
    }
