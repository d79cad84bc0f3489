/*
 * Answers login calls with fixed results after a one-second delay: requestCode emits 100 and
 * confirmCode emits a new plain object, with nothing sent or stored.
 */
package co.jalrovex.login.data.repository

import co.jalrovex.login.domain.repository.LoginRepository

import io.reactivex.Single

import java.util.concurrent.TimeUnit

class FakeLoginRepository : LoginRepository {
    override fun requestCode(phone: String): Single<Int> =
        Single.just(100).delay(1, TimeUnit.SECONDS)
    
    override fun confirmCode(phone: String, code: String): Single<Any> =
        Single.just(Any()).delay(1, TimeUnit.SECONDS)
}
