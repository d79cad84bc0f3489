/*
 * Runs when the city update completes and does nothing.
 */
package co.jalrovex.profiklinik.presentation.personal.profile

import io.reactivex.functions.Action

object CityPickedNoOp : Action {

    override fun run() {}
}
