/*
 * Runs when logout completes and does nothing.
 */
package co.jalrovex.profiklinik.presentation.personal.profile

import io.reactivex.functions.Action

object LogoutNoOp : Action {

    override fun run() {}
}
