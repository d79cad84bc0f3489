/*
 * Receives errors from the city update request and discards them.
 */
package co.jalrovex.profiklinik.presentation.personal.profile

import io.reactivex.functions.Consumer

object CityPickedErrorIgnorer : Consumer<Throwable> {

    override fun accept(t: Throwable?) {

    }
}
