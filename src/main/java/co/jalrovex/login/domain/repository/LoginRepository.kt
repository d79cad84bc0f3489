/*
 * Requests a code for a phone, which yields a timeout, and confirms an entered code.
 */
package co.jalrovex.login.domain.repository

import io.reactivex.Single

interface LoginRepository {

    fun confirmCode(phone: String, code: String): Single<Any>

    fun requestCode(phone: String): Single<Int>
}
