/*
 * Receives errors from the city-list request and discards them.
 */
package co.jalrovex.profiklinik.presentation.personal.profile

import io.reactivex.functions.Consumer

object ChangeCityConfirmedErrorIgnorer : Consumer<Throwable> {

    override fun accept(t: Throwable?) {

    }
}
