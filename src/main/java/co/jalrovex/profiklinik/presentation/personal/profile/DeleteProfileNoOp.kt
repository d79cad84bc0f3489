/*
 * Runs when profile deletion completes and does nothing.
 */
package co.jalrovex.profiklinik.presentation.personal.profile

import io.reactivex.functions.Action

object DeleteProfileNoOp : Action {

    override fun run() {}
}
